/*
 * Shows two image grids on one screen, one backed by KamGridAdapter with 29 entries and one by
 * HurGridAdapter with 5. Tapping any cell plays that cell's clip and opens a full-screen dialog
 * with the enlarged image and a title naming its grid. onCreate loads preferences, records this
 * class as the last screen opened, and wires the three footer buttons. onResume rebuilds both
 * adapters and reads one shared column count for the two grids, while each adapter reads the cell
 * size as it builds cells. Both adapters write to the one static MediaPlayer, which onDestroy
 * releases.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

public class kamhur extends AppCompatActivity {

    /**
     * Shared by both grids, so a tap in either grid stops the clip started by the other. Each tap
     * replaces the instance stored here.
     */
    public static MediaPlayer player = new MediaPlayer();
    GridView kamGrid;
    GridView hurGrid;
    /**
     * Assigned in onCreate; onResume and both adapters' getView read it, so onCreate must run
     * before they do.
     */
    public static SharedPreferences prefs;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kamhur);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);

        kamGrid = findViewById(R.id.grid_kam);
        hurGrid = findViewById(R.id.grid_hur);

        // apply() saves asynchronously, so this write does not hold up the screen from appearing.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LAST_ACTIVITY",kamhur.class.getName());
        editor.apply();

        View include = findViewById( R.id.kamhur_include );
        Button leftButton = include.findViewById( R.id.left_button );
        Button middleButton = include.findViewById( R.id.middle_button);
        Button rightButton = include.findViewById( R.id.right_button );

        // Releases whatever the static player holds as this screen opens, so a clip left by an
        // earlier instance stops.
        player.release();
        // finish() only schedules this screen's removal, so startActivity() still runs after it
        // and the new screen replaces this one in the back stack.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {



                kamhur.this.finish();
                startActivity(new Intent("android.intent.action.KURANHEMKASR"));



            }
        });
        // Closes the screen with no replacement, returning to the screen beneath it.
        middleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                kamhur.this.finish();
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                kamhur.this.finish();
                startActivity(new Intent("android.intent.action.KURANIDSEM"));

            }
        });

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.education_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Any item other than the settings entry is passed to the default handler, whose result is
        // returned.
        if (id == R.id.action_eduSettings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both adapters are rebuilt on every resume, so cell size and column changes made in
     * SettingsActivity show when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        /** Setting the adapter to the GridView */
        kamGrid.setAdapter(new KamGridAdapter(kamhur.this));
        // Both grids read the same "sayi" key, so they always have equal column counts; with no
        // saved value the count passed is 0.
        kamGrid.setNumColumns(prefs.getInt("sayi", 0));

        hurGrid.setAdapter(new HurGridAdapter(kamhur.this));
        hurGrid.setNumColumns(prefs.getInt("sayi", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
    /**
     * Produces one square cell per entry in images. The position passed to getView indexes both
     * images and kamhur_sesler, so adding or reordering an entry means changing both arrays in
     * step.
     */
    public class KamGridAdapter extends BaseAdapter {

        private Context context;

        public KamGridAdapter(Context c) {
            context = c;
        }

        /**
         * 29 drawables grouped by descending number within each block of five. This first block
         * holds kam5, kam4, kam2 and kam1.
         */
        public Integer[] images = {R.drawable.kam5, R.drawable.kam4, R.drawable.kam2,
                R.drawable.kam1, R.drawable.kam10,
                R.drawable.kam9, R.drawable.kam8, R.drawable.kam7,
                R.drawable.kam6, R.drawable.kam15,
                R.drawable.kam14, R.drawable.kam13, R.drawable.kam12,
                R.drawable.kam11, R.drawable.kam20,
                R.drawable.kam19, R.drawable.kam18, R.drawable.kam17,
                R.drawable.kam16, R.drawable.kam25,
                R.drawable.kam24, R.drawable.kam23, R.drawable.kam22,
                R.drawable.kam21, R.drawable.kam30,
                R.drawable.kam29, R.drawable.kam28, R.drawable.kam27,
                R.drawable.kam26};


        public int getCount() {
            return images.length;
        }

        public Object getItem(int position) {
            return images[position];
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Fetched on each call, so a size saved since the previous cell was built applies to
            // the next one; a missing value gives 0, which makes the cell 0 by 0.
            final int pref_boyut = prefs.getInt("boyut", 0);

            final ImageView imageView;
            imageView = new ImageView(context);
            // A single value sets both sides, so cells are square, with 8 pixels of padding inside
            // each edge.
            imageView.setLayoutParams(new GridView.LayoutParams(pref_boyut, pref_boyut));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Holds the same 29 entries in the same order as images, so, for example,
                    // position 4 plays kam10 and shows the kam10 drawable.
                    final Integer[] kamhur_sesler = {R.raw.kam5, R.raw.kam4, R.raw.kam2,
                            R.raw.kam1,
                            R.raw.kam10, R.raw.kam9, R.raw.kam8, R.raw.kam7,
                            R.raw.kam6, R.raw.kam15, R.raw.kam14, R.raw.kam13, R.raw.kam12,
                            R.raw.kam11,
                            R.raw.kam20, R.raw.kam19, R.raw.kam18, R.raw.kam17,
                            R.raw.kam16, R.raw.kam25, R.raw.kam24, R.raw.kam23, R.raw.kam22,
                            R.raw.kam21,
                            R.raw.kam30, R.raw.kam29, R.raw.kam28, R.raw.kam27,
                            R.raw.kam26};
                    // Releasing before creating means each tap stops the previous clip, whether it
                    // came from this grid or the other one.
                    player.release();
                    player = MediaPlayer.create(context, (kamhur_sesler[position]));
                    player.start();

                    // Keys other than DPAD_LEFT, back included, close the dialog. Every key
                    // returns true, so DPAD_LEFT is swallowed without effect. Any touch on the
                    // dialog also closes it.
                    final Dialog dialog = new Dialog(context) {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) dismiss();
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            dismiss();
                            return true;
                        }

                    };

                    // Window features must be requested before setContentView adds content;
                    // otherwise the window throws an exception.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // The transparent background lets only the inflated layout's own views show
                    // over the screen.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    // The title is fixed for this grid and does not change with the tapped
                    // position.
                    buyutText.setText("\u0130zhar-\u0131 Kameriye");
                    ImageView buyukResim = (ImageView) dialog.findViewById(R.id.buyutimg);
                    // The enlarged image is the same drawable the tapped cell shows, found through
                    // the captured position.
                    buyukResim.setImageResource(images[position]);

                    View closeBtn = dialog.findViewById(R.id.close_button);
                    closeBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }

            });
            // A new ImageView and listener are made on every call, so each listener's captured
            // position always matches this cell's drawable.
            imageView.setImageResource(images[position]);

            return imageView;

        }

    }
    /**
     * Works like KamGridAdapter over a five-entry grid, with its own title text but the same
     * shared player and dialog layout.
     */
    public class HurGridAdapter extends BaseAdapter {

        private Context context;

        public HurGridAdapter(Context c) {
            context = c;
        }

        /**
         * Five drawables listed from hur5 down to hur1, so position 0 is hur5.
         */
        public Integer[] images = {R.drawable.hur5, R.drawable.hur4, R.drawable.hur3,
                R.drawable.hur2, R.drawable.hur1};

        public int getCount() {
            return images.length;
        }

        public Object getItem(int position) {
            return images[position];
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Read on every call, so a size saved in settings takes effect as soon as cells are
            // rebuilt; with no saved value the cell is 0 by 0.
            final int pref_boyut = prefs.getInt("boyut", 0);

            final ImageView imageView;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(pref_boyut, pref_boyut));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index for index with images, so position 4 plays hur1 and shows the hur1
                    // drawable.
                    final Integer[] hur_sesler = {R.raw.hur5, R.raw.hur4, R.raw.hur3, R.raw.hur2,
                            R.raw.hur1};

                    // Stops and frees the clip held by the shared player, which may come from
                    // either grid, before this grid's clip starts.
                    player.release();
                    player = MediaPlayer.create(context, (hur_sesler[position]));
                    player.start();

                    // Closes on any touch, or on any key except DPAD_LEFT. Since every key returns
                    // true, DPAD_LEFT is consumed and does nothing.
                    final Dialog dialog = new Dialog(context) {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) dismiss();
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            dismiss();
                            return true;
                        }

                    };

                    // This call has to precede setContentView, because features cannot be
                    // requested once content has been added.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    // The title is plain text set directly, unlike the kam dialog, which uses
                    // escaped characters.
                    buyutText.setText("Huruf-u Mukatta");
                    ImageView buyukResim = (ImageView) dialog.findViewById(R.id.buyutimg);
                    buyukResim.setImageResource(images[position]);

                    View closeBtn = dialog.findViewById(R.id.close_button);
                    closeBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }

            });
            // Each cell gets its own freshly built view, so the position a click handler captured
            // always matches the image shown.
            imageView.setImageResource(images[position]);

            return imageView;

        }

    }



}
