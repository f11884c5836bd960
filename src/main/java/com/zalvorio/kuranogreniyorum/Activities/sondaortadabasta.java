/*
 * Shows a grid of 29 images; a tap plays the clip at the same index and opens a full-screen dialog
 * with a larger picture of that entry. onCreate records this screen's class name in the private
 * preferences, releases any clip still held by the shared static player, and wires three bottom
 * buttons. On every resume a new ImageAdapter is attached and the column count is read from
 * preferences, so the layout follows the values stored at that moment. The adapter reads three
 * parallel arrays with the same position, thumbnails, sounds and enlargedImages, so their order
 * and length must stay matched.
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

public class sondaortadabasta extends AppCompatActivity {

    /**
     * Static so the nested adapter can read it from getView. It is reassigned from MY_SHARED_PREF
     * in every onCreate, and that must happen before onResume attaches the adapter.
     */
    public static SharedPreferences preferences;
    /**
     * One player shared by every instance of this class. Each tap releases it and assigns a new
     * clip, so this field holds at most one clip at a time.
     */
    public static MediaPlayer player = new MediaPlayer();
    GridView gridView;

    @SuppressLint("UseSparseArrays")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sonortbas);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences = getSharedPreferences("MY_SHARED_PREF", AppCompatActivity.MODE_PRIVATE);
        gridView = findViewById(R.id.gridsonortbas);
        View include = findViewById(R.id.bastaortadasonda_include);
        Button btnPrev = include.findViewById(R.id.left_button);
        Button btnMenu = include.findViewById(R.id.middle_button);
        Button btnNext = include.findViewById(R.id.right_button);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores this class's fully qualified name under LAST_ACTIVITY. apply writes it
        // asynchronously, so the UI thread does not wait on disk.
        editor.putString("LAST_ACTIVITY", sondaortadabasta.class.getName());
        editor.apply();
        // Frees a clip that an earlier instance may have left in the shared static player, before
        // any tap here creates a new one.
        player.release();

        // finish runs before the next screen starts, so this screen leaves the back stack and Back
        // from the new screen does not return here. The target is chosen by the system from its
        // action string alone.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANHARFLER"));

            }
        });
        // Only finishes, so the user returns to whatever activity lay below this one.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent("android.intent.action.KURANUSTUN"));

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
            // The settings screen opens on top without finishing this one, so onResume runs again
            // when it closes.
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }
    }


    /**
     * Rebuilds the adapter and rereads sayi each time the screen returns to the foreground, so
     * values stored under sayi and boyut while it was hidden take effect. If no sayi value has
     * been stored, 0 is passed.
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
     * Position i indexes thumbnails, the sounds array in the click handler and enlargedImages
     * alike. Adding, removing or reordering an entry in one array means doing the same in all
     * three, which hold 29 entries each.
     */
    public class ImageAdapter extends BaseAdapter {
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
            // Cell edge in pixels, read again on each call, with 0 when nothing is stored. For
            // example, a stored 200 gives 200 by 200 cells, with the picture cropped to fill the
            // space inside 8 pixels of padding.
            int x=preferences.getInt("boyut",0);
            // A new view is built on every call rather than reusing convertView, so each view's
            // listener captures its own final position.
            ImageView imageView = new ImageView(context);

            imageView.setLayoutParams(new GridView.LayoutParams(x, x));

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Entry i is the clip for thumbnails[i]. For example, a tap on position 8
                    // plays R.raw.elif and shows R.drawable.belif in the dialog.
                    final Integer[] sounds = {R.raw.zel,R.raw.dal,R.raw.hi,R.raw.ha,R.raw.cim,R.raw.se,R.raw.te,R.raw.be,R.raw.elif,R.raw.gayin,R.raw.ayin,R.raw.zi,R.raw.ti,R.raw.dad,R.raw.sad,R.raw.sinnoktali,R.raw.sin,R.raw.ze,R.raw.ra,R.raw.ye,R.raw.lamelif,R.raw.he,R.raw.vav,R.raw.nun,R.raw.mim,R.raw.lam,R.raw.kef,R.raw.kaf,R.raw.fe};
                    // Releasing before reassigning frees the previous clip, because the old object
                    // can no longer be reached once the field points at the new one.
                    player.release();
                    player = MediaPlayer.create(context, sounds[position]);
                    player.start();

                    // Any key except D-pad left, and any touch that no view inside the dialog
                    // consumes, dismisses it. Both handlers return true, so D-pad left is consumed
                    // and does nothing.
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
                    // The title feature has to be requested before setContentView below, or the
                    // framework throws. Keep this order.
                    yourDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    yourDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    yourDialog.setContentView(R.layout.resim_buyut);
                    // A transparent window background lets the screen behind show around the
                    // dialog layout.
                    yourDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    final TextView buyutText = (TextView) yourDialog.findViewById(R.id.buyutTxt);
                    buyutText.setText("Kur'an Harfleri Sonda - Ortada - Başta");

                    final ImageView imageImg = (ImageView)yourDialog.findViewById(R.id.buyutimg);
                    // Unlike the grid cell, the dialog shows the separate larger drawable at the
                    // same index.
                    imageImg.setImageResource(enlargedImages[position]);

                    // The close button only dismisses the dialog. The clip keeps playing until the
                    // next tap or onDestroy releases the player.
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

            imageView.setImageResource(thumbnails[position]);
            return imageView;
        }
        /**
         * Larger pictures for the dialog, index-aligned with thumbnails and sounds.
         */
        public Integer[] enlargedImages={R.drawable.bzel,R.drawable.bdal,R.drawable.bhi,R.drawable.bha,R.drawable.bcim,R.drawable.bse,R.drawable.bte,R.drawable.bbe,R.drawable.belif,R.drawable.bgayin,R.drawable.bayin,R.drawable.bzi,R.drawable.bti,R.drawable.bdad,R.drawable.bsad,R.drawable.bsinn,R.drawable.bsin,R.drawable.bze,R.drawable.bra,R.drawable.bye,R.drawable.blamelif,R.drawable.bhe,R.drawable.bvav,R.drawable.bnun,R.drawable.bmim,R.drawable.blam,R.drawable.bkef,R.drawable.bkaf,R.drawable.bfe};
        // references to our images
        public Integer[] thumbnails = {R.drawable.bzel2,R.drawable.bdal2,R.drawable.bhi2,R.drawable.bha2,R.drawable.bcim2,R.drawable.bse2,R.drawable.bte2,R.drawable.bbe2,R.drawable.belif2,R.drawable.bgayin2,R.drawable.bayin2,R.drawable.bzi2,R.drawable.bti2,R.drawable.bdad2,R.drawable.bsad2,R.drawable.bsinn2,R.drawable.bsin2,R.drawable.bze2,R.drawable.bra2,R.drawable.bye2,R.drawable.blamelif2,R.drawable.bhe2,R.drawable.bvav2,R.drawable.bnun2,R.drawable.bmim2,R.drawable.blam2,R.drawable.bkef2,R.drawable.bkaf2,R.drawable.bfe2};
    }
}
