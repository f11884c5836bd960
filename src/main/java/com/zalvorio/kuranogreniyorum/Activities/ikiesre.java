/*
 * Shows a grid of thirty images and, on a tap, plays that cell's audio clip and opens the image
 * enlarged in a full-screen dialog. onCreate assigns the static MyPref, stops any leftover clip
 * and wires three bottom buttons that close the screen, with the left and right ones also opening
 * neighbouring screens. onResume attaches a fresh adapter whose getView reads cell size from
 * MyPref, so that order of calls is required. A single static MediaPlayer is released and
 * recreated on every tap, so only one clip plays at a time.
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

public class ikiesre extends AppCompatActivity {
    /**
     * Read by the inner adapter's getView; null until onCreate runs.
     */
    public static SharedPreferences MyPref;
    GridView gridView;
    /**
     * Replaced on every tap after the previous instance is released.
     */
    public static MediaPlayer player = new MediaPlayer();;

    public class IkiEsreImageAdapter extends BaseAdapter {
        /**
         * Thirty entries in descending groups of five: es5 to es1, es10 to es6, and so on up to
         * es30 to es26. mpIds must match index for index, e.g. position 10 shows R.drawable.es15
         * and plays R.raw.es15.
         */
        public Integer[] mThumbIds = {
                R.drawable.es5,
                R.drawable.es4,
                R.drawable.es3
                ,R.drawable.es2,
                R.drawable.es1,
                R.drawable.es10,
                R.drawable.es9,
                R.drawable.es8,
                R.drawable.es7,
                R.drawable.es6,
                R.drawable.es15,
                R.drawable.es14,
                R.drawable.es13,
                R.drawable.es12,
                R.drawable.es11,
                R.drawable.es20,
                R.drawable.es19,
                R.drawable.es18,
                R.drawable.es17,
                R.drawable.es16,
                R.drawable.es25,
                R.drawable.es24,
                R.drawable.es23,
                R.drawable.es22,
                R.drawable.es21,
                R.drawable.es30,
                R.drawable.es29,
                R.drawable.es28,
                R.drawable.es27,
                R.drawable.es26
        };
        private Context mContext;

        public IkiEsreImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return mThumbIds.length;
        }

        public Object getItem(int position) {
            return mThumbIds[position];
        }

        /**
         * Every item reports id 0, so cells are told apart by position alone.
         */
        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cell edge in pixels from "boyut", 0 if never stored. It is read on every bind, so a
            // changed value shows after the next rebind.
            int size = MyPref.getInt("boyut", 0);
            ImageView imageView = new ImageView(mContext);

            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as mThumbIds; the captured position indexes both arrays, so
                    // adding a cell means adding to both.
                    Integer[] mpIds = {
                            R.raw.es5,
                            R.raw.es4,
                            R.raw.es3
                            ,R.raw.es2,
                            R.raw.es1,
                            R.raw.es10,
                            R.raw.es9,
                            R.raw.es8,
                            R.raw.es7,
                            R.raw.es6,
                            R.raw.es15,
                            R.raw.es14,
                            R.raw.es13,
                            R.raw.es12,
                            R.raw.es11,
                            R.raw.es20,
                            R.raw.es19,
                            R.raw.es18,
                            R.raw.es17,
                            R.raw.es16,
                            R.raw.es25,
                            R.raw.es24,
                            R.raw.es23,
                            R.raw.es22,
                            R.raw.es21,
                            R.raw.es30,
                            R.raw.es29,
                            R.raw.es28,
                            R.raw.es27,
                            R.raw.es26
                    };
                    // Stops and frees any clip still playing before the new one is created and
                    // started.
                    player.release();
                    player = MediaPlayer.create(mContext, mpIds[position]);
                    player.start();
                    // Both handlers return true, consuming the event. onTouchEvent only sees
                    // touches no view in the dialog handled, so the close button's listener still
                    // runs.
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
                    // The feature request must come before setContentView, since window features
                    // cannot be requested once content is set.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // Transparent background, so only the resim_buyut views are drawn rather than
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("\u0130ki Esre");
                    ImageView pic = (ImageView) dialog.findViewById(R.id.buyutimg);

                    // Uses the tapped cell's position, so the enlarged image matches the sound
                    // just started.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.ikiesre);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must be set before onResume attaches the adapter that reads it.
        MyPref = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);

        gridView = (GridView) findViewById(R.id.grid_ikiesre);

        SharedPreferences.Editor editor = MyPref.edit();
        // Stores this screen's fully qualified class name under LAST_ACTIVITY; apply writes in the
        // background.
        editor.putString("LAST_ACTIVITY", ikiesre.class.getName());
        editor.apply();

        View include = findViewById(R.id.ikiesre_include);
        Button leftButton = (Button) include.findViewById(R.id.left_button);
        Button middleButton = (Button) include.findViewById(R.id.middle_button);
        Button rightButton = (Button) include.findViewById(R.id.right_button);

        // The player is static, so a clip from an earlier instance of this screen may still be
        // playing; this stops it on entry.
        player.release();

        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing first keeps this screen off the back stack, so back from the started
                // screen does not return here.
                ikiesre.this.finish();
                Intent intent = new Intent("android.intent.action.KURANCEZIMSEDDE");
                startActivity(intent);
            }
        });

        middleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only closes this screen.
                ikiesre.this.finish();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ikiesre.this.finish();
                // The implicit action is resolved through intent filters; this screen has been
                // finished just before.
                Intent intent = new Intent("android.intent.action.KURANIKIOTRE");
                startActivity(intent);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)  {

        switch (item.getItemId()){
            // The settings item returns true as handled; any other item goes to the superclass.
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
        // A new adapter on each resume forces a rebind, so cell size is read again after returning
        // from settings.
        gridView.setAdapter(new IkiEsreImageAdapter(this));
        // Column count from "sayi", 0 when the key is absent.
        gridView.setNumColumns(MyPref.getInt("sayi",0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
}
