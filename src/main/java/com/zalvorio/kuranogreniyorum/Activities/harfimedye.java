/*
 * Shows a fixed grid of 35 images in which a tap plays the matching sound and shows the image
 * enlarged; three bottom buttons close this screen and may open a neighbouring one by intent
 * action. onCreate loads the shared preference file into the static preferences field and writes
 * this class name as LAST_ACTIVITY. Each onResume sets a new YeImageAdapter and the column count,
 * and both read preferences that onCreate must already have set. One static MediaPlayer per class
 * plays the clips; every tap releases and replaces it, and onCreate and onDestroy release it too.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

public class harfimedye extends AppCompatActivity {

    GridView gridView;
    /**
     * One player for every instance of this class and its adapter; taps replace the object, and
     * onCreate and onDestroy release the current one.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Assigned in onCreate, then read by onResume and by the adapter's getView, which Android
     * calls only afterwards.
     */
    public static SharedPreferences preferences;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harfimedye);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This private file also supplies boyut and sayi for the grid.
        preferences = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid_hmedye);
        // Saves the full class name under LAST_ACTIVITY, and apply() writes it without blocking.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", harfimedye.class.getName());
        editor.apply();

        View includedLayout = findViewById(R.id.hmedye_include);
        final Button button1 = includedLayout.findViewById(R.id.left_button);
        final Button button2 = includedLayout.findViewById(R.id.middle_button);
        final Button button3 = includedLayout.findViewById(R.id.right_button);
        // Ends any clip an earlier instance of this class left in the static player, so the screen
        // opens silent.
        mediaPlayer.release();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close only takes effect after this handler returns, so startActivity still
                // runs, and Back from the new screen skips this one.
                finish();
                // Opens whichever activity is bound to the KURANHMEDELIF action.
                startActivity(new Intent("android.intent.action.KURANHMEDELIF"));
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only, which reveals the screen under this one.
                finish();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Opens whichever activity is bound to the KURANHMEDVAV action, after finishing
                // this one.
                startActivity(new Intent("android.intent.action.KURANHMEDVAV"));
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);
        // Returning true displays the inflated items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled here, and everything else goes to the superclass.
        if (id == R.id.action_eduSettings) {
            Intent toSettingsActivity = new Intent(getApplicationContext(),SettingsActivity.class);
            startActivity(toSettingsActivity);
            return true;
        }
       return super.onOptionsItemSelected(item);
    }

    /**
     * Inner adapter in which one position indexes both imageIds and the sesler clips; it reads the
     * activity's static preferences and writes its static mediaPlayer.
     */
    public class YeImageAdapter extends BaseAdapter {
        private Context context;

        /**
         * Position order matters: each row of five counts down, so index 0 is hy5 and index 4 is
         * hy1. With sayi set to 5, hy1 fills the rightmost cell of the top row. sesler below must
         * keep this same order.
         */
        public Integer[] imageIds = new Integer[]{

                R.drawable.hy5, R.drawable.hy4, R.drawable.hy3, R.drawable.hy2, R.drawable.hy1,
                R.drawable.hy10, R.drawable.hy9, R.drawable.hy8, R.drawable.hy7, R.drawable.hy6,
                R.drawable.hy15, R.drawable.hy14, R.drawable.hy13, R.drawable.hy12, R.drawable.hy11,
                R.drawable.hy20, R.drawable.hy19, R.drawable.hy18, R.drawable.hy17, R.drawable.hy16,
                R.drawable.hy25, R.drawable.hy24, R.drawable.hy23, R.drawable.hy22, R.drawable.hy21,
                R.drawable.hy30, R.drawable.hy29, R.drawable.hy28, R.drawable.hy27, R.drawable.hy26,
                R.drawable.hy35, R.drawable.hy34, R.drawable.hy33, R.drawable.hy32, R.drawable.hy31,

        };

        public YeImageAdapter(Context c){
            context = c;
        }

        @Override
        public int getCount() {
            // Always 35; with sayi 5 that is 7 rows of 5.
            return imageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return imageIds[position];
        }

        @Override
        public long getItemId(int position) {
            // Every position reports id 0, and ids are not read anywhere in this class.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Read fresh on each call, with 0 if the key is missing, so a rebuilt grid uses the
            // current size.
            int sizeOfImage = preferences.getInt("boyut", 0);
            ImageView imageView = new ImageView(context);
            // Square cell sized in pixels; 8 pixels of padding per edge leave boyut minus 16, so
            // boyut 240 shows a 224-pixel picture.
            imageView.setLayoutParams(new GridView.LayoutParams(sizeOfImage, sizeOfImage));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            // position is captured as final, so each listener plays and enlarges its own cell.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same order as imageIds, where index 5r+c holds number 5r+5-c; for example,
                    // position 34 (r=6, c=4) shows hy31 and plays raw hy31.
                    Integer[] sesler = new Integer[]{

                            R.raw.hy5, R.raw.hy4, R.raw.hy3, R.raw.hy2, R.raw.hy1,
                            R.raw.hy10, R.raw.hy9, R.raw.hy8, R.raw.hy7, R.raw.hy6,
                            R.raw.hy15, R.raw.hy14, R.raw.hy13, R.raw.hy12, R.raw.hy11,
                            R.raw.hy20, R.raw.hy19, R.raw.hy18, R.raw.hy17, R.raw.hy16,
                            R.raw.hy25, R.raw.hy24, R.raw.hy23, R.raw.hy22, R.raw.hy21,
                            R.raw.hy30, R.raw.hy29, R.raw.hy28, R.raw.hy27, R.raw.hy26,
                            R.raw.hy35, R.raw.hy34, R.raw.hy33, R.raw.hy32, R.raw.hy31

                    };

                    // Releasing the old player first stops its clip; create returns it prepared,
                    // so start needs no prepare call.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, sesler[position]);
                    mediaPlayer.start();


                    // Every key but DPAD_LEFT, Back included, dismisses the dialog, and true stops
                    // each key from reaching the activity; a touch that no view handles dismisses
                    // as well.
                    final Dialog dialog = new Dialog(context) {

                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if(keyCode != KeyEvent.KEYCODE_DPAD_LEFT)
                            {
                                dismiss();
                            }
                            return true;
                        }

                        @Override
                        public boolean onTouchEvent(@NonNull MotionEvent event) {
                            dismiss();
                            return true;
                        }

                    };


                    // Must come before setContentView, or Android throws because content was
                    // already added.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // The transparent background shows only the layout's own views over the grid.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView textView = dialog.findViewById(R.id.buyutTxt);
                    textView.setText("Harf-i Med Ye");
                    ImageView imageView = dialog.findViewById(R.id.buyutimg);
                    // The same index as the tapped cell keeps the enlarged image in step with it.
                    imageView.setImageResource(imageIds[position]);

                    View dialogButton = dialog.findViewById(R.id.close_button);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();


                }
            });

            // CENTER_CROP scales the picture to fill the square and trims the overflow.
            imageView.setImageResource(imageIds[position]);
            return imageView;
        }
    }


    @Override
    public void onResume(){
        super.onResume();

        // A fresh adapter on each resume applies boyut and sayi changed in SettingsActivity.
        gridView.setAdapter(new YeImageAdapter(this));
        // Falls back to 0 when sayi has never been stored.
        gridView.setNumColumns(preferences.getInt("sayi", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

}
