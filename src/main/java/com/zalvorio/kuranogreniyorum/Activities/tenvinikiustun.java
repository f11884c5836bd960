/*
 * Shows a grid of 30 images; a tap plays the clip at the same index and enlarges that same
 * thumbnail in a full-screen dialog headed "Tenvin". onCreate records this screen in the private
 * preferences, releases the shared static player and wires the previous, menu and next buttons.
 * onResume rebuilds the adapter and reads the column count each time, so stored layout values
 * apply on return. The thumbnails array and the sounds array inside the click handler are read
 * with one position, so both must list the same 30 entries in the same order.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class tenvinikiustun extends AppCompatActivity {


    GridView gridView;
    /**
     * Static so the inner adapter can read boyut. It is reassigned in each onCreate before
     * onResume first attaches the adapter.
     */
    public static SharedPreferences preferences;

    /**
     * Shared by all instances of this class, so releasing it in onCreate also stops a clip left by
     * a previous instance.
     */
    public static MediaPlayer player=new MediaPlayer();

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tenvinikiustun);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = getSharedPreferences("MY_SHARED_PREF", AppCompatActivity.MODE_PRIVATE);

        gridView = (GridView) findViewById(R.id.grid_tenvin);
        SharedPreferences.Editor editor = preferences.edit();
        // Saves this class's name under LAST_ACTIVITY, written asynchronously by apply.
        editor.putString("LAST_ACTIVITY", tenvinikiustun.class.getName());
        editor.apply();
        View include = findViewById(R.id.tenvin_include);
        Button btnPrev = include.findViewById(R.id.left_button);
        Button btnMenu = include.findViewById(R.id.middle_button);
        Button btnNext = include.findViewById(R.id.right_button);
        player.release();

        // Finishing first keeps this screen off the back stack. The previous screen is reached by
        // its action string alone.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANIKIOTRE"));
            }
        });
        // Only closes this screen, revealing the activity beneath it.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Same pattern as the previous button, with a different action string for the next screen.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANHMEDELIF"));

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.education_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id != R.id.action_eduSettings) {
            return super.onOptionsItemSelected(item);
        } else{
            // Starts settings over this screen, and onResume rereads the stored values when it
            // returns.
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }
    }

    /**
     * Attaches a new adapter each time, so changes to sayi and boyut made while this screen was
     * hidden take effect. A missing sayi key yields 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The nested ImageAdapter declared below.
        gridView.setAdapter(new ImageAdapter(this));
        gridView.setNumColumns(preferences.getInt("sayi",0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last clip, so it does not play on after the screen is closed.
        player.release();
    }
    /**
     * Each block of five thumbnails runs backward: position 0 holds t5 and position 4 holds t1,
     * then position 5 starts the next block with t10. With five columns stored under sayi, each
     * grid row shows one block.
     */
    public class ImageAdapter extends BaseAdapter {
        // references to our images
        public Integer[] thumbnails = {R.drawable.t5,R.drawable.t4,R.drawable.t3,R.drawable.t2,R.drawable.t1,R.drawable.t10,R.drawable.t9,R.drawable.t8,R.drawable.t7,R.drawable.t6,R.drawable.t15,R.drawable.t14,R.drawable.t13,R.drawable.t12,R.drawable.t11,R.drawable.t20,R.drawable.t19,R.drawable.t18,R.drawable.t17,R.drawable.t16,R.drawable.t25,R.drawable.t24,R.drawable.t23,R.drawable.t22,R.drawable.t21,R.drawable.t30,R.drawable.t29,R.drawable.t28,R.drawable.t27,R.drawable.t26};
        private Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            return thumbnails.length;
        }

        public Object getItem(int position) {
            return thumbnails[position];
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cell width and height in pixels, taken from boyut on each call, with 0 when nothing
            // is stored. A stored 150 gives 150 by 150 cells with 8 pixels of padding.
            int x=preferences.getInt("boyut",0);
            // A fresh view per call, ignoring convertView, so each listener keeps the position it
            // was built for.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(x, x));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mirrors the thumbnails order exactly. For example, position 5 plays
                    // R.raw.t10 and shows R.drawable.t10.
                    final Integer[] sounds={R.raw.t5,R.raw.t4,R.raw.t3,R.raw.t2,R.raw.t1,R.raw.t10,R.raw.t9,R.raw.t8,R.raw.t7,R.raw.t6,R.raw.t15,R.raw.t14,R.raw.t13,R.raw.t12,R.raw.t11,R.raw.t20,R.raw.t19,R.raw.t18,R.raw.t17,R.raw.t16,R.raw.t25,R.raw.t24,R.raw.t23,R.raw.t22,R.raw.t21,R.raw.t30,R.raw.t29,R.raw.t28,R.raw.t27,R.raw.t26};
                    // Frees the previous clip before the field is overwritten, since the old
                    // player cannot be reached afterwards.
                    player.release();
                    player= MediaPlayer.create(context,sounds[position]);
                    player.start();
                    // Closes on any key other than D-pad left and on any touch not taken by a
                    // child view. Returning true consumes the event in every case.
                    final Dialog yourDialog = new Dialog(context){
                        @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                                dismiss();
                            }
                            return true;
                        }
                        @Override public boolean onTouchEvent(MotionEvent event) {
                            dismiss();
                            return true;
                        }
                    };
                    // Must come before setContentView, or requesting the window feature throws.
                    yourDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    yourDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    yourDialog.setContentView(R.layout.resim_buyut);
                    yourDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    final TextView buyutText = (TextView) yourDialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Tenvin");

                    final ImageView imageImg = (ImageView)yourDialog.findViewById(R.id.buyutimg);
                    // The dialog reuses the grid thumbnail at this position rather than a separate
                    // larger image.
                    imageImg.setImageResource(thumbnails[position]);

                    // Dismissing here leaves the clip playing until another tap or onDestroy
                    // releases it.
                    View closeButton = yourDialog.findViewById(R.id.close_button);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            yourDialog.dismiss();
                        }
                    });
                    yourDialog.show();
                }
            });

            // The thumbnail and the listener share one position, which is fixed when the view is
            // built.
            imageView.setImageResource(thumbnails[position]);
            return imageView;
        }
    }
}
