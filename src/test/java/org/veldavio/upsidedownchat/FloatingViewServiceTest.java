/*
 * Drives the bubble service as the app starts it: overlay permission granted, bubble on, a saved
 * position of 40 by 300 and style 3. It then finds the bubble among the windows the shadow window
 * manager holds. Touches are sent as down, move and up. A long move drags the bubble, while a
 * small move or none expands it. The tests check the restored position and style, dragging and
 * closing, the expanded controls for style, background conversion and opening the app, and the two
 * text art panels that copy a piece and close.
 */
package org.veldavio.upsidedownchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FloatingViewServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final SharedPreferences ayarlar = PreferenceManager.getDefaultSharedPreferences(app);
    private FloatingViewService service;
    private View bubble;

    @Before
    public void startTheBubbleAsTheAppDoes() {
        ShadowSettings.setCanDrawOverlays(true);
        ayarlar.edit().putBoolean("premium_baloncuk", true).putInt("widget_x", 40).putInt("widget_y", 300)
                .putInt("style", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With background conversion off, the bubble is the only service MainActivity starts, so
        // the next started service is its intent.
        Intent started = shadowApp.getNextStartedService();
        service = Robolectric.buildService(FloatingViewService.class, started).create().get();
        // Runs what is queued on the main looper before the window list is read.
        shadowMainLooper().idle();
        // The bubble's window is the one that holds root_container.
        bubble = windows(R.id.root_container).get(0);
    }

    @After
    public void noArtPick() {
        MainActivity.isTextArt = false;
    }

    /** The windows shown that hold the given view. */
    private List<View> windows(int holding) {
        // Keeps every view the window manager holds that contains the given id. A panel is found
        // by one of its buttons, and an empty list shows that the panel was removed.
        List<View> windows = new ArrayList<>();
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (window.findViewById(holding) != null) windows.add(window);
        }
        return windows;
    }

    private void touch(float fromX, float fromY, float toX, float toY) {
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        // Settles any work the gesture queued before positions or visibility are read.
        shadowMainLooper().idle();
    }

    private boolean expanded() {
        return bubble.findViewById(R.id.expanded_container).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bubbleStartsWhereItWasAndKeepsTheStyle() {
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) bubble.getLayoutParams();
        assertEquals(40, at.x);
        assertEquals(300, at.y);
        // The spinner is 0-based and the style 1-based, so saved style 3 shows at position 2, and
        // restoring it writes no other style back.
        assertEquals(2, ((Spinner) bubble.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(3, ayarlar.getInt("style", 0));
        assertFalse(expanded());
    }

    @Test
    public void dragMovesTheBubbleAndCloseSavesWhereItIs() {
        touch(100, 100, 70, 60);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) bubble.getLayoutParams();
        // The drag moved by -30 and -40, so 40 - 30 = 10 and 300 - 40 = 260.
        assertEquals(10, at.x);
        assertEquals(260, at.y);
        assertFalse(expanded());

        // close_btn saves the current position, turns the bubble setting off and stops the
        // service.
        bubble.findViewById(R.id.close_btn).performClick();
        assertEquals(10, ayarlar.getInt("widget_x", 0));
        assertEquals(260, ayarlar.getInt("widget_y", 0));
        assertFalse(ayarlar.getBoolean("premium_baloncuk", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void expandedBubbleSetsTheStyleAndTheBackgroundAndOpensTheApp() {
        // A move of 3 by 4 still counts as a tap and expands the bubble.
        touch(100, 100, 103, 104);
        assertTrue(expanded());

        Spinner spinner = bubble.findViewById(R.id.spinner);
        // Position 1 saves style 2, shows a toast made of the spinnerTextView string and the
        // chosen item, and folds the bubble.
        spinner.setSelection(1);
        shadowMainLooper().idle();
        assertEquals(2, ayarlar.getInt("style", 0));
        assertEquals(app.getString(R.string.spinnerTextView) + spinner.getSelectedItem(), ShadowToast.getTextOfLatestToast());
        assertFalse(expanded());

        touch(100, 100, 100, 100);
        Switch arkaplan = bubble.findViewById(R.id.sw_arkaplan);
        // The switch writes the background setting and starts or stops ClipboardMonitorService at
        // once, without waiting for MainActivity to resume.
        arkaplan.setChecked(true);
        assertTrue(ayarlar.getBoolean("premium_arkaplandacevir", false));
        assertEquals(ClipboardMonitorService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        arkaplan.setChecked(false);
        assertFalse(ayarlar.getBoolean("premium_arkaplandacevir", true));
        assertEquals(ClipboardMonitorService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        bubble.findViewById(R.id.open_button).performClick();
        Intent open = shadowApp.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(expanded());

        touch(100, 100, 100, 100);
        // close_button only folds the expanded part; close_btn is the one that ends the service.
        bubble.findViewById(R.id.close_button).performClick();
        assertFalse(expanded());
    }

    @Test
    public void artPanelsCopyAPieceAndClose() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);
        touch(100, 100, 100, 100);
        bubble.findViewById(R.id.btn_textArt).performClick();
        View panel = windows(R.id.btn_textart_kapa).get(0);
        ((TableRow) ((TableLayout) panel.findViewById(R.id.tl_love)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(new TextArt().getArtList_Love()[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(MainActivity.isTextArt);
        assertTrue(windows(R.id.btn_textart_kapa).isEmpty());
        assertFalse(expanded());

        touch(100, 100, 100, 100);
        bubble.findViewById(R.id.btn_textart_single).performClick();
        panel = windows(R.id.btn_textart_kapa).get(0);
        assertEquals(View.GONE, panel.findViewById(R.id.scrollview_hands).getVisibility());
        ((TableRow) ((TableLayout) panel.findViewById(R.id.tl_single)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals(new TextArt().getArtList_Satir()[5], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(windows(R.id.btn_textart_kapa).isEmpty());
        assertFalse(expanded());

        // The bubble is folded now, but performClick still runs the listener, so the panel opens
        // and btn_textart_kapa closes it.
        bubble.findViewById(R.id.btn_textart_single).performClick();
        windows(R.id.btn_textart_kapa).get(0).findViewById(R.id.btn_textart_kapa).performClick();
        assertTrue(windows(R.id.btn_textart_kapa).isEmpty());
    }
}
