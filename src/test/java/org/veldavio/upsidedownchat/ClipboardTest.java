/*
 * Runs the clipboard service the way the app starts it, with background conversion on and style 2
 * saved. It then checks that plain clips are rewritten, while HTML clips and text art picks pass
 * unchanged. It also checks that the converter maps, reverses or keeps text according to the
 * style. STYLE is a shared static, so each test resets it afterwards.
 */
package org.veldavio.upsidedownchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ClipboardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClipboardManager clipboard;
    private MainActivity main;

    @Before
    public void startTheServiceAsTheAppDoes() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("premium_arkaplandacevir", true).putInt("style", 2).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's resume only records the start intent under Robolectric; creating the
        // service from that intent is what actually runs it.
        Robolectric.buildService(ClipboardMonitorService.class, shadowOf(app).getNextStartedService()).create();
        clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);
    }

    @After
    public void styleOne() {
        MainActivity.STYLE = 1;
    }

    /**
     * Returns what the clipboard holds after the service has reacted, not what was put on it.
     */
    private String copy(ClipData clip) {
        clipboard.setPrimaryClip(clip);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void plainClipsAreConvertedInTheSavedStyle() {
        assertEquals("olleh", copy(ClipData.newPlainText("", "hello")));
        assertEquals(app.getString(R.string.ChatPlus_Ceviri_uygulandi_yapistirin), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", copy(ClipData.newHtmlText("", "hello", "<b>hello</b>")));
    }

    @Test
    public void aTextArtPickIsCopiedAsItIsAndTheNextClipConverted() {
        main.findViewById(R.id.btn_textart_listesi).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        TextArt_Activity art = Robolectric.buildActivity(TextArt_Activity.class, list).setup().get();
        ((TableRow) ((TableLayout) art.findViewById(R.id.tl_love)).getChildAt(0)).getChildAt(1).performClick();
        // The pick lands on the clipboard unchanged because isTextArt is set first. The plain clip
        // that follows is converted again, so the pass-through covers one clip.
        assertEquals(new TextArt().getArtList_Love()[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("olleh", copy(ClipData.newPlainText("", "hello")));
    }

    @Test
    public void stylesTurnOverLookAlikesAndKeepTheRest() {
        MainActivity.STYLE = 1;
        assertEquals("¿ollǝɥ", new Ceviri("hello?").Cevir());
        // Style 1 maps A, b, 1 and ! to their TERS partners and keeps the space and ç, which are
        // not in DUZ, then reverses the result.
        assertEquals("ç ¡Ɩq∀", new Ceviri("Ab1! ç").Cevir());
        MainActivity.STYLE = 2;
        assertEquals("ç !1bA", new Ceviri("Ab1! ç").Cevir());
        MainActivity.STYLE = 3;
        assertEquals("∀qƖ¡ ç", new Ceviri("Ab1! ç").Cevir());
        MainActivity.STYLE = 4;
        assertEquals("Ab1! ç", new Ceviri("Ab1! ç").Cevir());
    }
}
