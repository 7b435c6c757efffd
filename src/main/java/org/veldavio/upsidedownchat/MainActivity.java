/*
 * Holds the app-wide static switches that the services, the converter and the art screens read and
 * write, and opens the art lists and the settings screen from three buttons. Each resume rereads
 * the saved preferences, so a change made in settings takes effect on return. The clipboard
 * service is started or stopped, and the bubble service is started, stopped or preceded by the
 * overlay permission screen.
 */
package org.veldavio.upsidedownchat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: opens the text art lists and the settings, and on every resume applies the two
 * settings of the premium screen, background conversion and the floating bubble.
 */
public class MainActivity extends AppCompatActivity {

    // No purchase flow exists in the app, so nothing here sets it.
    public static boolean mIsPremium = false;
    public static final boolean TEST_MODE = false;
    // Set by ClipboardMonitorService while it runs.
    public static boolean SERVICE_STATE = false;
    // Set before a text art pick is copied, so that ClipboardMonitorService lets it through.
    public static boolean isTextArt = false;
    // 1-based conversion style that Ceviri applies.
    public static int STYLE = 1;
    /**
     * Built in onCreate, which runs before onResume, and kept static so the same component intent
     * both starts and stops the clipboard service.
     */
    public static Intent ServiceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ServiceIntent = new Intent(this, ClipboardMonitorService.class);

        findViewById(R.id.btn_textart_listesi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick extra tells TextArt_Activity which lists to show: 1 for the category
                // lists, 2 for the single-line grid.
                startActivity(new Intent(MainActivity.this, TextArt_Activity.class).putExtra("pick", 1));
            }
        });
        findViewById(R.id.btn_tek_satir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TextArt_Activity.class).putExtra("pick", 2));
            }
        });
        findViewById(R.id.btn_ayarlar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Ayarlar.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences ayarlar = PreferenceManager.getDefaultSharedPreferences(this);
        if (ayarlar.getBoolean("premium_arkaplandacevir", false)) {
            startService(ServiceIntent);
        } else if (SERVICE_STATE) {
            stopService(ServiceIntent);
        }

        Intent baloncuk = new Intent(this, FloatingViewService.class);
        // The bubble stop is sent on every resume with its setting off, whether or not the bubble
        // runs.
        if (!ayarlar.getBoolean("premium_baloncuk", false)) {
            stopService(baloncuk);
        } else if (Settings.canDrawOverlays(this)) {
            startService(baloncuk);
        } else {
            // The bubble is drawn over other apps: ask for that first.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }
}
