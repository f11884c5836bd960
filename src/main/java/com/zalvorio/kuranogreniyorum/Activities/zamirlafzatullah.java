/*
 * A lesson screen with two image grids. A tap on a cell plays that image's sound through one
 * static MediaPlayer and opens an enlarged full-screen copy. Opening the screen stores it under
 * LAST_ACTIVITY, so the launcher's continue row returns here. Column count and cell size come from
 * the "sayi" and "boyut" preferences, read each time the grids are rebuilt on resume. The bottom
 * buttons close the screen, and the outer two also open the previous or next lesson by implicit
 * action.
 */
package com.zalvorio.kuranogreniyorum.Activities;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

/**
 * Screen with two image grids, one for the zamir set and one for the Lafzatullah set. Tapping a
 * cell plays its sound and opens the image enlarged in a dialog.
 */
public class zamirlafzatullah extends AppCompatActivity {
    /**
     * Static and shared by both grids: each tap releases the previous clip before creating the
     * next, so this field holds one player at a time.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Static so GridAdapter reads the same store; it is set in onCreate before any adapter is
     * built in onResume.
     */
    public static SharedPreferences preferences;
    GridView zamirGrid;
    GridView lafzatullahGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zamirlafzatullah);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        zamirGrid = findViewById(R.id.grid_zamir);
        lafzatullahGrid = findViewById(R.id.grid_lafzatullah);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", zamirlafzatullah.class.getName());
        editor.apply();
        View include = findViewById(R.id.zamirlafzatullah_include);
        // Releases a clip still held from an earlier visit before anything plays here.
        mediaPlayer.release();

        include.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finish comes first, so this screen leaves the back stack and Back from the
                // previous lesson does not return here.
                finish();
                startActivity(new Intent("android.intent.action.KURANMERMAK"));
            }
        });
        include.findViewById(R.id.middle_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The middle button only closes the screen.
                finish();
            }
        });
        include.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANHEMKASR"));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.education_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_eduSettings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Rebuilt on every resume, so "sayi" and "boyut" changed in SettingsActivity apply on return.
        super.onResume();
        // Both arrays run from 5 down to 1 in the same order, so cell 0 shows zamir5 and plays
        // zamir5.
        zamirGrid.setAdapter(new GridAdapter(this, "Zamir",
                new Integer[]{R.drawable.zamir5, R.drawable.zamir4, R.drawable.zamir3, R.drawable.zamir2, R.drawable.zamir1},
                new Integer[]{R.raw.zamir5, R.raw.zamir4, R.raw.zamir3, R.raw.zamir2, R.raw.zamir1}));
        // The default of 0 is never used in practice, because the launcher stores "sayi" on first
        // start.
        zamirGrid.setNumColumns(preferences.getInt("sayi", 0));
        lafzatullahGrid.setAdapter(new GridAdapter(this, "Lafzatullah",
                new Integer[]{R.drawable.lafza5, R.drawable.lafza4, R.drawable.lafza3, R.drawable.lafza2, R.drawable.lafza1},
                new Integer[]{R.raw.lafza5, R.raw.lafza4, R.raw.lafza3, R.raw.lafza2, R.raw.lafza1}));
        lafzatullahGrid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

    /**
     * Adapter for either grid: images and mp3Array keep the same length and order, because one
     * position indexes both.
     */
    public class GridAdapter extends BaseAdapter {
        private Context context;
        private String caption;
        private Integer[] images;
        private Integer[] mp3Array;

        public GridAdapter(Context context, String caption, Integer[] images, Integer[] mp3Array) {
            this.context = context;
            this.caption = caption;
            this.images = images;
            this.mp3Array = mp3Array;
        }

        @Override
        public int getCount() {
            // The count comes from images, so mp3Array must be at least as long for every tap to
            // find its sound.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Read for each cell, so every cell is a boyut-by-boyut square. For example, 200 gives
            // 200x200, and the 8 pixel padding on each side leaves a 184x184 image area.
            int gridSize = preferences.getInt("boyut", 0);
            // convertView is ignored, so every call builds a fresh ImageView with its own listener
            // for this position.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(gridSize, gridSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mediaPlayer.release();
                    // The old clip has just been stopped and freed; the new one is made from the
                    // sound at the same position as the image.
                    mediaPlayer = MediaPlayer.create(context, mp3Array[position]);
                    mediaPlayer.start();

                    // An anonymous Dialog subclass, so a touch anywhere on it, including the
                    // image, closes it.
                    final Dialog dialog = new Dialog(context) {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            // every key except D-pad left closes the dialog
                            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                                dismiss();
                            }
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            dismiss();
                            return true;
                        }
                    };
                    // requestFeature must run before setContentView; after content is added, the
                    // window throws.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // A transparent window background leaves only the layout's own views visible
                    // around the enlarged image.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((TextView) dialog.findViewById(R.id.buyutTxt)).setText(caption);
                    ((ImageView) dialog.findViewById(R.id.buyutimg)).setImageResource(images[position]);
                    dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            // The grid cell shows the same image resource that the dialog enlarges.
            imageView.setImageResource(images[position]);
            return imageView;
        }
    }
}
