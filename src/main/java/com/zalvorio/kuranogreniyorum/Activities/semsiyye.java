/*
 * Shows one grid of 30 images. Tapping a cell plays the raw clip at the same index through a
 * static MediaPlayer and opens a full-screen dialog that enlarges that image under a fixed
 * caption. onCreate sets the static preferences the adapter reads "boyut" from and releases any
 * leftover clip. onResume then installs a fresh adapter with the column count from "sayi". Unlike
 * the other toolbar buttons, the right one is relabelled in code and opens VideosActivity by class
 * rather than by an action string.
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
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

public class semsiyye extends AppCompatActivity {
    /**
     * Static, so the player outlives each instance of the activity; each tap releases whatever
     * clip it still holds.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static SharedPreferences preferences;
    GridView grid;

    @Override
    @SuppressLint("UseSparseArrays")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.semsiyye);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The adapter reads "boyut" through this static field.
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        grid = findViewById(R.id.grid_semsiyye);

        // Records this class's full name under LAST_ACTIVITY; apply() writes in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", semsiyye.class.getName());
        editor.apply();
        View SemsiyyeCustomToolbar = findViewById(R.id.semsiye_include);
        final Button geri = SemsiyyeCustomToolbar.findViewById(R.id.left_button);
        final Button dersler = SemsiyyeCustomToolbar.findViewById(R.id.middle_button);
        final Button ileri = SemsiyyeCustomToolbar.findViewById(R.id.right_button);
        // The right button's label is set in code to "Videolar", which matches the listener below
        // that opens VideosActivity.
        ileri.setText("Videolar");

        // Frees any player left from an earlier instance before a new clip can be created.
        mediaPlayer.release();


        // Finishes this screen, then starts the activity registered for the action
        // "android.intent.action.KURANKAMHUR".
        geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("android.intent.action.KURANKAMHUR");
                startActivity(intent);
            }
        });
        // Only finishes, so the activity below this one in the back stack shows again.
        dersler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
        // Opens VideosActivity by explicit class; finish() only marks this activity to close, so
        // the start that follows still runs.
        ileri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(getApplicationContext(), VideosActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.education_menu, menu);
        return true;
    }

    /**
     * The settings item opens SettingsActivity and is reported as handled; other items fall
     * through to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_eduSettings:
                Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                this.startActivity(settingsIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The adapter and column count are rebuilt on every resume, so "sayi" and "boyut" values
     * stored while the screen was hidden are applied on return.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        grid.setAdapter(new SemsiyyeAdapter(this));
        grid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }
    /**
     * Holds 30 entries in groups of five, each descending: sem5 to sem1, sem10 to sem6, and so on
     * up to sem30 to sem26. Position 5 therefore holds sem10 and position 25 holds sem30, and the
     * mp3Array in getView uses the same order.
     */
    public class SemsiyyeAdapter extends BaseAdapter {
        private Context context;
        public Integer[] images = {R.drawable.sem5, R.drawable.sem4,
                R.drawable.sem3, R.drawable.sem2, R.drawable.sem1,R.drawable.sem10,
                R.drawable.sem9, R.drawable.sem8, R.drawable.sem7,R.drawable.sem6,
                R.drawable.sem15, R.drawable.sem14, R.drawable.sem13, R.drawable.sem12, R.drawable.sem11,R.drawable.sem20,
                R.drawable.sem19,R.drawable.sem18, R.drawable.sem17, R.drawable.sem16,R.drawable.sem25,
                R.drawable.sem24,R.drawable.sem23, R.drawable.sem22,R.drawable.sem21,R.drawable.sem30,
                R.drawable.sem29, R.drawable.sem28,R.drawable.sem27,R.drawable.sem26
                };
        public SemsiyyeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            return images[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        /**
         * Builds a new ImageView per call, square at "boyut" pixels a side (0 if unset), with 8
         * pixels of padding and a listener bound to this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int GridSize = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(GridSize, GridSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            // These 30 raw ids must match images entry for entry, because the listener reads this
            // array with the same position.
            final Integer[] mp3Array = {R.raw.sem5, R.raw.sem4,
                    R.raw.sem3, R.raw.sem2, R.raw.sem1,R.raw.sem10,
                    R.raw.sem9, R.raw.sem8, R.raw.sem7,R.raw.sem6,
                    R.raw.sem15, R.raw.sem14, R.raw.sem13, R.raw.sem12, R.raw.sem11,R.raw.sem20,
                    R.raw.sem19,R.raw.sem18, R.raw.sem17, R.raw.sem16,R.raw.sem25,
                    R.raw.sem24,R.raw.sem23, R.raw.sem22,R.raw.sem21,R.raw.sem30,
                    R.raw.sem29, R.raw.sem28,R.raw.sem27,R.raw.sem26
            };

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Releasing first stops the clip in progress; the static field then holds the
                    // new player for this cell.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, mp3Array[position]);
                    mediaPlayer.start();

                    // onKeyDown always returns true, so every key is consumed here; a touch that
                    // no view in the dialog handled closes it.
                    final Dialog dialog = new Dialog(context) {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            // every key except D-pad left closes the dialog
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                    break;
                                default:
                                    dismiss();
                            }
                            return (true);
                        }

                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            dismiss();
                            return (true);
                        }
                    };
                    // The no-title feature must be requested before setContentView adds content or
                    // the platform throws; the flags make the window full screen.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//arkaplan şeffaf
                    final TextView txt = dialog.findViewById(R.id.buyutTxt);
                    final ImageView buyukResim = dialog.findViewById(R.id.buyutimg);
                    // The caption stays the same for every cell; only the enlarged image changes
                    // with position.
                    txt.setText("İdgam-ı Şemsiye");
                    buyukResim.setImageResource(images[position]);
                    final Button closeBtn = dialog.findViewById(R.id.close_button);
                    // The close button consumes its own tap and dismisses the dialog through this
                    // listener.
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            imageView.setImageResource(images[position]);
            return imageView; }


    }
}
