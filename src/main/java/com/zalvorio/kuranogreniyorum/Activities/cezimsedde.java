/*
 * Shows two grids of fifteen images each. Tapping a cell plays a matching sound clip and opens a
 * full-screen dialog with an enlarged copy of the image. onCreate records this screen as
 * LAST_ACTIVITY in shared preferences and wires three navigation buttons. onResume builds fresh
 * adapters each time the screen comes back, taking the column count from the "sayi" preference and
 * the cell size from "boyut". Both adapters use one static MediaPlayer: each tap releases the
 * current player before creating the next, so only one clip from this screen plays at a time.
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

public class cezimsedde extends AppCompatActivity {
    GridView cezimGrid;
    GridView seddeGrid;
    /**
     * Static so that both adapters' click handlers and later instances of this screen reach the
     * same player. It starts as an empty player so the first release() call has an object to act
     * on.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Assigned in onCreate and read by both adapters through the class name. getView therefore
     * depends on onCreate having run, which the lifecycle ensures because the adapters are only
     * set in onResume.
     */
    public static SharedPreferences preferences;

    @Override
    @SuppressLint("UseSparseArrays")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cezimsedde);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cezimsedde.preferences = this.getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        cezimGrid = (GridView) this.findViewById(R.id.grid_cezim);
        seddeGrid = (GridView) this.findViewById(R.id.grid_sedde);

        View inc=findViewById(R.id.cezimsedde_include);
        final Button left = (Button) inc.findViewById(R.id.left_button);
        final Button mid = (Button) inc.findViewById(R.id.middle_button);
        final Button right = (Button) inc.findViewById(R.id.right_button);
        // Frees any clip left over from an earlier instance of this screen before the grids are
        // shown.
        cezimsedde.mediaPlayer.release();
        SharedPreferences.Editor preferenceEditor = cezimsedde.preferences.edit();
        // The class name overwrites whatever screen was stored under LAST_ACTIVITY before.
        preferenceEditor.putString("LAST_ACTIVITY", cezimsedde.class.getName());
        preferenceEditor.apply();

        left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Left closes this screen and opens the one registered for the KURANOTRE action.
                // finish() only schedules the close, so startActivity below still runs.
                cezimsedde.this.finish();
                Intent mintent = new Intent("android.intent.action.KURANOTRE");
                cezimsedde.this.startActivity(mintent);
            }
        });

        mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Middle only closes this screen and returns to whatever lies beneath it in the
                // back stack.
                cezimsedde.this.finish();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right closes this screen and opens the one registered for the KURANIKIESRE
                // action instead.
                cezimsedde.this.finish();
                Intent mintent = new Intent("android.intent.action.KURANIKIESRE");
                cezimsedde.this.startActivity(mintent);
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
                    // The settings item is consumed by returning true. Any other item goes to the
                    // default handling.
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
        // Adapters are rebuilt here rather than in onCreate, so "sayi" and "boyut" values saved
        // while the user was away are read again on return. Both preferences fall back to 0 when
        // never saved.
        cezimGrid.setAdapter(new CezimAdapter(this));
        cezimGrid.setNumColumns(preferences.getInt("sayi", 0));
        seddeGrid.setAdapter(new SeddeAdapter(this));
        seddeGrid.setNumColumns(preferences.getInt("sayi", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

    /**
     * Feeds fifteen drawable ids to the first grid. getItem returns the id at a position, and
     * every cell reports item id 0.
     */
    public class CezimAdapter extends BaseAdapter {

        /**
         * Each block of five is listed in reverse: c5 down to c1, then c10 down to c6, then c15
         * down to c11. Position 0 shows c5 and position 5 shows c10.
         */
        public Integer[] images = { R.drawable.c5, R.drawable.c4, R.drawable.c3, R.drawable.c2, R.drawable.c1, R.drawable.c10, R.drawable.c9, R.drawable.c8, R.drawable.c7, R.drawable.c6, R.drawable.c15, R.drawable.c14, R.drawable.c13, R.drawable.c12, R.drawable.c11 };
        private Context context;

        public CezimAdapter(Context context) {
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
            // Each cell is size by size pixels, taken from "boyut", and is 0 when that preference
            // is unset. A new ImageView is built on each call.
            int size = cezimsedde.preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Listed in the same order as images, so tapping position 2 shows c3
                            // and plays c3. The two arrays must keep the same length and order.
                            Integer[] mp3s = { R.raw.c5, R.raw.c4, R.raw.c3, R.raw.c2, R.raw.c1, R.raw.c10, R.raw.c9, R.raw.c8, R.raw.c7, R.raw.c6, R.raw.c15, R.raw.c14, R.raw.c13, R.raw.c12, R.raw.c11 };
                            // The previous player is released before the new one replaces it;
                            // otherwise its clip would keep playing and its resources would stay
                            // held.
                            mediaPlayer.release();
                            // create() returns an already prepared player, so start() can follow
                            // at once.
                            mediaPlayer = MediaPlayer.create(context, mp3s[position]);
                            mediaPlayer.start();

                            // Dismissing this dialog does not stop the clip. It plays on until it
                            // ends or until the next tap, onCreate or onDestroy releases it.
                            final Dialog dialog = new Dialog(context) {
                                @Override
                                public boolean onKeyDown(int keyCode, KeyEvent event) {
                                    // Every key except D-pad left closes the dialog
                                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    } else {
                                        dismiss();
                                    }
                                    // True is returned for every key, so D-pad left is consumed
                                    // too and never reaches the activity.
                                    return true;
                                }

                                @Override
                                public boolean onTouchEvent(MotionEvent event) {
                                    // A touch that no view inside the dialog handles closes it.
                                    dismiss();
                                    return true;
                                }
                            };

                            // requestFeature has to come before setContentView, because Android
                            // rejects window features once content is set. With no title, full
                            // screen and a transparent background, only the layout's own views are
                            // visible.
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.setContentView(R.layout.resim_buyut);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));
                            TextView txt = dialog.findViewById(R.id.buyutTxt);
                            // The title is the only text that tells this dialog apart from the
                            // Şedde one, which uses the same layout.
                            txt.setText("Cezim");
                            ImageView image = (ImageView) dialog.findViewById(R.id.buyutimg);
                            // Shows the same drawable as the tapped cell, at the dialog's size.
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
            // position indexes both images and mp3s, and the grid only asks for positions below
            // getCount().
            imageView.setImageResource(images[position]);
            return imageView;
        }
    }

    /**
     * Mirrors CezimAdapter for the second grid, with the sed images and clips in the same
     * reversed-blocks order and a different dialog title. The two adapters are separate copies, so
     * a change to one does not reach the other.
     */
    public class SeddeAdapter extends BaseAdapter {

        public Integer[] images = { R.drawable.sed5, R.drawable.sed4, R.drawable.sed3, R.drawable.sed2, R.drawable.sed1, R.drawable.sed10, R.drawable.sed9, R.drawable.sed8,R.drawable.sed7,R.drawable.sed6, R.drawable.sed15,R.drawable.sed14,R.drawable.sed13,R.drawable.sed12,R.drawable.sed11 };
        private Context context;

        public SeddeAdapter(Context context) {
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
            // Reads the same "boyut" preference, so both grids share one cell size.
            int size = cezimsedde.preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Same order as images here: position 0 shows sed5 and plays sed5.
                            Integer[] mp3s = { R.raw.sed5, R.raw.sed4, R.raw.sed3, R.raw.sed2, R.raw.sed1, R.raw.sed10, R.raw.sed9, R.raw.sed8, R.raw.sed7, R.raw.sed6, R.raw.sed15, R.raw.sed14, R.raw.sed13, R.raw.sed12, R.raw.sed11 };
                            // This is the same static player the other grid uses, so a tap here
                            // also stops a clip started from the Cezim grid.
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
                                    // Consumes every key, as in CezimAdapter.
                                    return true;
                                }

                                @Override
                                public boolean onTouchEvent(MotionEvent event) {
                                    dismiss();
                                    return true;
                                }
                            };

                            // Features must be requested before the content is set, as in the
                            // other adapter.
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.setContentView(R.layout.resim_buyut);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));
                            TextView txt = dialog.findViewById(R.id.buyutTxt);
                            // The title marks this dialog as the Şedde one.
                            txt.setText("Şedde");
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
            // The cell shows the same drawable that the dialog enlarges for this position.
            imageView.setImageResource(images[position]);
            return imageView;
        }
    }
}
