/*
 * Background service that watches the system clipboard and replaces each new plain-text clip with
 * the output of Ceviri.Cevir. The listener is registered in onCreate and removed in onDestroy, and
 * MainActivity.SERVICE_STATE is set true and false at those same points so other screens can tell
 * whether it is running. It shares MainActivity.isTextArt with TextArt_Activity: that screen
 * raises the flag before copying an entry, and the listener clears it instead of converting that
 * one clip.
 */
package org.veldavio.upsidedownchat;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.widget.Toast;

public class ClipboardMonitorService extends Service {

    /**
     * Set in onCreate and kept for the service's lifetime; the listener reads and writes the
     * clipboard only through it.
     */
    private ClipboardManager mClipboardManager;

    @Override
    public void onCreate() {
        super.onCreate();

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener stays attached until onDestroy, except for the short detach around the
        // service's own write below.
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);

        // Marks the service as running for other code; onDestroy sets it back to false.
        MainActivity.SERVICE_STATE = true;
        Toast.makeText(this, getString(R.string.ChatPlus_Dinlemeye_Basladi), Toast.LENGTH_LONG).show();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;  //binding not supported
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.SERVICE_STATE = false;

        Toast.makeText(this, getString(R.string.ChatPlus_Ceviri_Dinleme_Durduruldu), Toast.LENGTH_LONG).show();
        // Guard in case the manager was never assigned, so teardown cannot fail on a null
        // reference.
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }

    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPrimaryClipChanged() {
            try {
                // A text-art pick (isTextArt) is let through once, and the next clip is converted
                // again. Skip too when there is no clip, or when the clip is not plain text.
                if (MainActivity.isTextArt) {
                    MainActivity.isTextArt = false;
                } else if (mClipboardManager.hasPrimaryClip() &&
                        mClipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // Read again on every clip change, so a style chosen in settings applies to
                    // the next copy without restarting the service; 1 is used when nothing is
                    // stored. The value goes into the shared MainActivity.STYLE before the
                    // conversion runs.
                    MainActivity.STYLE = prefs.getInt("style", 1);

                    ClipData clipData = mClipboardManager.getPrimaryClip();
                    // Only the first item of the clip is converted, and the replacement clip
                    // carries only that converted text.
                    Ceviri ceviri = new Ceviri(clipData.getItemAt(0).getText().toString());
                    clipData = ClipData.newPlainText("Çevrilmiş",ceviri.Cevir());

                    // detach while writing so our own change does not trigger another conversion
                    mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);

                    mClipboardManager.setPrimaryClip(clipData);

                    mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);

                    Toast.makeText(ClipboardMonitorService.this, getString(R.string.ChatPlus_Ceviri_uygulandi_yapistirin), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception during reading, conversion or writing is shown as a short toast,
                // and the service keeps listening.
                Toast.makeText(ClipboardMonitorService.this, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
