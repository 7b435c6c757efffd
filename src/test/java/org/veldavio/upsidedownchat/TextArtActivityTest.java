/*
 * Opens TextArt_Activity through MainActivity's buttons, so it gets the same pick extra as in the
 * app, and clicks pieces by table, row and index. It checks that a category stays hidden until its
 * load button is pressed and that the last pieces are black and locked for free users. A free or
 * premium pick must be copied, set isTextArt and close the screen. The single-line grid must hold
 * five pieces per row. The static flags are reset after each test.
 */
package org.veldavio.upsidedownchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextArtActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);

    @After
    public void free() {
        MainActivity.mIsPremium = false;
        MainActivity.isTextArt = false;
    }

    private TextArt_Activity open(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(TextArt_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Pieces sit in a TableLayout of TableRows, and row and index pick one cell.
     */
    private TextView piece(TextArt_Activity art, int table, int row, int index) {
        return (TextView) ((TableRow) ((TableLayout) art.findViewById(table)).getChildAt(row)).getChildAt(index);
    }

    private String copied() {
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aCategoryLoadsAndCopiesItsFreePieces() {
        TextArt_Activity art = open(R.id.btn_textart_listesi);
        String[] hands = new TextArt().getArtList_Hands();
        assertEquals(View.VISIBLE, art.findViewById(R.id.tv_Textart_freebilgi).getVisibility());
        assertEquals(View.GONE, art.findViewById(R.id.tl_hands).getVisibility());
        art.findViewById(R.id.btnload_Hands).performClick();
        assertEquals(View.VISIBLE, art.findViewById(R.id.tl_hands).getVisibility());
        assertEquals(View.GONE, art.findViewById(R.id.btnload_Hands).getVisibility());

        // With eight hands, hands.length - 5 is index 3, the first locked piece; index 2 is the
        // last free one.
        TextView locked = piece(art, R.id.tl_hands, 0, hands.length - 5);
        assertEquals(Color.BLACK, locked.getCurrentTextColor());
        locked.performClick();
        assertEquals(app.getString(R.string.premium_olmak_gerekli), ShadowToast.getTextOfLatestToast());
        // A locked click copies nothing and keeps the screen open.
        assertFalse(clipboard.hasPrimaryClip());
        assertFalse(art.isFinishing());

        piece(art, R.id.tl_hands, 0, hands.length - 6).performClick();
        assertEquals(hands[hands.length - 6], copied());
        assertTrue(MainActivity.isTextArt);
        assertTrue(art.isFinishing());
    }

    @Test
    public void premiumUsersCopyTheLastPieces() {
        MainActivity.mIsPremium = true;
        TextArt_Activity art = open(R.id.btn_textart_listesi);
        String[] big = new TextArt().getArtList_big();
        // Premium users do not see the free-user notice.
        assertEquals(View.GONE, art.findViewById(R.id.tv_Textart_freebilgi).getVisibility());
        String[] love = new TextArt().getArtList_Love();
        piece(art, R.id.tl_love, 0, love.length - 1).performClick();
        assertEquals(love[love.length - 1], copied());
        assertTrue(MainActivity.isTextArt);
        // Cleared so the next assert shows that the second pick sets it again.
        MainActivity.isTextArt = false;
        piece(art, R.id.tl_big, 0, big.length - 1).performClick();
        assertEquals(big[big.length - 1], copied());
        assertTrue(MainActivity.isTextArt);
        assertTrue(art.isFinishing());
    }

    @Test
    public void singleLineGridHasRowsOfFiveAndLocksTheLastFifteen() {
        TextArt_Activity art = open(R.id.btn_tek_satir);
        String[] single = new TextArt().getArtList_Satir();
        TableLayout grid = art.findViewById(R.id.tl_single);
        assertEquals(View.GONE, art.findViewById(R.id.scrollview_hands).getVisibility());
        // 22 pieces make 4 full rows and one row of 2, so 5 rows; the + 1 holds only while the
        // count is not a multiple of five.
        assertEquals(single.length / 5 + 1, grid.getChildCount());
        assertEquals(5, ((TableRow) grid.getChildAt(0)).getChildCount());
        assertEquals(single.length % 5, ((TableRow) grid.getChildAt(single.length / 5)).getChildCount());

        int firstLocked = single.length - 15;
        // firstLocked is 22 - 15 = 7, at row 1, index 2, and piece 6 sits at row 1, index 1.
        piece(art, R.id.tl_single, firstLocked / 5, firstLocked % 5).performClick();
        assertEquals(app.getString(R.string.premium_olmak_gerekli), ShadowToast.getTextOfLatestToast());
        assertFalse(art.isFinishing());
        piece(art, R.id.tl_single, (firstLocked - 1) / 5, (firstLocked - 1) % 5).performClick();
        assertEquals(single[firstLocked - 1], copied());
        // Only the free pick finishes the activity; the locked one left it open above.
        assertTrue(art.isFinishing());
    }
}
