/*
 * Runs a floating widget that is drawn over other apps, can be dragged, switches between a
 * collapsed and an expanded state, and opens two full-screen panels of text art whose entries copy
 * themselves to the clipboard when tapped. onCreate inflates the widget, loads the art lists,
 * registers every listener and adds the widget to the window at the position saved in default
 * shared preferences. After that, the listeners share the widget's layout params, the saved style
 * and position, and the two panel views. A short tap on the collapsed widget expands it and
 * reloads the spinner and switch from preferences. Choosing a style, copying an art entry or
 * pressing the collapse button returns the widget to its collapsed state, while the close button
 * saves the position and stops the service.
 */
package org.veldavio.upsidedownchat;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class FloatingViewService extends Service {
    private static final String TAG = "ChatPlus_Floating";
    /**
     * Window manager that holds the floating widget; it adds the widget in onCreate, moves it
     * during a drag and removes it in onDestroy.
     */
    private WindowManager mWindowManager;
    /**
     * Window manager used for the text art panels; it is reassigned each time either panel opens,
     * and it removes whichever panel is closed or tapped.
     */
    private WindowManager mWindowManager2;
    /**
     * Root of the widget layout. isViewCollapsed treats a null value here as collapsed, and
     * onDestroy removes the widget only when this is set.
     */
    private View mFloatingView;
    /**
     * Multi-list text art panel; each press of the art button inflates a new one and stores it
     * here, and onDestroy removes it only while it still has a parent.
     */
    private View mTextArt;
    /**
     * Single-line text art panel, handled the same way as mTextArt but opened by its own button.
     */
    private View mTextArt_Single;
    /**
     * Clipboard service, fetched again inside each copy handler just before it is used.
     */
    private ClipboardManager clipboard;
    /**
     * Style selector; its zero-based position plus one is what gets saved under "style".
     */
    private Spinner spin;
    /**
     * Mirrors the boolean preference "premium_arkaplandacevir"; its checked state is reloaded from
     * preferences whenever the widget expands.
     */
    private Switch aSwitch ;
    /**
     * Static intent for ClipboardMonitorService, created when the widget expands while the stored
     * switch value is true; the switch listener starts and stops MainActivity.ServiceIntent
     * instead.
     */
    public static Intent ServiceIntent ;
    /**
     * One-based style number, defaulting to 1: spinner position 0 is style 1, position 1 is style
     * 2, and so on.
     */
    public int STYLE = 1;
    /**
     * True until the spinner's first selection callback, which follows the initial setSelection in
     * onCreate; that callback only clears the flag, while later ones also collapse the widget and
     * show a toast.
     */
    boolean firstWidgetClickHandle;
    /**
     * Default shared preferences, assigned partway through onCreate. The spinner and switch
     * listeners that read it are registered before that point, but they only run on later events.
     */
    SharedPreferences ayarlar;
    /**
     * Last widget position from a drag, in pixels from the top-left corner; it is saved to
     * "widget_x" and "widget_y" only by the close button.
     */
    public int widgetPoz_x ;
    public int widgetPoz_y ;

    /**
     * Art lists, filled once in onCreate from TextArt and shared by every panel built afterwards;
     * ArtList_Single is taken from getArtList_Satir.
     */
    String[] ArtList_big;
    String[] ArtList_Hands;
    String[] ArtList_Love;
    String[] ArtList_Single;
    String[] ArtList_Cute;
    String[] ArtList_Meme_Rage;


    /**
     * Returns null, so clients cannot bind to this service and it runs only when started.
     */
    @Override    public IBinder onBind(Intent intent) { return null;  }
    /**
     * Builds all views and listeners once. Any exception in here is shown as a long toast, and
     * setup stops at that point and the service stops itself.
     */
    @Override    public void onCreate() {
                    super.onCreate();
        try{
         // Set before the spinner listener is registered, so the selection callback caused by
         // setSelection later in this method is treated as the first one and ignored.
         firstWidgetClickHandle = true;

         //Inflate the floating view layout we created
         mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

        // The two widget states. Every listener that changes them sets both together, one VISIBLE
        // and the other GONE, so only one state is shown at a time.
        final View collapsedView = mFloatingView.findViewById(R.id.collapse_view);
        final View expandedView = mFloatingView.findViewById(R.id.expanded_container);

        //artlarımızı array içerisine atıyoruz
        TextArt textArt = new TextArt();
        // Each getter is called once here, and every panel built later reads these arrays.
        ArtList_big = textArt.getArtList_big();
        ArtList_Hands = textArt.getArtList_Hands();
        ArtList_Love = textArt.getArtList_Love();
        ArtList_Single = textArt.getArtList_Satir();
        ArtList_Cute = textArt.getArtList_Cute();
        ArtList_Meme_Rage = textArt.getArtList_Meme_Rage();



        aSwitch = (Switch) mFloatingView.findViewById(R.id.sw_arkaplan);
        // Writes the new state with commit, which completes before it returns, and then stops or
        // starts the service in MainActivity.ServiceIntent. It also runs when the touch handler
        // calls setChecked with a value different from the current one, so expanding the widget
        // can start or stop that service. Any exception is logged rather than thrown.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    SharedPreferences.Editor editor = ayarlar.edit();
                    if (!aSwitch.isChecked()) {
                        editor.putBoolean("premium_arkaplandacevir", false);
                        editor.commit();
                        stopService(MainActivity.ServiceIntent);
                    } else if (aSwitch.isChecked()) {
                        editor.putBoolean("premium_arkaplandacevir", true);
                        editor.commit();
                        startService(MainActivity.ServiceIntent);
                    }
                } catch (Exception e) { Log.wtf(TAG, "HATA!! : " + e.getMessage().toString()); }
            }
        });
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override            public void onClick(View v) {             }
        });

        // Style selector whose choice is saved as "style" and reapplied whenever the widget
        // expands.
        spin = (Spinner) mFloatingView.findViewById(R.id.spinner);
            spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Converts the zero-based position to the one-based style: choosing the third
                // item, position 2, saves STYLE 3.
                STYLE = spin.getSelectedItemPosition()+1;
                SharedPreferences.Editor editor = ayarlar.edit();
                editor.putInt("style", STYLE);
                editor.commit();
                // After the ignored first callback, each choice collapses the widget and shows a
                // toast made of the label string and the chosen item.
                if (firstWidgetClickHandle == false) {
                    collapsedView.setVisibility(View.VISIBLE);
                    expandedView.setVisibility(View.GONE);
                    Toast.makeText(FloatingViewService.this, getString(R.string.spinnerTextView) + spin.getSelectedItem() , Toast.LENGTH_SHORT).show();

                } else if (firstWidgetClickHandle == true) {
                    firstWidgetClickHandle = false;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {          }
        });


        // Layout params for the widget, shared with the drag handler, which changes x and y.
        // TYPE_PHONE places the window above other apps, and FLAG_NOT_FOCUSABLE stops it from
        // taking key focus, so typing still goes to the app below.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Top-left gravity makes x and y offsets from the screen's top-left corner, so the drag
        // handler can add raw touch distances to them directly.
        params.gravity = Gravity.TOP | Gravity.LEFT;

        //Initially view will be added to top-left corner, you change x-y coordinates according to your need
        ayarlar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no saved position, the widget starts at x 0, y 100.
        widgetPoz_x = ayarlar.getInt("widget_x",0);
        widgetPoz_y = ayarlar.getInt("widget_y",100);
        // The spinner starts on the saved style, so its first callback writes back the same one.
        STYLE = ayarlar.getInt("style",1);
        spin.setSelection((STYLE-1));
        params.x = widgetPoz_x;
        params.y = widgetPoz_y;

        //Add the view to the window
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The widget appears on screen from this point; if this call throws, the outer catch shows
        // the error and stops the service.
        mWindowManager.addView(mFloatingView, params);

        //The close button
        ImageView closeButtonCollapsed = (ImageView) mFloatingView.findViewById(R.id.close_btn);
        // Saves the last dragged position, clears "premium_baloncuk" and stops the service; the
        // onDestroy that follows removes the widget and any open panel.
        closeButtonCollapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //save the widget position and close the service
                SharedPreferences.Editor editor = ayarlar.edit() ;
                editor.putInt("widget_x", widgetPoz_x);
                editor.putInt("widget_y", widgetPoz_y);
                editor.putBoolean("premium_baloncuk", false);
                editor.commit();
                stopSelf();
            }
        });


            // Two buttons open the two panels: the first shows the five categorised lists, and the
            // second shows the single-line list.
            final ImageView textArtButton = (ImageView) mFloatingView.findViewById(R.id.btn_textArt);
            final ImageView textArtSingleButton = (ImageView) mFloatingView.findViewById(R.id.btn_textart_single);
        // Each press inflates a fresh multi-list panel, shows the five categories and hides the
        // single-line one, and adds the panel as a full-screen window. It then fills each
        // category's table with one row of art and one row of length labels, so the label for
        // entry i sits in the same column as the art for entry i.
        textArtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mTextArt = LayoutInflater.from(FloatingViewService.this).inflate(R.layout.textart_list, null);
                TextView tvHands= (TextView) mTextArt.findViewById(R.id.tv_hands);
                tvHands.setVisibility(View.VISIBLE);
                HorizontalScrollView scrollHands= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_hands);
                scrollHands.setVisibility(View.VISIBLE);
                TextView tvBig= (TextView) mTextArt.findViewById(R.id.tv_big);
                tvBig.setVisibility(View.VISIBLE);
                HorizontalScrollView scrollBig= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_big);
                scrollBig.setVisibility(View.VISIBLE);
                TextView tvLove= (TextView) mTextArt.findViewById(R.id.tv_love);
                tvLove.setVisibility(View.VISIBLE);
                HorizontalScrollView scrollLove= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_love);
                scrollLove.setVisibility(View.VISIBLE);
                TextView tvCute= (TextView) mTextArt.findViewById(R.id.tv_cute);
                tvCute.setVisibility(View.VISIBLE);
                HorizontalScrollView scrollCute= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_cute);
                scrollCute.setVisibility(View.VISIBLE);
                TextView tvMemeRage= (TextView) mTextArt.findViewById(R.id.tv_meme_rage);
                tvMemeRage.setVisibility(View.VISIBLE);
                HorizontalScrollView scrollMemeRage= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_meme_rage);
                scrollMemeRage.setVisibility(View.VISIBLE);
                TextView tvSingle= (TextView) mTextArt.findViewById(R.id.tv_single);
                tvSingle.setVisibility(View.GONE);
                HorizontalScrollView scrollSingle= (HorizontalScrollView) mTextArt.findViewById(R.id.scrollview_single);
                scrollSingle.setVisibility(View.GONE);



                // Full-screen, opaque panel window. Unlike the widget it lacks FLAG_NOT_FOCUSABLE,
                // and FLAG_FULLSCREEN hides the status bar while it is shown.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.OPAQUE);
                params.gravity = Gravity.TOP | Gravity.LEFT;
                //Initially view will be added to top-left corner, you change x-y coordinates according to your need
                params.x = 0;
                params.y = 100;
                // Reassigned on every open; it returns the same window service that holds the
                // widget.
                mWindowManager2 = (WindowManager) getSystemService(WINDOW_SERVICE);
                mWindowManager2.addView(mTextArt, params);

                // Closes only the panel; the widget stays in whichever state it was in.
                Button button = (Button) mTextArt.findViewById(R.id.btn_textart_kapa);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override                    public void onClick(View v) {
                        mWindowManager2.removeView(mTextArt);
                    }
                });

                // Category tables; the loops below fill all of them before any load button is
                // pressed.
                final TableLayout tl_hands = (TableLayout) mTextArt.findViewById(R.id.tl_hands);
                final TableLayout tl_love = (TableLayout) mTextArt.findViewById(R.id.tl_love);
                final TableLayout tl_big = (TableLayout) mTextArt.findViewById(R.id.tl_big);
                final TableLayout tl_cute = (TableLayout) mTextArt.findViewById(R.id.tl_cute);
                final TableLayout tl_meme_rage = (TableLayout) mTextArt.findViewById(R.id.tl_meme_rage);

                // Each load button hides itself and makes its table visible. The rows are already
                // built, so pressing it only changes visibility.
                final Button loadCute =(Button) mTextArt.findViewById(R.id.btnload_Cute);
                loadCute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCute.setVisibility(View.GONE);
                        tl_cute.setVisibility(View.VISIBLE);
                    }
                });
                final Button  loadHands = (Button) mTextArt.findViewById(R.id.btnload_Hands);
                loadHands.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadHands.setVisibility(View.GONE);
                        tl_hands.setVisibility(View.VISIBLE);
                    }
                });
                final Button loadLove = (Button) mTextArt.findViewById(R.id.btnload_Love);
                loadLove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLove.setVisibility(View.GONE);
                        tl_love.setVisibility(View.VISIBLE);
                    }
                });
                final Button loadBig = (Button) mTextArt.findViewById(R.id.btnload_Big);
                loadBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBig.setVisibility(View.GONE);
                        tl_big.setVisibility(View.VISIBLE);
                    }
                });
                final Button loadMeme = (Button) mTextArt.findViewById(R.id.btnload_Meme);
                loadMeme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMeme.setVisibility(View.GONE);
                        tl_meme_rage.setVisibility(View.VISIBLE);
                    }
                });


                // satir receives the art views and satir2 the length labels. Both are filled in
                // the same loop order, which keeps each label in the column of its art.
                TableRow satir = new TableRow(getApplicationContext());
                satir.setOrientation(LinearLayout.HORIZONTAL);
                satir.setGravity(Gravity.CENTER);
                TableRow satir2 = new TableRow(getApplicationContext());
                satir2.setOrientation(LinearLayout.HORIZONTAL);
                satir2.setGravity(Gravity.CENTER);
                for (int i = 0; i < ArtList_Hands.length ; i++) {
                    final TextView tv_bilgisi = new TextView(getApplicationContext());
                    final TextView tv_icerik = new TextView(getApplicationContext());
                    // Label is the size string followed by the character count, so a 42-character
                    // entry shows that string plus "42".
                    tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_Hands[i].length());
                    tv_icerik.setTextColor(Color.WHITE);
                    // Size comes from CheckSize: for example, a 250-character entry is drawn at 12
                    // and a 900-character entry at 4.
                    tv_icerik.setTextSize(CheckSize(ArtList_Hands[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Hands[i]);
                    // Copy of i that the click listener can capture, since the loop variable
                    // changes after each pass.
                    final int finalI = i;
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the chosen art with the list name as the clip label, then
                            // closes the panel and collapses the widget. Every list sets
                            // MainActivity.isTextArt before copying.
                            MainActivity.isTextArt = true;
                            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_Hands", ArtList_Hands[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            mWindowManager2.removeView(mTextArt);
                            collapsedView.setVisibility(View.VISIBLE);
                            expandedView.setVisibility(View.GONE);
                        }
                    });
                    satir.addView(tv_icerik);
                    satir2.addView(tv_bilgisi);

                }
                // The two rows are added only after the loop, so each table ends up with one art
                // row and one label row. Because every press builds a new panel, rows are never
                // added twice to the same table.
                tl_hands.addView(satir);
                tl_hands.addView(satir2);

                // Same two-row build as the hands table, for the cute list; a tap copies the entry
                // with the clip label "ArtList_Cute".
                TableRow satirCute = new TableRow(getApplicationContext());
                satirCute.setOrientation(LinearLayout.HORIZONTAL);
                satirCute.setGravity(Gravity.CENTER);
                TableRow satirCute2 = new TableRow(getApplicationContext());
                satirCute2.setOrientation(LinearLayout.HORIZONTAL);
                satirCute2.setGravity(Gravity.CENTER);
                for (int i = 0; i < ArtList_Cute.length ; i++) {
                    final TextView tv_bilgisi = new TextView(getApplicationContext());
                    final TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_Cute[i].length());
                    tv_icerik.setTextColor(Color.WHITE);
                    tv_icerik.setTextSize(CheckSize(ArtList_Cute[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Cute[i]);
                    final int finalI = i;
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.isTextArt = true;
                            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_Cute", ArtList_Cute[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            mWindowManager2.removeView(mTextArt);
                            collapsedView.setVisibility(View.VISIBLE);
                            expandedView.setVisibility(View.GONE);
                        }
                    });

                    satirCute.addView(tv_icerik);
                    satirCute2.addView(tv_bilgisi);

                }
                tl_cute.addView(satirCute);
                tl_cute.addView(satirCute2);

                // Same two-row build for the meme rage list, with the clip label
                // "ArtList_Meme_Rage".
                TableRow satirMemeRage = new TableRow(getApplicationContext());
                satirMemeRage.setOrientation(LinearLayout.HORIZONTAL);
                satirMemeRage.setGravity(Gravity.CENTER);
                TableRow satirMemeRage2 = new TableRow(getApplicationContext());
                satirMemeRage2.setOrientation(LinearLayout.HORIZONTAL);
                satirMemeRage2.setGravity(Gravity.CENTER);
                for (int i = 0; i < ArtList_Meme_Rage.length ; i++) {
                    final TextView tv_bilgisi = new TextView(getApplicationContext());
                    final TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_Meme_Rage[i].length());
                    tv_icerik.setTextColor(Color.WHITE);
                    tv_icerik.setTextSize(CheckSize(ArtList_Meme_Rage[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Meme_Rage[i]);
                    final int finalI = i;
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.isTextArt = true;
                            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_Meme_Rage", ArtList_Meme_Rage[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            mWindowManager2.removeView(mTextArt);
                            collapsedView.setVisibility(View.VISIBLE);
                            expandedView.setVisibility(View.GONE);
                        }
                    });

                    satirMemeRage.addView(tv_icerik);
                    satirMemeRage2.addView(tv_bilgisi);

                }
                tl_meme_rage.addView(satirMemeRage);
                tl_meme_rage.addView(satirMemeRage2);

                // Same two-row build for the love list, with the clip label "ArtList_Love".
                TableRow satirLove = new TableRow(getApplicationContext());
                satirLove.setOrientation(LinearLayout.HORIZONTAL);
                satirLove.setGravity(Gravity.CENTER);
                TableRow satirLove2 = new TableRow(getApplicationContext());
                satirLove2.setOrientation(LinearLayout.HORIZONTAL);
                satirLove2.setGravity(Gravity.CENTER);
                for (int i = 0; i < ArtList_Love.length ; i++) {
                    final TextView tv_bilgisi = new TextView(getApplicationContext());
                    final TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_Love[i].length());
                    tv_icerik.setTextColor(Color.WHITE);
                    tv_icerik.setTextSize(CheckSize(ArtList_Love[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_Love[i]);
                    final int finalI = i;
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.isTextArt = true;
                            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_Love", ArtList_Love[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            mWindowManager2.removeView(mTextArt);
                            collapsedView.setVisibility(View.VISIBLE);
                            expandedView.setVisibility(View.GONE);
                        }
                    });

                    satirLove.addView(tv_icerik);
                    satirLove2.addView(tv_bilgisi);

                }
                tl_love.addView(satirLove);
                tl_love.addView(satirLove2);

                // Same two-row build for the big list, with the clip label "ArtList_big".
                TableRow satirBig = new TableRow(getApplicationContext());
                satirBig.setOrientation(LinearLayout.HORIZONTAL);
                satirBig.setGravity(Gravity.CENTER);
                TableRow satirBig2 = new TableRow(getApplicationContext());
                satirBig2.setOrientation(LinearLayout.HORIZONTAL);
                satirBig2.setGravity(Gravity.CENTER);
                //// 1 büyük
                for (int i = 0; i < ArtList_big.length ; i++) {
                    final TextView tv_bilgisi = new TextView(getApplicationContext());
                    final TextView tv_icerik = new TextView(getApplicationContext());
                    tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_big[i].length());
                    tv_icerik.setTextColor(Color.WHITE);
                    tv_icerik.setTextSize(CheckSize(ArtList_big[i]));
                    tv_icerik.setPadding(10, 2, 10, 2);
                    tv_icerik.setText(ArtList_big[i]);
                    final int finalI = i;
                    tv_icerik.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.isTextArt = true;
                            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText("ArtList_big", ArtList_big[finalI]);
                            clipboard.setPrimaryClip(cd);
                            Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                            mWindowManager2.removeView(mTextArt);
                            collapsedView.setVisibility(View.VISIBLE);
                            expandedView.setVisibility(View.GONE);
                        }
                    });
                    satirBig.addView(tv_icerik);
                    satirBig2.addView(tv_bilgisi);
                }
                tl_big.addView(satirBig);
                tl_big.addView(satirBig2);


            }
        });
            // This try covers only registering the listener. The code inside onClick runs later,
            // on a tap, and is outside it.
            try {
                textArtSingleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Reuses the multi-list layout but shows only the single-line section.
                        // Entries are wrapped five to a row, with no length labels and no load
                        // step.
                        mTextArt_Single = LayoutInflater.from(FloatingViewService.this).inflate(R.layout.textart_list, null);

                        Button  loadCute = (Button) mTextArt_Single.findViewById(R.id.btnload_Cute);
                        Button  loadHands = (Button) mTextArt_Single.findViewById(R.id.btnload_Hands);
                        Button  loadLove = (Button) mTextArt_Single.findViewById(R.id.btnload_Love);
                        Button  loadBig = (Button) mTextArt_Single.findViewById(R.id.btnload_Big);
                        Button  loadMeme = (Button) mTextArt_Single.findViewById(R.id.btnload_Meme);

                        // The single-line list has no load step, so every load button is hidden
                        // along with the five category sections.
                        loadBig.setVisibility(View.GONE);
                        loadCute.setVisibility(View.GONE);
                        loadHands.setVisibility(View.GONE);
                        loadLove.setVisibility(View.GONE);
                        loadMeme.setVisibility(View.GONE);

                        TextView tvHands= (TextView) mTextArt_Single.findViewById(R.id.tv_hands);
                        tvHands.setVisibility(View.GONE);
                        HorizontalScrollView scrollHands= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_hands);
                        scrollHands.setVisibility(View.GONE);
                        TextView tvBig= (TextView) mTextArt_Single.findViewById(R.id.tv_big);
                        tvBig.setVisibility(View.GONE);
                        HorizontalScrollView scrollBig= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_big);
                        scrollBig.setVisibility(View.GONE);
                        TextView tvLove= (TextView) mTextArt_Single.findViewById(R.id.tv_love);
                        tvLove.setVisibility(View.GONE);
                        HorizontalScrollView scrollLove= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_love);
                        scrollLove.setVisibility(View.GONE);
                        TextView tvCute= (TextView) mTextArt_Single.findViewById(R.id.tv_cute);
                        tvCute.setVisibility(View.GONE);
                        HorizontalScrollView scrollCute= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_cute);
                        scrollCute.setVisibility(View.GONE);
                        TextView tvMemeRage= (TextView) mTextArt_Single.findViewById(R.id.tv_meme_rage);
                        tvMemeRage.setVisibility(View.GONE);
                        HorizontalScrollView scrollMemeRage= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_meme_rage);
                        scrollMemeRage.setVisibility(View.GONE);

                        TextView tvSingle= (TextView) mTextArt_Single.findViewById(R.id.tv_single);
                        tvSingle.setVisibility(View.VISIBLE);
                        HorizontalScrollView scrollSingle= (HorizontalScrollView) mTextArt_Single.findViewById(R.id.scrollview_single);
                        scrollSingle.setVisibility(View.VISIBLE);


                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_PHONE,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                PixelFormat.OPAQUE);
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        //Initially view will be added to top-left corner, you change x-y coordinates according to your need
                        params.x = 0;
                        params.y = 100;
                        // Same window service and full-screen params as the multi-list panel;
                        // mWindowManager2 is reassigned here as well.
                        mWindowManager2 = (WindowManager) getSystemService(WINDOW_SERVICE);
                        mWindowManager2.addView(mTextArt_Single, params);

                        Button button = (Button) mTextArt_Single.findViewById(R.id.btn_textart_kapa);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override                    public void onClick(View v) {
                                // Removes only the single-line panel; the widget's state is
                                // unchanged.
                                mWindowManager2.removeView(mTextArt_Single);
                            }
                        });

                        final TableLayout tl_single= (TableLayout) mTextArt_Single.findViewById(R.id.tl_single);

                        // satirB is the row currently being filled, and counter is how many
                        // entries it holds so far.
                        TableRow satirB = new TableRow(getApplicationContext());
                        satirB.setOrientation(LinearLayout.HORIZONTAL);
                        satirB.setGravity(Gravity.CENTER);
                        int counter = 0;

                        // five entries per row
                        for (int i = 0; i < ArtList_Single.length ; i++) {
                            final TextView tv_bilgisi = new TextView(getApplicationContext());
                            final TextView tv_icerik = new TextView(getApplicationContext());
                            tv_bilgisi.setText(getString(R.string.textart_boyut)+ArtList_Single[i].length());
                            tv_icerik.setTextColor(Color.WHITE);
                            // Fixed size 15 for every entry, the same size CheckSize gives for
                            // entries of 1 to 100 characters.
                            tv_icerik.setTextSize(15);
                            tv_icerik.setPadding(10, 2, 10, 2);
                            tv_icerik.setText(ArtList_Single[i]);
                            final int finalI = i;
                            tv_icerik.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MainActivity.isTextArt = true ;
                                    clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    ClipData cd = ClipData.newPlainText("ArtList_Single", ArtList_Single[finalI]);
                                    clipboard.setPrimaryClip(cd);
                                    Toast.makeText(FloatingViewService.this, getString(R.string.secim_panoya_kopyalandi), Toast.LENGTH_SHORT).show();
                                    mWindowManager2.removeView(mTextArt_Single);
                                    collapsedView.setVisibility(View.VISIBLE);expandedView.setVisibility(View.GONE);
                                }
                            });

                            satirB.addView(tv_icerik);
                            counter++;
                            // When a row holds five entries, it gets margins of 0, 10, 15 and 10,
                            // is added to the table, and a new row is started. For example, 12
                            // entries give rows of 5 and 5 here, and the last 2 are added after
                            // the loop.
                            if(counter == 5 ){
                                counter = 0 ;
                                TableLayout.LayoutParams tableRowParams=
                                        new TableLayout.LayoutParams
                                                (TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);

                                int leftMargin =0 ;
                                int topMargin = 10;
                                int rightMargin = 15;
                                int bottomMargin = 10;

                                tableRowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                                satirB.setLayoutParams(tableRowParams);
                                tl_single.addView(satirB);
                                satirB = new TableRow(getApplicationContext());
                                satirB.setOrientation(LinearLayout.HORIZONTAL);
                                satirB.setGravity(Gravity.CENTER);
                            }



                        }
                        // counter is reset whenever it reaches 5, so it is always below 5 here and
                        // the last row is always added. With 10 entries, or with none, that last
                        // row is empty, and unlike the full rows it has no margins set.
                        if(counter<5){ tl_single.addView(satirB); }

                    }
                });
            } catch (Exception e) { Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
            }


        //Collapse the expanded view
        ImageView closeButton = (ImageView) mFloatingView.findViewById(R.id.close_button);
        // Collapses the widget without opening any other window.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapsedView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);
            }
        });

         ImageView openButton = (ImageView) mFloatingView.findViewById(R.id.open_button);
         // Opens MainActivity and then collapses the widget. FLAG_ACTIVITY_NEW_TASK is needed
         // because the activity is started from a service rather than from another activity.
         openButton.setOnClickListener(new View.OnClickListener() {
         @Override         public void onClick(View view) {
                                                                         //Open the application  click.
         Intent intent = new Intent(FloatingViewService.this, MainActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
         collapsedView.setVisibility(View.VISIBLE);
         expandedView.setVisibility(View.GONE); }});

         //Drag and move floating view using user's touch action.
         mFloatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // Widget position and raw finger position captured at ACTION_DOWN; each later move is
            // measured from them.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records the start of the touch. Returning true keeps the MOVE and UP events
                    // for this gesture coming to this listener.
                    case MotionEvent.ACTION_DOWN:
                        try {
                            initialX = params.x;                            initialY = params.y;
                            initialTouchX = event.getRawX();                            initialTouchY = event.getRawY();
                        } catch (Exception e) { Log.wtf(TAG, "HATA!! : " + e.getMessage().toString());}
                        return true;
                    case MotionEvent.ACTION_UP:
                        try {
                                                                            //When user clicks on the image view of the collapsed layout, visibility of the collapsed layout will be changed to "View.GONE" and expanded view will become visible.
                            int Xdiff = (int) (event.getRawX() - initialTouchX);
                            int Ydiff = (int) (event.getRawY() - initialTouchY);
                            // A touch that ends within 10 pixels of where it started, in any
                            // direction, counts as a tap rather than a drag: 4 right and 3 down
                            // is a tap, 12 right or 12 left is a drag.
                            if (Math.abs(Xdiff) < 10  && Math.abs(Ydiff) < 10) {
                                // A tap expands the widget only when it is collapsed, so a tap
                                // while it is expanded changes nothing here. Before expanding, the
                                // style and switch state are reloaded from preferences.
                                if (isViewCollapsed()) {

                                    ayarlar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    STYLE = ayarlar.getInt("style",1);
                                    spin.setSelection(STYLE - 1);
                                    aSwitch = (Switch) mFloatingView.findViewById(R.id.sw_arkaplan);
                                    // When the stored value is true, the switch is checked and
                                    // ClipboardMonitorService is started through a new static
                                    // intent. setChecked runs the switch listener only when the
                                    // checked state actually changes.
                                    if (ayarlar.getBoolean("premium_arkaplandacevir", false)) {
                                        aSwitch.setChecked(true);
                                        ServiceIntent = new Intent(FloatingViewService.this, ClipboardMonitorService.class);
                                        startService(ServiceIntent);
                                    } else {
                                        aSwitch.setChecked(false);
                                    }
                                    //handle click event
                                    collapsedView.setVisibility(View.GONE);
                                    expandedView.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) { Log.wtf(TAG, "HATA!! : " + e.getMessage().toString()); }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        try {
                            //Calculate the X and Y coordinates of the view.
                            params.x = initialX + (int) (event.getRawX() - initialTouchX);
                            params.y = initialY + (int) (event.getRawY() - initialTouchY);
                            // Kept in fields so that the close button can save the last position.
                            widgetPoz_x = params.x ; widgetPoz_y = params.y ;
                            //Update the layout with new X & Y coordinate
                            mWindowManager.updateViewLayout(mFloatingView, params);
                        } catch (Exception e) { Log.wtf(TAG, "HATA!! : " + e.getMessage().toString());
                        }
                        return true;
                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }});
        } catch (Exception e) { Toast.makeText(this, "FloatingViewService Error:\n\n" + e.getMessage().toString(), Toast.LENGTH_LONG).show(); stopSelf(); }

    }/* on create End */

    /**    * Detect if the floating view is collapsed or expanded.    *    * @return true if the floating view is collapsed.    */
    private boolean isViewCollapsed() {
        // Returns true when the widget has not been inflated, and otherwise when the collapsed
        // section is VISIBLE.
        return mFloatingView == null || mFloatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;    }
    @Override    public void onDestroy() {
        try {
            super.onDestroy();
            // The widget is removed only if it was created, and a text art panel only while it is
            // still shown. Any exception, such as the widget no longer being attached, is logged
            // instead of thrown.
            if (mTextArt != null && mTextArt.getParent() != null) mWindowManager2.removeView(mTextArt);
            if (mTextArt_Single != null && mTextArt_Single.getParent() != null) mWindowManager2.removeView(mTextArt_Single);
            if (mFloatingView != null) mWindowManager.removeView(mFloatingView);
        }catch(Exception e){
            Log.wtf(TAG, "HATA!! : " + e.getMessage().toString());
        }
    }

    /**
     * Picks a text size in sp from the entry's length: 1 to 100 characters gives 15, 101 to 300
     * gives 12, 301 to 800 gives 8, and more than 800 gives 4. An entry of 300 characters gets 12,
     * and one of 301 characters gets 8.
     */
    public int CheckSize(String girdi){
        int uzunluk = girdi.length();
        if( uzunluk >= 1 && uzunluk <= 100){
            return 15;
        }else if(uzunluk>100 && uzunluk <= 300){
            return 12;
        }else if(uzunluk>300 && uzunluk <= 800){
            return 8;
        }else if(uzunluk>800){
            return 4;
        }
        // Reached only for an empty string, since every positive length falls into one of the
        // ranges above.
        return 14;
    }
}
