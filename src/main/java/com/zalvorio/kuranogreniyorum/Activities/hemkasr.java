/*
 * Shows two grids of images, one for hemze and one for kasr. Tapping any cell plays that cell's
 * audio clip and opens the image enlarged in a full-screen dialog titled after its grid. Each grid
 * has its own inner adapter holding parallel image and sound arrays, and both adapters read the
 * cell size from the static MyPref and share the one static MediaPlayer. A tap in either grid
 * stops a clip started from the other. onCreate must assign MyPref before onResume attaches the
 * adapters. The three bottom buttons close the screen, and the left and right ones also start the
 * neighbouring screens through implicit intent actions.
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

public class hemkasr extends AppCompatActivity {
    /**
     * Assigned in onCreate; both inner adapters read it from getView, so it must be set before the
     * grids bind.
     */
    public static SharedPreferences MyPref;
    GridView hemzeGrid, kasrGrid;
    /**
     * Shared by both grids. Each tap releases it and replaces it, so at most one clip from this
     * screen plays at a time.
     */
    public static MediaPlayer player = new MediaPlayer();

    /**
     * Inner class, so it reaches the outer static MyPref and player directly. Its structure
     * matches KasrImageAdapter, so a change to the shared behaviour has to be made in both.
     */
    public class HemzeImageAdapter extends BaseAdapter {
        /**
         * Entries run in descending groups of five: hem5 to hem1, then hem10 to hem6. mpIds must
         * follow the same order, e.g. position 5 shows R.drawable.hem10 and plays R.raw.hem10.
         */
        public Integer[] mThumbIds = {
                R.drawable.hem5,
                R.drawable.hem4,
                R.drawable.hem3
                ,R.drawable.hem2,
                R.drawable.hem1,
                R.drawable.hem10,
                R.drawable.hem9,
                R.drawable.hem8,
                R.drawable.hem7,
                R.drawable.hem6
        };
        private Context mContext;

        public HemzeImageAdapter(Context c) {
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
            // Cell edge in pixels from "boyut"; it is 0 if the key was never stored. The kasr grid
            // reads the same key, so both grids share one cell size.
            int size = MyPref.getInt("boyut", 0);
            ImageView imageView = new ImageView(mContext);

            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must mirror mThumbIds entry for entry, 10 each, because the captured
                    // position indexes both.
                    Integer[] mpIds = {
                            R.raw.hem5,
                            R.raw.hem4,
                            R.raw.hem3
                            ,R.raw.hem2,
                            R.raw.hem1,
                            R.raw.hem10,
                            R.raw.hem9,
                            R.raw.hem8,
                            R.raw.hem7,
                            R.raw.hem6
                    };
                    // Releasing before creating stops any clip still playing from either grid,
                    // then the field is pointed at the new player.
                    player.release();
                    player = MediaPlayer.create(mContext, mpIds[position]);
                    player.start();
                    // Both handlers return true, consuming the event. onTouchEvent only receives
                    // touches left unhandled by the dialog's views, so the close button keeps its
                    // own listener.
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
                    // Must precede setContentView, because window features cannot be requested
                    // after content is set.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // Transparent background, so only the resim_buyut views are drawn rather than
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    // The title names the grid the image came from; the kasr adapter sets its own
                    // text.
                    buyutText.setText("Hemze");
                    ImageView pic = (ImageView) dialog.findViewById(R.id.buyutimg);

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

    /**
     * Same flow as HemzeImageAdapter, but with its own image and sound arrays and dialog title.
     */
    public class KasrImageAdapter extends BaseAdapter {
        /**
         * Also descending groups of five, k5 to k1 and then k10 to k6. Position 0 shows
         * R.drawable.k5 and, through mpIds, plays R.raw.k5.
         */
        public Integer[] mThumbIds = {
                R.drawable.k5,
                R.drawable.k4,
                R.drawable.k3,
                R.drawable.k2,
                R.drawable.k1,
                R.drawable.k10,
                R.drawable.k9,
                R.drawable.k8,
                R.drawable.k7,
                R.drawable.k6
        };
        private Context mContext;

        public KasrImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return mThumbIds.length;
        }

        public Object getItem(int position) {
            return mThumbIds[position];
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {
            int size = MyPref.getInt("boyut", 0);
            ImageView imageView = new ImageView(mContext);

            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parallel to mThumbIds; reordering one without the other makes a cell play
                    // another cell's sound.
                    Integer[] mpIds = {
                            R.raw.k5,
                            R.raw.k4,
                            R.raw.k3,
                            R.raw.k2,
                            R.raw.k1,
                            R.raw.k10,
                            R.raw.k9,
                            R.raw.k8,
                            R.raw.k7,
                            R.raw.k6
                    };
                    // Because the player is shared, tapping a kasr cell cuts off a hemze clip that
                    // is still playing.
                    player.release();
                    player = MediaPlayer.create(mContext, mpIds[position]);
                    player.start();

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
                    // Same ordering rule as in the hemze dialog: the feature request has to come
                    // before the content view.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView buyutText = (TextView) dialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Med Kasr");
                    ImageView pic = (ImageView) dialog.findViewById(R.id.buyutimg);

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

        this.setContentView(R.layout.hemkasr);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set before onResume, which attaches adapters that read it during binding.
        MyPref = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);

        hemzeGrid = (GridView) findViewById(R.id.grid_hemze);
        kasrGrid = (GridView) findViewById(R.id.grid_kasr);

        SharedPreferences.Editor editor = MyPref.edit();
        // Stores this screen's fully qualified class name under LAST_ACTIVITY; apply writes in the
        // background.
        editor.putString("LAST_ACTIVITY", hemkasr.class.getName());
        editor.apply();

        View include = findViewById(R.id.hemkasr_include);
        Button leftButton = (Button) include.findViewById(R.id.left_button);
        Button middleButton = (Button) include.findViewById(R.id.middle_button);
        Button rightButton = (Button) include.findViewById(R.id.right_button);

        // The static player may still hold a clip from an earlier instance of this screen;
        // releasing stops it on entry.
        player.release();

        // Finishing before starting the next screen keeps this one off the back stack, so back
        // from the next screen skips it.
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hemkasr.this.finish();
                Intent intent = new Intent("android.intent.action.KURANZAMIRLAFZATULLAH");
                startActivity(intent);
            }
        });

        // The middle button only closes this screen, going back to whatever is below it.
        middleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hemkasr.this.finish();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hemkasr.this.finish();
                // The right button leads to a different action than the left; both are resolved
                // through intent filters.
                Intent intent = new Intent("android.intent.action.KURANKAMHUR");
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
            // The settings item is handled here and returns true; every other item goes to the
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
        // Fresh adapters on each resume make both grids rebind, so "boyut" is read again after
        // returning from settings.
        hemzeGrid.setAdapter(new HemzeImageAdapter(this));
        // Both grids take the same column count from "sayi", 0 when the key is absent.
        hemzeGrid.setNumColumns(MyPref.getInt("sayi",0));
        kasrGrid.setAdapter(new KasrImageAdapter(this));
        kasrGrid.setNumColumns(MyPref.getInt("sayi",0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
}
