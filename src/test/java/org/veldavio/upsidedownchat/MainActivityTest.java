/*
 * Checks MainActivity's three buttons, the start and stop of both services on resume, the overlay
 * permission request, and that the settings screen enables its premium entries only for premium
 * users. Preferences are written before the activity is built because onResume reads them. The
 * static premium flag is reset after each test since it outlives the activity.
 */
package org.veldavio.upsidedownchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @After
    public void free() {
        MainActivity.mIsPremium = false;
    }

    private void settings(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("premium_arkaplandacevir", on).putBoolean("premium_baloncuk", on).commit();
    }

    @Test
    public void buttonsOpenTheTextArtListsAndTheSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btn_textart_listesi).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(TextArt_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("pick", 0));

        main.findViewById(R.id.btn_tek_satir).performClick();
        Intent single = shadowOf(main).getNextStartedActivity();
        assertEquals(TextArt_Activity.class.getName(), single.getComponent().getClassName());
        assertEquals(2, single.getIntExtra("pick", 0));

        main.findViewById(R.id.btn_ayarlar).performClick();
        assertEquals(Ayarlar.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeStartsAndStopsBothServices() {
        // Granting the overlay permission lets resume start the bubble instead of opening the
        // permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        settings(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // onResume starts the clipboard service first and the bubble second, so the queue returns
        // them in that order.
        Intent clipboard = shadowApp.getNextStartedService();
        assertEquals(ClipboardMonitorService.class.getName(), clipboard.getComponent().getClassName());
        assertEquals(FloatingViewService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Creating the service is what sets SERVICE_STATE, which the next resume needs before it
        // will stop that service.
        ServiceController<ClipboardMonitorService> running = Robolectric.buildService(ClipboardMonitorService.class, clipboard).create();

        settings(false);
        // A pause and then a resume rerun onResume with the settings now off.
        main.pause().resume();
        assertEquals(ClipboardMonitorService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(FloatingViewService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        // Once the service has stopped, MainActivity no longer takes it for a running one.
        running.destroy();
        // Only the bubble stop follows, because the bubble is stopped on every resume with its
        // setting off, and the null shows there is no second clipboard stop.
        main.pause().resume();
        assertEquals(FloatingViewService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertNull(shadowApp.getNextStoppedService());
    }

    @Test
    public void bubbleAsksForTheOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        settings(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ClipboardMonitorService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Without the overlay permission the bubble is not started; the activity asks for the
        // permission instead.
        assertNull(shadowApp.getNextStartedService());
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The data names this app's package, so the permission page opens for it.
        assertEquals("package:org.veldavio.upsidedownchat", ask.getDataString());
    }

    @Test
    public void settingsNeedPremium() {
        Intent open = new Intent(app, Ayarlar.class);
        // The premium flag is read when Ayarlar is built, so the second screen is made after the
        // flag is set.
        Ayarlar free = Robolectric.buildActivity(Ayarlar.class, open).setup().get();
        assertFalse(free.findPreference("premium_baloncuk").isEnabled());
        assertFalse(free.findPreference("premium_arkaplandacevir").isEnabled());

        MainActivity.mIsPremium = true;
        Ayarlar premium = Robolectric.buildActivity(Ayarlar.class, open).setup().get();
        assertTrue(premium.findPreference("premium_baloncuk").isEnabled());
        assertTrue(premium.findPreference("premium_arkaplandacevir").isEnabled());
    }
}
