/*
 * Shows a grid of 30 images; a tap plays the clip at the same index and enlarges that thumbnail in
 * a full-screen dialog headed "Üstün". onCreate saves this screen's name in the private
 * preferences, releases the shared static player and sets up the previous, menu and next buttons.
 * Each resume builds a new ImageAdapter and reads the column count, so stored layout values apply
 * on return. The thumbnails array and the click handler's sounds array are read with the same
 * position and must stay aligned entry by entry.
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

public class ustun extends AppCompatActivity {

    GridView gridView;

    /**
     * Static so the inner adapter's getView can read boyut. It is set in each onCreate, before
     * onResume attaches the adapter.
     */
    public static SharedPreferences preferences;

    /**
     * One player for every instance of this class. Each tap replaces it, and onCreate and
     * onDestroy release it.
     */
    public static MediaPlayer player=new MediaPlayer();

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ustun);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View include = findViewById(R.id.ustun_include);
        Button btnPrev = include.findViewById(R.id.left_button);
        Button btnMenu = include.findViewById(R.id.middle_button);
        Button btnNext = include.findViewById(R.id.right_button);
        // Must be assigned before the editor below is created and before onResume reads from it.
        preferences = getSharedPreferences("MY_SHARED_PREF", AppCompatActivity.MODE_PRIVATE);
        gridView = (GridView) findViewById(R.id.grid_ustun);

        SharedPreferences.Editor editor = preferences.edit();
        // Records this class's fully qualified name under LAST_ACTIVITY. apply commits it in the
        // background.
        editor.putString("LAST_ACTIVITY", ustun.class.getName());
        editor.apply();
        player.release();


        // finish comes first so this screen is not left on the back stack. The previous screen is
        // reached by its action string only.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANSONORTBAS"));
            }
        });
        // Just closes this screen, returning to the activity underneath.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Same pattern as the previous button, with the action string for the next screen.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANESRE"));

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
            // Settings opens on top, and the values it leaves stored are read again in onResume.
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }
    }

    /**
     * Builds a new adapter and reapplies sayi on each return to the foreground. A missing sayi
     * value gives 0 columns.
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
     * Thumbnails are grouped in fives, each group reversed: position 0 is u5, position 4 is u1 and
     * position 5 is u10. If sayi holds 5, each grid row shows one group.
     */
    public class ImageAdapter extends BaseAdapter {
        // references to our images
        public Integer[] thumbnails = {R.drawable.u5,R.drawable.u4,R.drawable.u3,R.drawable.u2,R.drawable.u1,R.drawable.u10,R.drawable.u9,R.drawable.u8,R.drawable.u7,R.drawable.u6,R.drawable.u15,R.drawable.u14,R.drawable.u13,R.drawable.u12,R.drawable.u11,R.drawable.u20,R.drawable.u19,R.drawable.u18,R.drawable.u17,R.drawable.u16,R.drawable.u25,R.drawable.u24,R.drawable.u23,R.drawable.u22,R.drawable.u21,R.drawable.u30,R.drawable.u29,R.drawable.u28,R.drawable.u27,R.drawable.u26};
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
            // Side length in pixels from boyut, read per call, with 0 if unset. For example, 180
            // gives 180 by 180 cells with 8 pixels of padding on every side.
            int x=preferences.getInt("boyut",0);
            // Built new on each call, never taken from convertView, so each listener holds its own
            // position.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(x, x));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same order as thumbnails. For example, position 9 plays R.raw.u6 beside the
                    // u6 image.
                    final Integer[] sounds={R.raw.u5,R.raw.u4,R.raw.u3,R.raw.u2,R.raw.u1,R.raw.u10,R.raw.u9,R.raw.u8,R.raw.u7,R.raw.u6,R.raw.u15,R.raw.u14,R.raw.u13,R.raw.u12,R.raw.u11,R.raw.u20,R.raw.u19,R.raw.u18,R.raw.u17,R.raw.u16,R.raw.u25,R.raw.u24,R.raw.u23,R.raw.u22,R.raw.u21,R.raw.u30,R.raw.u29,R.raw.u28,R.raw.u27,R.raw.u26};
                    // Release precedes the assignment, so the previous clip is freed while it is
                    // still reachable.
                    player.release();
                    player= MediaPlayer.create(context,sounds[position]);
                    player.start();
                    // Any key except D-pad left, and any touch not handled by a view inside the
                    // dialog, dismisses it. True is always returned, so these events stop here.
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
                    // Feature requests are only accepted before setContentView, so this line must
                    // stay above that call.
                    yourDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    yourDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    yourDialog.setContentView(R.layout.resim_buyut);
                    yourDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    final TextView buyutText = (TextView) yourDialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Üstün");

                    final ImageView imageImg = (ImageView)yourDialog.findViewById(R.id.buyutimg);
                    // Shows the same drawable as the grid cell, scaled by the dialog layout.
                    imageImg.setImageResource(thumbnails[position]);

                    // Closing the dialog does not stop the clip. Only the next tap or onDestroy
                    // releases the player.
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

            // Sets the cell image at the same position the listener above captured.
            imageView.setImageResource(thumbnails[position]);
            return imageView;
        }
    }
}
