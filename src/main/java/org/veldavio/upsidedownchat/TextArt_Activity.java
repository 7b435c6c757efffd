/*
 * Screen that lists text art from TextArt and copies a tapped entry to the clipboard, then closes.
 * The "pick" extra selects the mode: 1 fills five category tables (hands, cute, meme rage, love,
 * big), each revealed by its own load button, and 2 shows only the single-line list in rows of
 * five. For users without premium, the last five entries of each category, or the last fifteen
 * single-line entries, are drawn black and only show a toast when tapped. Every copy sets
 * MainActivity.isTextArt first, so ClipboardMonitorService leaves that clip unconverted.
 */
package org.veldavio.upsidedownchat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class TextArt_Activity extends AppCompatActivity {

    /**
     * Filled from one TextArt instance in onCreate; each copy listener indexes into these arrays
     * at tap time with the position captured when its view was built.
     */
    String[] ArtList_big,ArtList_Hands,ArtList_Love,ArtList_Cute,ArtList_Single,ArtList_Meme_Rage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textart_list);  //set layout

        Bundle b = getIntent().getExtras();
        // Stays 0 when no extras arrive; neither mode below then builds any list, and only the
        // static layout is shown.
        int pick = 0;
        if(b!=null)
        {
            pick =(int) b.get("pick");
        }
        if(!MainActivity.mIsPremium){
            // The free-user notice is only ever made visible here; for premium users it keeps
            // whatever visibility the layout gives it.
            TextView  textView = (TextView) findViewById(R.id.tv_Textart_freebilgi);
            textView.setVisibility(View.VISIBLE);
        }
        // All six lists are loaded in both modes, though each mode displays only part of them.
        TextArt textArt = new TextArt();
        ArtList_big = textArt.getArtList_big();
        ArtList_Hands = textArt.getArtList_Hands();
        ArtList_Love = textArt.getArtList_Love();
        ArtList_Single = textArt.getArtList_Satir();
        ArtList_Cute = textArt.getArtList_Cute();
        ArtList_Meme_Rage = textArt.getArtList_Meme_Rage();

        // The close button ends the activity without touching the clipboard.
        Button button = (Button) findViewById(R.id.btn_textart_kapa);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Table handles are final so the load-button listeners below can capture them.
        final TableLayout tl_hands = (TableLayout) findViewById(R.id.tl_hands);
        final TableLayout tl_love = (TableLayout) findViewById(R.id.tl_love);
        final TableLayout tl_big = (TableLayout) findViewById(R.id.tl_big);
        final TableLayout tl_single = (TableLayout) findViewById(R.id.tl_single);
        final TableLayout tl_cute = (TableLayout) findViewById(R.id.tl_cute);
        final TableLayout tl_meme_rage = (TableLayout) findViewById(R.id.tl_meme_rage);

        // Each load button hides itself and reveals its table. In mode 1 the table rows are
        // already built by the time a tap can happen, so the tap only changes visibility.
        final Button loadCute = (Button) findViewById(R.id.btnload_Cute);
        loadCute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCute.setVisibility(View.GONE);
                tl_cute.setVisibility(View.VISIBLE);
            }
        });
        final Button loadHands = (Button) findViewById(R.id.btnload_Hands);
        loadHands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHands.setVisibility(View.GONE);
                tl_hands.setVisibility(View.VISIBLE);
            }
        });
        final Button loadLove = (Button) findViewById(R.id.btnload_Love);
        loadLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLove.setVisibility(View.GONE);
                tl_love.setVisibility(View.VISIBLE);
            }
        });
        final Button loadBig = (Button) findViewById(R.id.btnload_Big);
        loadBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBig.setVisibility(View.GONE);
                tl_big.setVisibility(View.VISIBLE);
            }
        });
        final Button loadMeme = (Button) findViewById(R.id.btnload_Meme);
        loadMeme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMeme.setVisibility(View.GONE);
                tl_meme_rage.setVisibility(View.VISIBLE);
            }
        });


        // In mode 1, satir collects the art views and satir2 their size labels, one pair of rows
        // per category, so every entry of a category sits side by side in a single row with its
        // label in the row below. Mode 2 uses only satir.
        TableRow satir = new TableRow(getApplicationContext());
        satir.setOrientation(LinearLayout.HORIZONTAL);
        satir.setGravity(Gravity.CENTER);
        TableRow satir2 = new TableRow(getApplicationContext());
        satir2.setOrientation(LinearLayout.HORIZONTAL);
        satir2.setGravity(Gravity.CENTER);


        // Mode 1: both modes share one layout, so every section's header and scroll view is set
        // explicitly, with the single-line section hidden.
        if(pick == 1) {
            try {
                findViewById(R.id.tv_hands).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollview_hands).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_big).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollview_big).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_love).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollview_love).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_cute).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollview_cute).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_meme_rage).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollview_meme_rage).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_single).setVisibility(View.GONE);
                findViewById(R.id.scrollview_single).setVisibility(View.GONE);

                // Hands category. Each entry gets a label made of the size prefix string plus its
                // character count; a 42-character entry shows the prefix followed by 42.
                for (int i = 0; i < ArtList_Hands.length; i++) {
                    TextView tv_bilgisi = new TextView(getApplicationContext());
                    TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_Hands[i].length());
                    // The font shrinks for longer entries through CheckSize so large art still
                    // fits.
                    tv_icerik.setTextSize(CheckSize(ArtList_Hands[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Hands[i]);
                    final int finalI = i;  //disposable var for final
                    // Locks the last five indices for free users: with 12 entries, indices 7 to 11
                    // are locked; with 5 or fewer entries, length minus 5 is zero or negative, so
                    // every entry is locked.
                    if (!MainActivity.mIsPremium && i >= ArtList_Hands.length - 5) {
                        tv_icerik.setTextColor(Color.BLACK);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tv_icerik.setTextColor(Color.WHITE);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag must be raised before setPrimaryClip so that the
                                // monitoring service, if it is running, skips this clip instead of
                                // converting the art.
                                MainActivity.isTextArt=true;
                                // The clipboard field is fetched again on every tap and used only
                                // inside this listener.
                                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText("ArtList_Hands", ArtList_Hands[finalI]);
                                clipboard.setPrimaryClip(cd);
                                Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                // The activity closes right after a successful copy; locked
                                // entries leave it open.
                                finish();
                            }
                        });
                    }
                    // An entry and its size label take the same column index in the two rows,
                    // which keeps them aligned.
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);
                }
                // Rows are attached only after the loop finishes, so an exception partway through
                // a category leaves that table empty.
                tl_hands.addView(satir);
                tl_hands.addView(satir2);

                // New rows are needed for each category because a view that already has a parent
                // cannot be added to another table.
                satir = new TableRow(getApplicationContext());
                satir.setOrientation(LinearLayout.HORIZONTAL);
                satir.setGravity(Gravity.CENTER);
                satir2 = new TableRow(getApplicationContext());
                satir2.setOrientation(LinearLayout.HORIZONTAL);
                satir2.setGravity(Gravity.CENTER);
                // Cute category, built exactly like hands: CheckSize font, size label underneath,
                // and the same last-five lock.
                for (int i = 0; i < ArtList_Cute.length; i++) {
                    TextView tv_bilgisi = new TextView(getApplicationContext());
                    TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_Cute[i].length());
                    tv_icerik.setTextSize(CheckSize(ArtList_Cute[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Cute[i]);
                    final int finalI = i;  //disposable var for final
                    // With 8 cute entries, indices 3 to 7 are locked for free users.
                    if (!MainActivity.mIsPremium && i >= ArtList_Cute.length - 5) {
                        tv_icerik.setTextColor(Color.BLACK);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tv_icerik.setTextColor(Color.WHITE);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainActivity.isTextArt=true;
                                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clip label only names the source list; what gets pasted is
                                // the entry text itself.
                                ClipData cd = ClipData.newPlainText("ArtList_Cute", ArtList_Cute[finalI]);
                                clipboard.setPrimaryClip(cd);
                                Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);
                }
                // Cute rows are filled even while tl_cute is hidden; the load button only reveals
                // them.
                tl_cute.addView(satir);
                tl_cute.addView(satir2);

                satir = new TableRow(getApplicationContext());
                satir.setOrientation(LinearLayout.HORIZONTAL);
                satir.setGravity(Gravity.CENTER);
                satir2 = new TableRow(getApplicationContext());
                satir2.setOrientation(LinearLayout.HORIZONTAL);
                satir2.setGravity(Gravity.CENTER);
                // Meme rage category, the third table built, using the same row pair and locking
                // scheme.
                for (int i = 0; i < ArtList_Meme_Rage.length; i++) {
                    TextView tv_bilgisi = new TextView(getApplicationContext());
                    TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_Meme_Rage[i].length());
                    tv_icerik.setTextSize(CheckSize(ArtList_Meme_Rage[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Meme_Rage[i]);
                    final int finalI = i;  //disposable var for final
                    // With 20 entries, free users can copy indices 0 to 14 and the rest show the
                    // premium toast.
                    if (!MainActivity.mIsPremium && i >= ArtList_Meme_Rage.length - 5) {
                        tv_icerik.setTextColor(Color.BLACK);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tv_icerik.setTextColor(Color.WHITE);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same ordering as the other categories: flag first, then
                                // clipboard write, toast and finish.
                                MainActivity.isTextArt=true;
                                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText("ArtList_Meme_Rage", ArtList_Meme_Rage[finalI]);
                                clipboard.setPrimaryClip(cd);
                                Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);
                }
                // Both rows go into tl_meme_rage in the same order as the others: art row first,
                // size-label row second.
                tl_meme_rage.addView(satir);
                tl_meme_rage.addView(satir2);



                satir = new TableRow(getApplicationContext());
                satir.setOrientation(LinearLayout.HORIZONTAL);
                satir.setGravity(Gravity.CENTER);
                satir2 = new TableRow(getApplicationContext());
                satir2.setOrientation(LinearLayout.HORIZONTAL);
                satir2.setGravity(Gravity.CENTER);
                // Love category, fourth in build order although it is declared second among the
                // fields; the build order does not affect what each table shows.
                for (int i = 0; i < ArtList_Love.length; i++) {
                    TextView tv_bilgisi = new TextView(getApplicationContext());
                    TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_Love[i].length());
                    tv_icerik.setTextSize(CheckSize(ArtList_Love[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Love[i]);
                    // Index captured for the listener, which reads ArtList_Love at tap time.
                    final int finalI = i;
                    // Same rule as the other categories: the final five love entries require
                    // premium.
                    if (!MainActivity.mIsPremium && i >= ArtList_Love.length - 5) {
                        tv_icerik.setTextColor(Color.BLACK);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tv_icerik.setTextColor(Color.WHITE);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainActivity.isTextArt=true;
                                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText("ArtList_Love", ArtList_Love[finalI]);
                                clipboard.setPrimaryClip(cd);
                                Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);
                }
                // A failure in a later category leaves these love rows in place, since they are
                // already attached.
                tl_love.addView(satir);
                tl_love.addView(satir2);

                satir = new TableRow(getApplicationContext());
                satir.setOrientation(LinearLayout.HORIZONTAL);
                satir.setGravity(Gravity.CENTER);
                satir2 = new TableRow(getApplicationContext());
                satir2.setOrientation(LinearLayout.HORIZONTAL);
                satir2.setGravity(Gravity.CENTER);
                // Big category, built last, so an exception in any earlier category stops it from
                // being filled at all.
                for (int i = 0; i < ArtList_big.length; i++) {
                    TextView tv_bilgisi = new TextView(getApplicationContext());
                    TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_big[i].length());
                    // Big entries are often long; a 500-character entry gets size 8 and one over
                    // 800 characters gets size 4.
                    tv_icerik.setTextSize(CheckSize(ArtList_big[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_big[i]);
                    final int finalI = i;
                    // With 6 big entries only index 0 is copyable for free users.
                    if (!MainActivity.mIsPremium && i >= ArtList_big.length - 5) {
                        tv_icerik.setTextColor(Color.BLACK);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tv_icerik.setTextColor(Color.WHITE);
                        tv_icerik.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainActivity.isTextArt=true;
                                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText("ArtList_big", ArtList_big[finalI]);
                                clipboard.setPrimaryClip(cd);
                                Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);
                }
                tl_big.addView(satir);
                // Last table filled in mode 1; after this the activity only waits for load
                // buttons, taps or close.
                tl_big.addView(satir2);

            } catch (Exception e) {
                // The exception message is shown, and every category after the failing one stays
                // unbuilt.
                Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        }

        // Mode 2: only the single-line section is shown, and all five load buttons are hidden
        // because this mode never displays the category tables.
        if(pick == 2) {

            findViewById(R.id.tv_hands).setVisibility(View.GONE);
            findViewById(R.id.scrollview_hands).setVisibility(View.GONE);
            findViewById(R.id.tv_big).setVisibility(View.GONE);
            findViewById(R.id.scrollview_big).setVisibility(View.GONE);
            findViewById(R.id.tv_love).setVisibility(View.GONE);
            findViewById(R.id.scrollview_love).setVisibility(View.GONE);
            findViewById(R.id.tv_cute).setVisibility(View.GONE);
            findViewById(R.id.scrollview_cute).setVisibility(View.GONE);
            findViewById(R.id.tv_meme_rage).setVisibility(View.GONE);
            findViewById(R.id.scrollview_meme_rage).setVisibility(View.GONE);
            findViewById(R.id.tv_single).setVisibility(View.VISIBLE);
            findViewById(R.id.scrollview_single).setVisibility(View.VISIBLE);
            loadBig.setVisibility(View.GONE);
            loadCute.setVisibility(View.GONE);
            loadHands.setVisibility(View.GONE);
            loadLove.setVisibility(View.GONE);
            loadMeme.setVisibility(View.GONE);
            // Counts the views in the current row; on reaching 5 the row gets margins and is
            // attached, and a new row starts.
            int counter = 0;
            for (int i = 0; i < ArtList_Single.length; i++) {
                TextView tv_bilgisi = new TextView(getApplicationContext());
                TextView tv_icerik = new TextView(getApplicationContext());
                tv_bilgisi.setText(getString(R.string.textart_boyut) + ArtList_Single[i].length());
                // A fixed size 15 is used instead of CheckSize; it is the same value CheckSize
                // returns for any entry of 1 to 100 characters.
                tv_icerik.setTextSize(15);
                tv_icerik.setPadding(10, 2, 10, 2);
                tv_icerik.setText(ArtList_Single[i]);
                final int finalI = i;
                // Free users lose the last fifteen entries here rather than five: with 40 entries,
                // indices 25 to 39 are locked.
                if (!MainActivity.mIsPremium && i >= ArtList_Single.length - 15) {
                    tv_icerik.setTextColor(Color.BLACK);
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getApplicationContext(), getString(R.string.premium_olmak_gerekli), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    tv_icerik.setTextColor(Color.WHITE);
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.isTextArt=true;
                            clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_Single", ArtList_Single[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(getApplicationContext(), getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
                // The size label made above is never added in this mode; only the entry itself is
                // placed in the row.
                satir.addView(tv_icerik);
                counter++;
                // five items per row
                if (counter == 5) {
                    counter = 0;
                    TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams
                            (TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    // The margins are in pixels: 10 above and below and 15 on the right, applied
                    // only to full rows, while the trailing partial row keeps the default
                    // parameters.
                    tableRowParams.setMargins(0, 10, 15, 10);
                    satir.setLayoutParams(tableRowParams);
                    tl_single.addView(satir);
                    satir = new TableRow(getApplicationContext());
                    satir.setOrientation(LinearLayout.HORIZONTAL);
                    satir.setGravity(Gravity.CENTER);
                }
            }
            // counter resets whenever it reaches 5, so this test always passes and the last row is
            // always attached. With 10 entries, two full rows are added and then an empty third
            // row; with 0 entries, only an empty row is added.
            if (counter < 5) {
                tl_single.addView(satir);
            }
        }
    }

    /**
     * Font size for a given length: 1–100 characters give 15, 101–300 give 12, 301–800 give 8,
     * over 800 give 4, and an empty string falls through to 14. For example, a 250-character entry
     * gets 12.
     */
    public int CheckSize(String girdi){  //metin uzunluğuna göre yazı boyutu
        if(girdi.length()>=1 && girdi.length()<=100) return 15;
        if(girdi.length()>100 && girdi.length()<=300) return 12;
        if(girdi.length()>300 && girdi.length()<=800) return 8;
        if(girdi.length()>800) return 4;
        return 14;
    }

    /**
     * Assigned in each copy listener just before it is used.
     */
    private ClipboardManager clipboard;
}
