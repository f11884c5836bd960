/*
 * Shows two grids of images; tapping a cell plays the audio clip at the same index and opens a
 * full-screen dialog that enlarges the image under a fixed caption. Both grids use one static
 * MediaPlayer, so a tap in either grid releases the clip that was playing before. onCreate must
 * run before the adapters draw, because it sets the static preferences they read "boyut" from.
 * onResume then installs fresh adapters and a column count taken from "sayi". Each toolbar button
 * finishes the activity, and two of them also start another screen; the options menu opens
 * SettingsActivity.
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

public class mermak extends AppCompatActivity {
    /**
     * Static, so both adapters share one player and it outlives any single instance of the
     * activity; each new clip is created into this field only after the old one is released.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static SharedPreferences preferences;
    GridView merGrid;
    GridView makGrid;

    @Override
    @SuppressLint("UseSparseArrays")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mermak);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The field is static because the adapters read "boyut" through it.
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        merGrid = findViewById(R.id.grid_mer);
        makGrid = findViewById(R.id.grid_mak);

        // Stores this class's full name under LAST_ACTIVITY; apply() writes in the background, so
        // onCreate does not wait for the disk.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", mermak.class.getName());
        editor.apply();
        // The three buttons are looked up inside the included toolbar layout, whose ids
        // left_button, middle_button and right_button are used the same way by otre and semsiyye.
        View mermakCustomToolbar = findViewById(R.id.mermak_include);
        final Button geri = mermakCustomToolbar.findViewById(R.id.left_button);
        final Button dersler = mermakCustomToolbar.findViewById(R.id.middle_button);
        final Button ileri = mermakCustomToolbar.findViewById(R.id.right_button);
        // Frees whatever player the static field still holds when the screen is created, such as
        // the last clip of an earlier instance, before any new one is made.
        mediaPlayer.release();


        // Finishes this screen, then starts the activity registered for the action
        // "android.intent.action.KURANMEDCEKER".
        geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("android.intent.action.KURANMEDCEKER");
                startActivity(intent);
            }
        });
        // Only finishes, so the activity beneath this one in the back stack shows again.
        dersler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
        // Finishes this screen, then starts the activity registered for the action
        // "android.intent.action.KURANZAMIRLAFZATULLAH".
        ileri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("android.intent.action.KURANZAMIRLAFZATULLAH");
                startActivity(intent);
            }
        });
    }
    /**
     * Inflates education_menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.education_menu, menu);
        return true;
    }

    /**
     * The settings item starts SettingsActivity and reports the event as handled; any other item
     * falls through to the default handling.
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
     * New adapters and column counts are set on every resume, so values of "sayi" and "boyut"
     * stored while this screen was hidden take effect when it returns. With "sayi" unset, getInt
     * returns its default of 0.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        merGrid.setAdapter(new MerbutaAdapter(this));
        merGrid.setNumColumns(preferences.getInt("sayi", 0));
        makGrid.setAdapter(new MaksureAdapter(this));
        makGrid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }
    /**
     * Adapter for the first grid. images and the mp3Array built in getView are read by the same
     * position, so both must keep the same length and order. Position 0 holds mer5 and plays mer5,
     * position 4 holds mer1, and position 5 starts the next group with mer10.
     */
    public class MerbutaAdapter extends BaseAdapter {
        private Context context;
        public Integer[] images = {R.drawable.mer5, R.drawable.mer4,
                R.drawable.mer3, R.drawable.mer2, R.drawable.mer1, R.drawable.mer10, R.drawable.mer9, R.drawable.mer8, R.drawable.mer7, R.drawable.mer6};
        public MerbutaAdapter(Context context) {
            this.context = context;
        }

        /**
         * The cell count is the length of images, 10 here.
         */
        @Override
        public int getCount() {
            return images.length;
        }

        /**
         * Returns the drawable resource id at that position, boxed as an Integer.
         */
        @Override
        public Object getItem(int position) {
            return images[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds a new ImageView on each call, with width and height both taken from "boyut" (0
         * when unset), so cells are square. It attaches a click handler bound to this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int GridSize = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(GridSize, GridSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding is in pixels, 8 on each side, inside the square cell.
            imageView.setPadding(8, 8, 8, 8);
            // Raw audio ids in the same order as images; the listener below reads this array by
            // position, so it must match images entry for entry.
            final Integer[] mp3Array = {R.raw.mer5, R.raw.mer4,
                    R.raw.mer3, R.raw.mer2, R.raw.mer1, R.raw.mer10, R.raw.mer9, R.raw.mer8, R.raw.mer7, R.raw.mer6};

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Releasing first stops the clip in progress, so only one clip plays at a
                    // time; the field is then replaced with a new player for this cell's audio.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, mp3Array[position]);
                    mediaPlayer.start();

                    // This anonymous subclass keeps every key press for itself by always returning
                    // true. It also closes on any touch that no view inside the dialog handled.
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
                    // The title feature must be requested before setContentView adds content,
                    // because the platform throws otherwise; the flags make the dialog window full
                    // screen.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    dialog.setContentView(R.layout.resim_buyut);
                    // With a transparent window background, only the areas that resim_buyut draws
                    // itself cover the grid.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//arkaplan şeffaf
                    final TextView txt = dialog.findViewById(R.id.buyutTxt);
                    final ImageView buyukResim = dialog.findViewById(R.id.buyutimg);
                    // The caption is the same for every cell of this grid; only the image changes
                    // with position.
                    txt.setText("Tâ-yı Merbûta");
                    buyukResim.setImageResource(images[position]);
                    // The close button consumes its own tap, so it dismisses through this listener
                    // and not through onTouchEvent.
                    final Button closeBtn = dialog.findViewById(R.id.close_button);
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
    /**
     * Adapter for the second grid, built like MerbutaAdapter but over 15 entries. images and
     * mp3Array both run mak5 to mak1, mak10 to mak6, then mak15 to mak11, so position 10 shows and
     * plays mak15.
     */
    public class MaksureAdapter extends BaseAdapter {
        private Context context;
        public Integer[] images = {R.drawable.mak5, R.drawable.mak4,
                R.drawable.mak3, R.drawable.mak2, R.drawable.mak1,
                R.drawable.mak10,  R.drawable.mak9, R.drawable.mak8,R.drawable.mak7,R.drawable.mak6,
                R.drawable.mak15, R.drawable.mak14, R.drawable.mak13,R.drawable.mak12,R.drawable.mak11};
        public MaksureAdapter(Context context) {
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
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cell size comes from the same "boyut" key as the first grid, so both grids use
            // squares of equal size.
            int GridSize = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(GridSize, GridSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            final Integer[] mp3Array = {R.raw.mak5, R.raw.mak4,
                    R.raw.mak3, R.raw.mak2, R.raw.mak1,
                    R.raw.mak10,  R.raw.mak9, R.raw.mak8,R.raw.mak7,R.raw.mak6,
                    R.raw.mak15, R.raw.mak14, R.raw.mak13,R.raw.mak12,R.raw.mak11};

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // This is the same static player as the first grid's, so tapping here also
                    // stops a clip started there.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, mp3Array[position]);
                    mediaPlayer.start();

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
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//arkaplan şeffaf
                    final TextView txt = dialog.findViewById(R.id.buyutTxt);
                    final ImageView buyukResim = dialog.findViewById(R.id.buyutimg);
                    // Only this caption differs from the first grid's dialog; the layout and the
                    // key and touch handling are the same.
                    txt.setText("Elif-i Maksûre");
                    buyukResim.setImageResource(images[position]);
                    final Button closeBtn = dialog.findViewById(R.id.close_button);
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
