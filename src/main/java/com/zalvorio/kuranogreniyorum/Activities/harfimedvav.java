/*
 * Shows a fixed grid of 35 images in which a tap plays the matching sound and shows the image
 * enlarged, with three bottom buttons that close this screen and may open a neighbouring one by
 * intent action. onCreate loads the shared preference file into the static preferences field and
 * stores this class name as LAST_ACTIVITY. onResume then attaches a new VavImageAdapter and sets
 * the column count, and both depend on onCreate having set preferences. All clips go through one
 * static MediaPlayer for this class, which is replaced on each tap and released in onCreate and
 * onDestroy.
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

public class harfimedvav extends AppCompatActivity {

    GridView gridView;
    /**
     * Shared by every instance of this class and by its adapter; each tap swaps in a new player,
     * and onCreate and onDestroy release the current one.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set in onCreate before onResume or getView can run, and read by both of them.
     */
    public static SharedPreferences preferences;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harfimedvav);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The boyut and sayi values read later come from this same private file.
        preferences = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        gridView = findViewById(R.id.grid_hmedvav);
        // Records the full class name under LAST_ACTIVITY, and apply() saves it in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LAST_ACTIVITY", harfimedvav.class.getName());
        editor.apply();

        View includedLayout = findViewById(R.id.hmedvav_include);
        final Button button1 = includedLayout.findViewById(R.id.left_button);
        final Button button2 = includedLayout.findViewById(R.id.middle_button);
        final Button button3 = includedLayout.findViewById(R.id.right_button);
        // Stops any clip an earlier instance of this class left playing in the static player, so
        // the screen opens silent.
        mediaPlayer.release();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so the next line still starts the new screen,
                // and Back from there skips this one.
                finish();
                // Opens whichever activity handles the KURANHMEDYE action.
                startActivity(new Intent("android.intent.action.KURANHMEDYE"));
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen only, showing the one beneath it.
                finish();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Opens whichever activity handles the KURANMEDCEKER action, after finishing this
                // one.
                startActivity(new Intent("android.intent.action.KURANMEDCEKER"));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);
        // true makes the education_menu items visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item opens SettingsActivity, and any other item is left to the superclass.
        if (id == R.id.action_eduSettings) {
            Intent toSettingsActivity = new Intent(getApplicationContext(),SettingsActivity.class);
            startActivity(toSettingsActivity);
            return true;
        }
       return super.onOptionsItemSelected(item);
    }

    /**
     * Inner adapter whose position indexes both imageIds and the sesler clips; it uses the
     * activity's static preferences and mediaPlayer.
     */
    public class VavImageAdapter extends BaseAdapter {
        private Context context;

        /**
         * Position order matters: each row of five counts down, so index 0 is hv5 and index 4 is
         * hv1. With sayi set to 5, hv1 fills the rightmost cell of the top row. sesler below must
         * keep this same order.
         */
        public Integer[] imageIds = new Integer[]{

                R.drawable.hv5, R.drawable.hv4, R.drawable.hv3, R.drawable.hv2, R.drawable.hv1,
                R.drawable.hv10, R.drawable.hv9, R.drawable.hv8, R.drawable.hv7, R.drawable.hv6,
                R.drawable.hv15, R.drawable.hv14, R.drawable.hv13, R.drawable.hv12, R.drawable.hv11,
                R.drawable.hv20, R.drawable.hv19, R.drawable.hv18, R.drawable.hv17, R.drawable.hv16,
                R.drawable.hv25, R.drawable.hv24, R.drawable.hv23, R.drawable.hv22, R.drawable.hv21,
                R.drawable.hv30, R.drawable.hv29, R.drawable.hv28, R.drawable.hv27, R.drawable.hv26,
                R.drawable.hv35, R.drawable.hv34, R.drawable.hv33, R.drawable.hv32, R.drawable.hv31,

        };

        public VavImageAdapter(Context c){
            context = c;
        }

        @Override
        public int getCount() {
            // 35 cells; with sayi 7 the grid has 5 rows.
            return imageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return imageIds[position];
        }

        @Override
        public long getItemId(int position) {
            // The same id 0 for every position, and no code in this class asks for ids.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Read on each call, so size changes apply whenever the grid rebuilds; a missing key
            // gives 0.
            int sizeOfImage = preferences.getInt("boyut", 0);

            ImageView imageView = new ImageView(context);
            // Square cell sized in pixels; padding of 8 on each side leaves boyut minus 16, so
            // boyut 160 shows a 144-pixel picture.
            imageView.setLayoutParams(new GridView.LayoutParams(sizeOfImage, sizeOfImage));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            // position is final, so each cell's listener keeps its own index.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same order as imageIds, where index 5r+c holds number 5r+5-c; for example,
                    // position 12 (r=2, c=2) shows hv13 and plays raw hv13.
                    Integer[] sesler = new Integer[]{

                            R.raw.hv5, R.raw.hv4, R.raw.hv3, R.raw.hv2, R.raw.hv1,
                            R.raw.hv10, R.raw.hv9, R.raw.hv8, R.raw.hv7, R.raw.hv6,
                            R.raw.hv15, R.raw.hv14, R.raw.hv13, R.raw.hv12, R.raw.hv11,
                            R.raw.hv20, R.raw.hv19, R.raw.hv18, R.raw.hv17, R.raw.hv16,
                            R.raw.hv25, R.raw.hv24, R.raw.hv23, R.raw.hv22, R.raw.hv21,
                            R.raw.hv30, R.raw.hv29, R.raw.hv28, R.raw.hv27, R.raw.hv26,
                            R.raw.hv35, R.raw.hv34, R.raw.hv33, R.raw.hv32, R.raw.hv31

                    };

                    // The old player is released before the new one is made, so two clips never
                    // overlap; create hands back a prepared player ready for start.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, sesler[position]);
                    mediaPlayer.start();


                    // Each key except DPAD_LEFT, Back included, dismisses the dialog, and
                    // returning true keeps every key from the activity; a touch not taken by a
                    // view dismisses too.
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

                    // requestFeature has to come before setContentView, because Android throws
                    // once content exists.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.resim_buyut);
                    // The transparent background leaves only the layout's own views visible over
                    // the grid.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView textView = dialog.findViewById(R.id.buyutTxt);
                    textView.setText("Harf-i Med Vav");
                    ImageView imageView = dialog.findViewById(R.id.buyutimg);
                    // The same index as the tapped cell, so the large image matches the thumbnail.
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

            // Under CENTER_CROP the picture fills the square and its overflow is cut off.
            imageView.setImageResource(imageIds[position]);
            return imageView;
        }
    }


    @Override
    public void onResume(){
        super.onResume();

        // Rebuilt on every resume, so boyut and sayi changed in SettingsActivity are picked up on
        // return.
        gridView.setAdapter(new VavImageAdapter(this));
        // 0 is used if sayi has not been stored.
        gridView.setNumColumns(preferences.getInt("sayi", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        mediaPlayer.release();
    }

}
