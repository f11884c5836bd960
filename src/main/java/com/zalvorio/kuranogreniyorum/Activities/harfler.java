/*
 * Shows a grid of letter images and, on a tap, plays the matching audio clip and opens that image
 * enlarged in a full-screen dialog. onCreate loads the preferences into the static MyPref, stops
 * any leftover clip and wires the bottom buttons. onResume then attaches a fresh ImageAdapter
 * whose getView reads MyPref, so onCreate must have run first. Cell size and column count come
 * from the "boyut" and "sayi" preferences. One static MediaPlayer serves both the grid taps and
 * the top image, and each new clip releases the previous player before the next is created.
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

public class harfler extends AppCompatActivity {

    /**
     * Static so the static ImageAdapter can read it without a reference to the activity; it stays
     * null until onCreate assigns it.
     */
    public static SharedPreferences MyPref;
    GridView gridView;

    /**
     * Only one clip plays at a time: every tap releases this player and points the field at a new
     * one created for the chosen raw resource.
     */
    public static MediaPlayer player = new MediaPlayer();
    public static class ImageAdapter extends BaseAdapter {
        /**
         * Display order of the cells. Index i here must pair with index i of mpIds in the click
         * handler, e.g. position 4 shows R.drawable.elif and plays R.raw.elif. Adding or moving an
         * entry needs the same change there, with both arrays at 29 entries.
         */
        public Integer[] mThumbIds = {
                R.drawable.cim,
                R.drawable.se,
                R.drawable.te
                ,R.drawable.be,
                R.drawable.elif,
                R.drawable.ra,
                R.drawable.zel,
                R.drawable.dal,
                R.drawable.hi,
                R.drawable.ha,
                R.drawable.dad,
                R.drawable.sad,
                R.drawable.sinnoktali,
                R.drawable.sin,
                R.drawable.ze,
                R.drawable.fe,
                R.drawable.gayin,
                R.drawable.ayin,
                R.drawable.zi,
                R.drawable.ti,
                R.drawable.nun,
                R.drawable.mim,
                R.drawable.lam,
                R.drawable.kef,
                R.drawable.kaf,
                R.drawable.ye,
                R.drawable.lamelif,
                R.drawable.he,
                R.drawable.vav
        };
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return mThumbIds.length;
        }

        public Object getItem(int position) {
            return mThumbIds[position];
        }

        /**
         * Every item reports id 0, so ids cannot tell cells apart; cells are told apart by
         * position alone.
         */
        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cell edge in pixels from "boyut"; if the key was never stored it is 0 and cells are
            // zero-sized. It is read on every bind, so a new value shows once the grid rebinds.
            int size = MyPref.getInt("boyut", 0);
            ImageView imageView = new ImageView(mContext);

            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The padding sits inside the size-by-size cell, so the picture gets size minus 16 px
            // per side pair, e.g. 200 gives 184.
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built on each click in the same order as mThumbIds, so the captured position
                    // selects the sound for the tapped cell.
                    Integer[] mpIds = {

                            R.raw.cim,
                            R.raw.se,
                            R.raw.te
                            ,R.raw.be,
                            R.raw.elif,
                            R.raw.ra,
                            R.raw.zel,
                            R.raw.dal,
                            R.raw.hi,
                            R.raw.ha,
                            R.raw.dad,
                            R.raw.sad,
                            R.raw.sinnoktali,
                            R.raw.sin,
                            R.raw.ze,
                            R.raw.fe,
                            R.raw.gayin,
                            R.raw.ayin,
                            R.raw.zi,
                            R.raw.ti,
                            R.raw.nun,
                            R.raw.mim,
                            R.raw.lam,
                            R.raw.kef,
                            R.raw.kaf,
                            R.raw.ye,
                            R.raw.lamelif,
                            R.raw.he,
                            R.raw.vav
                    };
                    // Releasing first stops and frees any clip still playing, whether started from
                    // a cell or from the top image, before the field is replaced.
                    player.release();
                    player = MediaPlayer.create(mContext, mpIds[position]);
                    player.start();
                    // Both overrides return true, so the event is consumed. onTouchEvent only
                    // receives touches that no view inside the dialog handled, so taps on the
                    // close button go to its own listener.
                    final Dialog dialog = new Dialog(mContext){
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if( keyCode != KeyEvent.KEYCODE_DPAD_LEFT )
                                dismiss(); // any key except d-pad left dismisses our dialog
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent( MotionEvent event ){
                            dismiss(); // on any touch dismiss dialog
                            return true;
                        }
                    };
                    // requestFeature has to come before setContentView; window features cannot be
                    // requested once content has been set.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // Transparent window background, so only the views of resim_buyut are drawn
                    // and not the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Kur'an Harfleri");
                    ImageView pic = (ImageView) dialog.findViewById(R.id.buyutimg);

                    // Uses the same captured position as the sound, so the enlarged image matches
                    // the tapped cell.
                    pic.setImageResource(mThumbIds[position]);
                    View button = dialog.findViewById(R.id.close_button);
                    button.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            imageView.setImageResource(mThumbIds[position]);
            return imageView;
        }
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.harfler);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView besmelePic = (ImageView) findViewById(R.id.imageView1);
        View include = findViewById(R.id.harfler_include);

        Button leftButton = (Button)include.findViewById(R.id.left_button);
        Button middleButton = (Button) include.findViewById(R.id.middle_button);
        Button rightButton = (Button) include.findViewById(R.id.right_button);

        // The shared bottom bar has three buttons. This screen hides the middle one and gives the
        // left one its own label.
        middleButton.setVisibility(View.GONE);
        leftButton.setText("T\u00fcm Dersler");

        // Must be assigned before onResume builds the adapter, whose getView dereferences it.
        MyPref = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        gridView = (GridView) findViewById(R.id.gridView1);
        // Because player is static, a clip started by an earlier instance of this screen may still
        // be playing; this stops it when the screen opens again.
        player.release();

        SharedPreferences.Editor editor = MyPref.edit();
        // Records this screen's fully qualified class name under LAST_ACTIVITY; apply writes in
        // the background without blocking onCreate.
        editor.putString("LAST_ACTIVITY", harfler.class.getName());
        editor.apply();

        besmelePic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                player.release();
                player = MediaPlayer.create(getApplicationContext(), R.raw.besmele);
                player.start();
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only closes this screen, returning to whatever is below it in the back stack.
                harfler.this.finish();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing first takes this screen off the back stack, so backing out of the next
                // screen does not come back here. The custom action string is resolved through
                // intent filters.
                harfler.this.finish();
                Intent intent = new Intent("android.intent.action.KURANSONORTBAS");
                startActivity(intent);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        inflater.inflate(R.menu.education_menu, menu);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)  {
        switch (item.getItemId()){
            // The settings item returns true to mark it handled; any other item is passed to the
            // superclass.
            case R.id.action_eduSettings:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on every resume forces a rebind, so "boyut" and "sayi" are read again
        // after returning, for instance from SettingsActivity.
        gridView.setAdapter(new ImageAdapter(this));
        // Column count from "sayi", which is 0 when the key is absent.
        gridView.setNumColumns(MyPref.getInt("sayi",0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }

}
