/*
 * Shows a fixed grid of 35 images in which a tap plays the matching sound and shows the image
 * enlarged, with three bottom buttons that close this screen and may open another one by intent
 * action. onCreate puts the shared preference file into the static preferences field and records
 * this class as LAST_ACTIVITY. onResume then builds a fresh ElifImageAdapter and sets the column
 * count, so both rely on onCreate having run first. Every tap goes through one class-wide static
 * MediaPlayer, which is released and replaced for each clip, and onCreate and onDestroy release it
 * as well.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

public class harfimedelif extends AppCompatActivity {

    GridView gridView;
    /**
     * Static, so each instance of this class and its adapter share one player; each tap replaces
     * the object stored here, and onCreate and onDestroy release whatever it holds at that moment.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Assigned in onCreate; getView and onResume read it, and Android calls both only after
     * onCreate has run.
     */
    public static SharedPreferences preferences;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harfimedelif);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The same private file holds the boyut and sayi values that set the cell size and column
        // count below.
        preferences = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid_hmedelif);
        // apply() writes in the background without blocking onCreate, and stores the full class
        // name under LAST_ACTIVITY.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", harfimedelif.class.getName());
        editor.apply();

        View includedLayout = findViewById(R.id.hmedelif_include);
        final Button button1 = includedLayout.findViewById(R.id.left_button);
        final Button button2 = includedLayout.findViewById(R.id.middle_button);
        final Button button3 = includedLayout.findViewById(R.id.right_button);
        // Releases any clip that an earlier instance of this class left in the shared static
        // player, so the screen opens silent.
        mediaPlayer.release();
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks this activity to close, so the startActivity after it still
                // runs, and Back from the next screen does not return here.
                finish();
                // Opens whichever activity answers the KURANTENVINIKIUSTUN action.
                startActivity(new Intent("android.intent.action.KURANTENVINIKIUSTUN"));
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and shows the one below it on the back stack.
                finish();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Opens whichever activity answers the KURANHMEDYE action, after closing this one.
                startActivity(new Intent("android.intent.action.KURANHMEDYE"));
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled here, and every other item goes to the superclass.
        if (id == R.id.action_eduSettings) {
            Intent toSettingsActivity = new Intent(getApplicationContext(),SettingsActivity.class);
            startActivity(toSettingsActivity);
            return true;
        }
       return super.onOptionsItemSelected(item);
    }

    /**
     * Inner adapter that reads the activity's static preferences and mediaPlayer, and uses one
     * position to index both imageIds and the sesler clips.
     */
    public class ElifImageAdapter extends BaseAdapter {
        private Context context;

        /**
         * Position order matters: each row of five counts down, so index 0 is h5 and index 4 is
         * h1. With sayi set to 5, h1 fills the rightmost cell of the top row. sesler below must
         * keep this same order.
         */
        public Integer[] imageIds = new Integer[]{

                R.drawable.h5, R.drawable.h4, R.drawable.h3, R.drawable.h2, R.drawable.h1,
                R.drawable.h10, R.drawable.h9, R.drawable.h8, R.drawable.h7, R.drawable.h6,
                R.drawable.h15, R.drawable.h14, R.drawable.h13, R.drawable.h12, R.drawable.h11,
                R.drawable.h20, R.drawable.h19, R.drawable.h18, R.drawable.h17, R.drawable.h16,
                R.drawable.h25, R.drawable.h24, R.drawable.h23, R.drawable.h22, R.drawable.h21,
                R.drawable.h30, R.drawable.h29, R.drawable.h28, R.drawable.h27, R.drawable.h26,
                R.drawable.h35, R.drawable.h34, R.drawable.h33, R.drawable.h32, R.drawable.h31,

        };

        public ElifImageAdapter(Context c){
            context = c;
        }

        @Override
        public int getCount() {
            // Fixed at 35 cells; with sayi at 5 this gives 7 rows.
            return imageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return imageIds[position];
        }

        @Override
        public long getItemId(int position) {
            // Gives 0 for every position, and nothing in this class reads item ids.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Read again on every call, so a new value shows up whenever the grid rebuilds; a
            // missing key gives 0.
            int sizeOfImage = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);

            // Square cell, boyut pixels on each side; the 8-pixel padding on every edge leaves
            // boyut minus 16 for the picture, so boyut 200 gives 184.
            imageView.setLayoutParams(new GridView.LayoutParams(sizeOfImage, sizeOfImage));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            // position is final, so each listener remembers the cell it was made for.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same order as imageIds, where index 5r+c holds number 5r+5-c; for example,
                    // position 7 (r=1, c=2) shows h8 and plays raw h8.
                    Integer[] sesler = new Integer[]{

                            R.raw.h5, R.raw.h4, R.raw.h3, R.raw.h2, R.raw.h1,
                            R.raw.h10, R.raw.h9, R.raw.h8, R.raw.h7, R.raw.h6,
                            R.raw.h15, R.raw.h14, R.raw.h13, R.raw.h12, R.raw.h11,
                            R.raw.h20, R.raw.h19, R.raw.h18, R.raw.h17, R.raw.h16,
                            R.raw.h25, R.raw.h24, R.raw.h23, R.raw.h22, R.raw.h21,
                            R.raw.h30, R.raw.h29, R.raw.h28, R.raw.h27, R.raw.h26,
                            R.raw.h35, R.raw.h34, R.raw.h33, R.raw.h32, R.raw.h31

                    };

                    // Releasing first stops the previous clip; create returns a prepared player,
                    // so start can follow at once.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, sesler[position]);
                    mediaPlayer.start();


                    // Any key except DPAD_LEFT, Back included, closes the dialog, and true keeps
                    // each key from the activity; a touch that no view consumes also closes it.
                    final Dialog dialog = new Dialog(context) {

                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if(keyCode != KeyEvent.KEYCODE_DPAD_LEFT)
                            {
                                dismiss();
                            }
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent(@NonNull MotionEvent event) {
                            dismiss();
                            return true;
                        }

                    };


                    // requestFeature must come before setContentView, since Android throws once
                    // content has been added.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // The transparent window background lets only the resim_buyut layout show over
                    // the grid.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView textView = dialog.findViewById(R.id.buyutTxt);
                    textView.setText("Harf-i Med Elif");
                    ImageView imageView = dialog.findViewById(R.id.buyutimg);
                    // The same index as the tapped cell, so the enlarged image matches it.
                    imageView.setImageResource(imageIds[position]);

                    View dialogButton = dialog.findViewById(R.id.close_button);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();


                }
            });

            // The thumbnail is cropped to fill the square cell by CENTER_CROP.
            imageView.setImageResource(imageIds[position]);
            return imageView;
        }
    }


    @Override
    public void onResume(){
        super.onResume();

        // A new adapter on every resume means boyut and sayi changed in SettingsActivity take
        // effect on return.
        gridView.setAdapter(new ElifImageAdapter(this));
        // Gives 0 if sayi has never been stored.
        gridView.setNumColumns(preferences.getInt("sayi", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

}
