/*
 * Shows two image grids on one screen: MedGridAdapter over 20 entries and CekerGridAdapter over 5.
 * A tap on any cell plays its paired clip and opens a full-screen dialog with the enlarged image
 * and a title fixed per grid. onCreate loads preferences, records this class as the last screen
 * opened, and wires three footer buttons. onResume rebuilds both adapters with a column count
 * shared from preferences, and each adapter reads the cell size as it builds cells. The two grids
 * share one static MediaPlayer, released on each tap and again in onDestroy.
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

public class medceker extends AppCompatActivity {

    /**
     * Both adapters reach this one static field, so starting a clip in either grid stops the one
     * running in the other.
     */
    public static MediaPlayer player = new MediaPlayer();
    GridView medGrid;
    GridView cekerGrid;
    /**
     * Assigned in onCreate and read by onResume and by both adapters, so it must be set before any
     * cell is built.
     */
    public static SharedPreferences prefs;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medceker);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);

        medGrid = findViewById(R.id.grid_med);
        cekerGrid = findViewById(R.id.grid_ceker);

        // apply() writes in the background and returns at once, so saving the last-screen name
        // does not hold up startup.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LAST_ACTIVITY",medceker.class.getName());
        editor.apply();

        View include = findViewById( R.id.medceker_include );
        Button leftButton = include.findViewById( R.id.left_button );
        Button middleButton = include.findViewById( R.id.middle_button);
        Button rightButton = include.findViewById( R.id.right_button );

        // Stops any clip the static player still holds from an earlier instance of this screen as
        // the screen opens.
        player.release();
        // finish() only marks this screen for removal, so the startActivity() call after it still
        // runs, and this screen is not kept behind the new one.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                medceker.this.finish();
                startActivity(new Intent("android.intent.action.KURANHMEDVAV"));




            }
        });
        // Only closes the screen, returning to whatever screen sits beneath it.
        middleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                medceker.this.finish();
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {



                medceker.this.finish();
                startActivity(new Intent("android.intent.action.KURANMERMAK"));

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
        // Only the settings item opens another screen; any other item is passed to the default
        // handler, whose result is returned.
        if (id == R.id.action_eduSettings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        /** Setting the adapter to the GridView */
        medGrid.setAdapter(new MedGridAdapter(medceker.this));
        medGrid.setNumColumns(prefs.getInt("sayi", 0));

        cekerGrid.setAdapter(new CekerGridAdapter(medceker.this));
        // Both grids take their column count from the same key, so they always match; without a
        // saved value the count passed is 0.
        cekerGrid.setNumColumns(prefs.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
    /**
     * Builds one square cell per entry. The position indexes both images and med_sesler, so the
     * two arrays must stay the same length and in the same order.
     */
    public class MedGridAdapter extends BaseAdapter {

        private Context context;

        public MedGridAdapter(Context c) {
            context = c;
     }

        /**
         * Twenty drawables in four blocks of five, each block counted down: m5 to m1, m10 to m6,
         * m15 to m11, then m20 to m16.
         */
        public Integer[] images = {R.drawable.m5, R.drawable.m4, R.drawable.m3,
                R.drawable.m2, R.drawable.m1,
                R.drawable.m10, R.drawable.m9, R.drawable.m8,
                R.drawable.m7, R.drawable.m6,
                R.drawable.m15, R.drawable.m14, R.drawable.m13,
                R.drawable.m12, R.drawable.m11,
                R.drawable.m20, R.drawable.m19, R.drawable.m18,
                R.drawable.m17, R.drawable.m16};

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

            // Looked up on every call, so cells built after a settings change use the new size; if
            // the key is missing the size is 0 and the cell is 0 by 0.
            final int pref_boyut = prefs.getInt("boyut", 0);

            final ImageView imageView;
            imageView = new ImageView(context);
            // Both dimensions use the same value, so cells are square, with 8 pixels of padding on
            // each side.
            imageView.setLayoutParams(new GridView.LayoutParams(pref_boyut, pref_boyut));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors images entry by entry, so, for example, position 5 plays m10 and the
                    // dialog shows the m10 drawable.
                    final Integer[] med_sesler = {
                            R.raw.m5, R.raw.m4, R.raw.m3, R.raw.m2, R.raw.m1,
                            R.raw.m10, R.raw.m9, R.raw.m8, R.raw.m7, R.raw.m6,
                            R.raw.m15, R.raw.m14, R.raw.m13, R.raw.m12, R.raw.m11,
                            R.raw.m20, R.raw.m19, R.raw.m18, R.raw.m17, R.raw.m16};

                    // Releasing first stops the clip from any earlier tap in either grid before
                    // the new one is created and started.
                    player.release();
                    player = MediaPlayer.create(context, (med_sesler[position]));
                    player.start();

                    // Every key except DPAD_LEFT closes the dialog, back included. All keys return
                    // true, so DPAD_LEFT is swallowed. Any touch also closes the dialog.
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

                    // requestFeature is only accepted before setContentView adds content; calling
                    // it later throws.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // The transparent background keeps the window itself from drawing behind the
                    // inflated layout.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Med");
                    ImageView buyukResim = (ImageView) dialog.findViewById(R.id.buyutimg);
                    // The enlarged image is the same drawable as the tapped cell, picked by the
                    // captured position.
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
            // Each call creates a new view and listener, so the listener's position and the
            // drawable set here always refer to the same entry.
            imageView.setImageResource(images[position]);

            return imageView;

        }

    }
    /**
     * Follows the same pattern as MedGridAdapter over a five-entry array, with its own title and
     * sound list but the shared player.
     */
    public class CekerGridAdapter extends BaseAdapter {

        private Context context;

        public CekerGridAdapter(Context c) {
            context = c;
        }

        /**
         * Five drawables from cek5 down to cek1, so the first cell shows cek5.
         */
        public Integer[] images = {R.drawable.cek5, R.drawable.cek4, R.drawable.cek3,
                R.drawable.cek2, R.drawable.cek1};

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

            // Fetched for every cell, so a size saved in settings applies once the adapter is
            // rebuilt; with nothing saved the cell is 0 by 0.
            final int pref_boyut = prefs.getInt("boyut", 0);


            final ImageView imageView;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(pref_boyut, pref_boyut));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as images, so position 0 plays cek5 and shows the cek5 drawable.
                    final Integer[] ceker_sesler = {
                            R.raw.cek5, R.raw.cek4, R.raw.cek3, R.raw.cek2, R.raw.cek1};

                    // Frees whichever clip is playing, from either grid, before this grid's clip
                    // is created.
                    player.release();
                    player = MediaPlayer.create(context, (ceker_sesler[position]));
                    player.start();

                    // Closes on any touch or any key except DPAD_LEFT; since every key returns
                    // true, DPAD_LEFT has no effect.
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

                    // Must run before setContentView, because a window refuses feature requests
                    // once content has been added.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("\u00c7eker");
                    ImageView buyukResim = (ImageView) dialog.findViewById(R.id.buyutimg);
                    // Uses the tapped cell's drawable, looked up through the captured position.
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
            // A fresh view per call keeps each click handler's captured position tied to the image
            // shown in its own cell.
            imageView.setImageResource(images[position]);

            return imageView;

        }

    }



}
