/*
 * Shows a grid of thirty images. Tapping one plays its paired audio clip and opens a full-screen
 * dialog with that image enlarged. onCreate loads preferences, records this class as the last
 * screen opened, and wires three footer buttons that close the screen; two of them also start
 * another screen by intent action. onResume attaches a new OtreGridAdapter and sets the column
 * count from preferences, and the adapter reads the cell size each time it builds a cell. One
 * static MediaPlayer is released and replaced on every tap, and released again in onDestroy.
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

public class ikiotre extends AppCompatActivity {

    /**
     * Static, so the adapter's click handlers and onDestroy all reach the same player. Each tap
     * swaps in a new instance, so at any moment it holds the clip started last.
     */
    public static MediaPlayer player = new MediaPlayer();
    GridView grid;
    /**
     * Assigned in onCreate and read later by onResume and getView, so onCreate must run before
     * either of them uses it.
     */
    public static SharedPreferences prefs;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ikiotre);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);

        grid = findViewById(R.id.grid_ikiotre);


        // apply() queues the write and returns at once, so the class name under LAST_ACTIVITY may
        // reach storage only after the screen is already showing.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LAST_ACTIVITY",ikiotre.class.getName());
        editor.apply();

        View include = findViewById( R.id.ikiotre_include );
        Button leftButton = include.findViewById( R.id.left_button );
        Button middleButton = include.findViewById( R.id.middle_button);
        Button rightButton = include.findViewById( R.id.right_button );

        // Frees any clip the static player still holds when this screen opens, such as one left by
        // an earlier instance of the screen.
        player.release();
        // Calling finish() before startActivity() still launches the next screen, because finish
        // only schedules this one's removal. Going back from the new screen then skips this one.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ikiotre.this.finish();
                startActivity(new Intent("android.intent.action.KURANIKIESRE"));



            }
        });
        // Closes this screen without starting another, which returns to whatever screen sits
        // beneath it.
        middleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ikiotre.this.finish();
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                ikiotre.this.finish();
                startActivity(new Intent("android.intent.action.KURANTENVINIKIUSTUN"));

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
        // Only the settings item is handled here; any other item goes to the default handling,
        // which reports whether it was consumed.
        if (id == R.id.action_eduSettings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on first showing and on every return, such as coming back from SettingsActivity, so a
     * new adapter picks up size and column values changed there.
     */
    @Override
    public void onResume() {
        super.onResume();

        /** Setting the adapter to the GridView */
        grid.setAdapter(new OtreGridAdapter(ikiotre.this));

        // If no "sayi" value has been saved, the column count passed here is 0.
        grid.setNumColumns(prefs.getInt("sayi", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
    /**
     * Builds one square ImageView per entry of images. A cell's position indexes both this array
     * and the sound array in the click handler, so the two arrays must keep the same length and
     * order.
     */
    public class OtreGridAdapter extends BaseAdapter {

        private Context context;

        public OtreGridAdapter(Context c) {
            context = c;
        }

        /**
         * Thirty drawables in blocks of five, each block listed from its highest number down: ot5
         * to ot1, then ot10 to ot6, and so on.
         */
        public Integer[] images = {  R.drawable.ot5, R.drawable.ot4, R.drawable.ot3,
                R.drawable.ot2, R.drawable.ot1,
                R.drawable.ot10, R.drawable.ot9, R.drawable.ot8,
                R.drawable.ot7, R.drawable.ot6,
                R.drawable.ot15, R.drawable.ot14, R.drawable.ot13,
                R.drawable.ot12, R.drawable.ot11,
                R.drawable.ot20, R.drawable.ot19, R.drawable.ot18,
                R.drawable.ot17, R.drawable.ot16,
                R.drawable.ot25, R.drawable.ot24, R.drawable.ot23,
                R.drawable.ot22, R.drawable.ot21,
                R.drawable.ot30, R.drawable.ot29, R.drawable.ot28,
                R.drawable.ot27, R.drawable.ot26};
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

            // Read on every call rather than once, so each cell uses the size saved when it is
            // built. With nothing saved the value is 0, which gives a 0 by 0 cell.
            final int pref_boyut = prefs.getInt("boyut", 0);

            final ImageView imageView;
            imageView = new ImageView(context);
            // Width and height come from the same value, so every cell is square before the fixed
            // 8 pixel padding on each side.
            imageView.setLayoutParams(new GridView.LayoutParams(pref_boyut, pref_boyut));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as images, block by block, so position 0 plays ot5 while showing
                    // the ot5 drawable.
                    final Integer[] ikiotre_sesler = {
                            R.raw.ot5, R.raw.ot4, R.raw.ot3, R.raw.ot2, R.raw.ot1,
                            R.raw.ot10, R.raw.ot9, R.raw.ot8, R.raw.ot7, R.raw.ot6,
                            R.raw.ot15, R.raw.ot14, R.raw.ot13, R.raw.ot12, R.raw.ot11,
                            R.raw.ot20, R.raw.ot19, R.raw.ot18, R.raw.ot17, R.raw.ot16,
                            R.raw.ot25, R.raw.ot24, R.raw.ot23, R.raw.ot22, R.raw.ot21,
                            R.raw.ot30, R.raw.ot29, R.raw.ot28, R.raw.ot27, R.raw.ot26};

                    // The old player is released before the new clip is created, so tapping a
                    // second cell cuts off the first clip instead of letting both play.
                    player.release();
                    player = MediaPlayer.create(context, ikiotre_sesler[position]);
                    player.start();

                    // Any key other than DPAD_LEFT, including back, closes the dialog. Returning
                    // true consumes every key, so DPAD_LEFT does nothing. A touch anywhere on the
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

                    // requestFeature must come before setContentView; once content has been added,
                    // the window rejects it with an exception.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // A transparent window background leaves only the inflated layout visible over
                    // the grid.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView buyutText = dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("\u0130ki \u00d6tre");
                    ImageView buyukResim = dialog.findViewById(R.id.buyutimg);
                    // The enlarged view reuses the tapped cell's drawable, looked up through the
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
            // Each call builds a fresh view with its own listener, so the position a listener
            // captures always matches the drawable set here.
            imageView.setImageResource(images[position]);
            return imageView;

        }

    }



}
