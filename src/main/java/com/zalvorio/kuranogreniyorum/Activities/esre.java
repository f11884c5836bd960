/*
 * Shows one grid of thirty-five images. Tapping a cell plays its sound clip and opens a
 * full-screen dialog with an enlarged copy of the image. It follows the same pattern as cezimsedde
 * but keeps its own static MediaPlayer and preferences field. onCreate saves this class as
 * LAST_ACTIVITY and wires the navigation buttons. onResume rebuilds the adapter from the "sayi"
 * and "boyut" preferences, and each tap releases the previous player before starting the next.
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

import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

public class esre extends AppCompatActivity {
    GridView esreGrid;
    /**
     * A separate static from the player in cezimsedde, so releasing one does not stop a clip
     * started by the other.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static SharedPreferences preferences;

    @Override
    @SuppressLint("UseSparseArrays")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esre);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View inc=findViewById(R.id.esre_include);
        final Button left = (Button) inc.findViewById(R.id.left_button);
        final Button mid = (Button) inc.findViewById(R.id.middle_button);
        final Button right = (Button) inc.findViewById(R.id.right_button);
        // Must be assigned before the adapter's getView reads it. onResume, which sets the
        // adapter, always runs after onCreate.
        esre.preferences = this.getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        esreGrid = (GridView) this.findViewById(R.id.grid_esre);
        SharedPreferences.Editor preferenceEditor = esre.preferences.edit();
        preferenceEditor.putString("LAST_ACTIVITY", esre.class.getName());
        preferenceEditor.apply();
        // Stops any clip left playing by an earlier instance of this screen.
        esre.mediaPlayer.release();

       left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Left opens the screen registered for the KURANUSTUN action and right the one for
                // KURANOTRE. Both close this screen first, and the middle button only closes it.
                esre.this.finish();
                Intent mintent = new Intent("android.intent.action.KURANUSTUN");
                esre.this.startActivity(mintent);
            }
        });

        mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esre.this.finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esre.this.finish();
                Intent mintent = new Intent("android.intent.action.KURANOTRE");
                esre.this.startActivity(mintent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId) {
            case R.id.action_eduSettings:
                // Only the settings item is consumed here. Other items fall through to the default
                // handling.
                Intent settings = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(settings);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every return so saved "sayi" and "boyut" values are read again. Both are 0 if
        // never saved.
        esreGrid.setAdapter(new EsreAdapter(this));
        esreGrid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

    /**
     * Feeds thirty-five drawable ids to the grid. getItem returns the id at a position, and every
     * cell reports item id 0.
     */
    public class EsreAdapter extends BaseAdapter {

        /**
         * Seven blocks of five, each listed in reverse: e5 to e1, e10 to e6, and so on up to e35
         * to e31. Position 0 is e5 and position 34 is e31.
         */
        public Integer[] images = { R.drawable.e5, R.drawable.e4, R.drawable.e3, R.drawable.e2, R.drawable.e1, R.drawable.e10, R.drawable.e9, R.drawable.e8, R.drawable.e7, R.drawable.e6, R.drawable.e15, R.drawable.e14, R.drawable.e13, R.drawable.e12, R.drawable.e11, R.drawable.e20, R.drawable.e19, R.drawable.e18, R.drawable.e17, R.drawable.e16, R.drawable.e25, R.drawable.e24, R.drawable.e23, R.drawable.e22, R.drawable.e21, R.drawable.e30, R.drawable.e29, R.drawable.e28, R.drawable.e27, R.drawable.e26, R.drawable.e35, R.drawable.e34, R.drawable.e33, R.drawable.e32, R.drawable.e31 };

        private Context context;
        public EsreAdapter(Context context) {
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
            // Cell size in pixels from "boyut", 0 when unset. A new ImageView is made on every
            // call.
            int size = esre.preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same order and length as images, so a tap at position 7 shows e8 and
                            // plays e8. Adding an image means adding its clip at the same index.
                            Integer[] mp3s = { R.raw.e5, R.raw.e4, R.raw.e3, R.raw.e2, R.raw.e1, R.raw.e10, R.raw.e9, R.raw.e8, R.raw.e7, R.raw.e6, R.raw.e15, R.raw.e14, R.raw.e13, R.raw.e12, R.raw.e11, R.raw.e20, R.raw.e19, R.raw.e18, R.raw.e17, R.raw.e16, R.raw.e25, R.raw.e24, R.raw.e23, R.raw.e22, R.raw.e21, R.raw.e30, R.raw.e29, R.raw.e28, R.raw.e27, R.raw.e26, R.raw.e35, R.raw.e34, R.raw.e33, R.raw.e32, R.raw.e31 };
                            // Releasing first keeps two clips from overlapping and frees the old
                            // player before the field is reassigned.
                            mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(context, mp3s[position]);
                            mediaPlayer.start();

                            final Dialog dialog = new Dialog(context) {
                                @Override
                                public boolean onKeyDown(int keyCode, KeyEvent event) {
                                    // Every key except D-pad left closes the dialog
                                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    } else {
                                        dismiss();
                                    }
                                    // Every key is consumed, so D-pad left neither closes the
                                    // dialog nor reaches the activity.
                                    return true;
                                }

                                @Override
                                public boolean onTouchEvent(MotionEvent event) {
                                    // A touch that no view in the dialog handles closes it.
                                    dismiss();
                                    return true;
                                }
                            };

                            // The no-title feature has to be requested before setContentView, or
                            // Android rejects it.
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.setContentView(R.layout.resim_buyut);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));
                            TextView txt = dialog.findViewById(R.id.buyutTxt);
                            // Same dialog layout as the other screen's grids; only this title and
                            // the image differ.
                            txt.setText("Esre");

                            ImageView image = (ImageView) dialog.findViewById(R.id.buyutimg);
                            image.setImageResource(images[position]);
                            View close = dialog.findViewById(R.id.close_button);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }
                    });
            // position is below getCount(), so it is also a valid index into mp3s in the click
            // handler.
            imageView.setImageResource(images[position]);
            return imageView;
        }
    }
}
