/*
 * Shows one grid of 35 images. Tapping a cell plays the raw clip at the same index through a
 * static MediaPlayer and opens a full-screen dialog that enlarges that image under a fixed
 * caption. onCreate sets the static preferences the adapter reads "boyut" from and releases any
 * clip left in the player. onResume then installs a fresh adapter and a column count from "sayi".
 * The left and right toolbar buttons finish this screen and start another by action string, the
 * middle one only finishes, and the options menu opens SettingsActivity.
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

public class otre extends AppCompatActivity {
    /**
     * Static, so the player outlives each instance of the activity, and every tap releases the
     * clip the previous tap started.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static SharedPreferences preferences;
    GridView grid;

    @Override
    @SuppressLint("UseSparseArrays")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otre);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The adapter reads "boyut" through this static field.
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        grid = findViewById(R.id.grid_otre);

        View OtreCustomToolbar = findViewById(R.id.otre_include);
        final Button geri = OtreCustomToolbar.findViewById(R.id.left_button);
        final Button dersler = OtreCustomToolbar.findViewById(R.id.middle_button);
        final Button ileri = OtreCustomToolbar.findViewById(R.id.right_button);

        // Records this class's full name under LAST_ACTIVITY; apply() writes in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", otre.class.getName());
        editor.apply();
        // Frees any player still held from an earlier instance before a new clip can be created.
        mediaPlayer.release();

        // Finishes this screen, then starts the activity registered for the action
        // "android.intent.action.KURANESRE".
        geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("android.intent.action.KURANESRE");
                startActivity(intent);
            }
        });
        // Only finishes, returning to the activity below this one in the back stack.
        dersler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
        // Finishes this screen, then starts the activity registered for the action
        // "android.intent.action.KURANCEZIMSEDDE".
        ileri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("android.intent.action.KURANCEZIMSEDDE");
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
     * The settings item opens SettingsActivity and is reported as handled; other items go to the
     * default handler.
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
     * Setting a new adapter and column count on every resume picks up "sayi" and "boyut" values
     * stored while the screen was hidden.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        grid.setAdapter(new OtreAdapter(this));
        grid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }
    /**
     * Images are listed in groups of five, each in descending order: positions 0 to 4 hold o5 to
     * o1, positions 5 to 9 hold o10 to o6, and so on up to positions 30 to 34, which hold o35 to
     * o31. The mp3Array in getView follows the same order, so position 30 shows o35 and plays o35.
     */
    public class OtreAdapter extends BaseAdapter {
        private Context context;
        public Integer[] images = {R.drawable.o5, R.drawable.o4, R.drawable.o3, R.drawable.o2, R.drawable.o1, R.drawable.o10, R.drawable.o9, R.drawable.o8, R.drawable.o7, R.drawable.o6
                , R.drawable.o15, R.drawable.o14,  R.drawable.o13, R.drawable.o12, R.drawable.o11, R.drawable.o20, R.drawable.o19, R.drawable.o18, R.drawable.o17, R.drawable.o16
        , R.drawable.o25,R.drawable.o24, R.drawable.o23, R.drawable.o22, R.drawable.o21, R.drawable.o30, R.drawable.o29, R.drawable.o28, R.drawable.o27,R.drawable.o26
        ,  R.drawable.o35, R.drawable.o34, R.drawable.o33, R.drawable.o32,R.drawable.o31};
        public OtreAdapter(Context context) {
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
        public long getItemId(int position) { return 0; }

        /**
         * Each call builds a new ImageView that is square at "boyut" pixels a side (0 if unset)
         * and cropped to fill the cell, with a listener bound to this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int GridSize = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(GridSize, GridSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            // These 35 ids must stay in line with images entry for entry, because both arrays are
            // read by the same position.
            final Integer[] mp3Array = {R.raw.o5, R.raw.o4, R.raw.o3, R.raw.o2, R.raw.o1, R.raw.o10, R.raw.o9, R.raw.o8, R.raw.o7, R.raw.o6
                    , R.raw.o15, R.raw.o14,  R.raw.o13, R.raw.o12, R.raw.o11, R.raw.o20, R.raw.o19, R.raw.o18, R.raw.o17, R.raw.o16
                    , R.raw.o25,R.raw.o24, R.raw.o23, R.raw.o22, R.raw.o21, R.raw.o30, R.raw.o29, R.raw.o28, R.raw.o27,R.raw.o26
                    ,  R.raw.o35, R.raw.o34, R.raw.o33, R.raw.o32,R.raw.o31};

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Releasing before creating stops the clip in progress, so only this cell's
                    // clip plays.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, mp3Array[position]);
                    mediaPlayer.start();

                    // Returning true from onKeyDown consumes every key; a touch that no view in
                    // the dialog takes closes it.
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
                    // requestFeature has to come before setContentView or the platform throws; the
                    // flags make the window full screen.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//arkaplan şeffaf
                    final TextView txt = dialog.findViewById(R.id.buyutTxt);
                    final ImageView buyukResim = dialog.findViewById(R.id.buyutimg);
                    // The caption is the same for every cell; only the image varies with position.
                    txt.setText("Ötre");
                    buyukResim.setImageResource(images[position]);
                    final Button closeBtn = dialog.findViewById(R.id.close_button);
                    // The close button handles its own tap and dismisses the dialog directly.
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
