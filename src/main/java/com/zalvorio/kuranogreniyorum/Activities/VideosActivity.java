/*
 * Plays and downloads a fixed list of lesson videos, each title paired by index with a remote URL.
 * A tap on a list row picks the URL and opens a dialog. Its play button saves the index and starts
 * the player, and its download button queues the file with the system download manager. A
 * connectivity receiver also starts the player when a connected network appears, and it shows or
 * hides the ad banner. The selected URL, the title and the progress dialog live in fields that the
 * dialog, the receivers and the loading task all share.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvorio.kuranogreniyorum.R;

/**
 * Owns the player view, the list, the banner and two dynamically registered receivers; onDestroy
 * unregisters the receivers and destroys the banner.
 */
public class VideosActivity extends AppCompatActivity {

    private static final String TAG = "RECEIVER_NETWORK";
    JzvdStd videoView;
    SharedPreferences prefs;
    LinearLayout adContainer;
    private AdView adView;
    private ProgressDialog progressDialog;
    private NetworkChangeReceiver networkReceiver;


    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;
    ListView listView;
    ArrayAdapter<String> adapter;
    /**
     * URL the next load passes to the player; onCreate replaces it with the saved entry and each
     * row tap replaces it again.
     */
    private String currentVideoUrl = "http://archive.org/download/kuranogreniyorumdavutkaya/00-Giris.mp4";

    /**
     * Row labels; entry i must describe videoUrls[i], so both arrays have to be edited together
     * and kept the same length.
     */
    private final String[] titles = {"Giriş", "1.Ders Harfler",
            "2.Ders Harflerin Çıkış Yerleri", "3.Ders Harekeler", "4.Ders Harflerin Başta Ortada Sonda Yazılışları",
            "5.Ders Kendisinden Sonrakine Bitişmeyen Harfler", "6.Ders Kalın ve İnce Harfler", "7.Ders Peltek Harfler",
            "8.Ders Cezim", "9.Ders Şedde", "10.Ders Tenvin", "11.Ders Med Harfleri",
            "12.Ders Elifin Yerini Tutan VAV ve YA Harfleri", "13.Ders Çeker", "14.Ders Meddi Tabii ve Meddi Feri",
            "15.Ders Meddi Muttasıl", "16.Ders Meddi Munfasıl", "17.Ders Meddi Lazım", "18.Ders Meddi Arız",
            "19.Ders Meddi Lin", "20.Ders İhfa", "21.Ders İzhar",
            "22.Ders İklab", "23.Ders İdğam-ı Meal Gunne", "24.Ders İdğam-ı Bila Gunne",
            "25.Ders İdğam-ı Misleyn", "26.Ders Cezimli Mimin Okunuşu",
            "27.Ders İdğam-ı Mütecaniseyn", "28.Ders İdğam-ı Mütekaribeyn", "29.Ders İdğam-ı Şemsiyye",
            "30.Ders İzhar-ı Kameriyye", "31.Ders Kalkale",
            "32.Ders Lafzatullah'ın Okunuşu", "33.Ders Zamirin Okunuşu",
            "34.Ders RA Harfinin Okunuşu", "35.Ders Sekte", "36.Ders Huruf-u Mukattaa",
            "37.Ders Vakıf Durma İşaretleri", "38.Ders Küçük NUN ile Okuma", "39.Ders Tecvid Kuralları",
            "40.Ders Tenvin ve Nun-u Sakin"
    };

    /**
     * Remote files, indexed in step with titles; a list position is used directly as an index
     * here.
     */
    private final String[] videoUrls = {"http://archive.org/download/kuranogreniyorumdavutkaya/00-Giris.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/01-Ders-Harfler.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/02-Ders-Harflerin-Cikis-Yerleri.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/03-Ders-Harekeler.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/04-Ders-Harflerin-Basta-Ortada-Sonda-Yazilislari.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/05-Ders-Kendisinden-Sonrakine-Bitismeyen-Harfler.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/06-Ders-Kalin-ve-ince-Harfler.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/07-Ders-Peltek-Harfler.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/08-Ders-Cezim.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/09-Ders-Sedde.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/10-Ders-Tenvin.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/11-Ders-Med-Harfleri.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/12-Ders-Elifin-Yerini-Tutan-VAV-ve-YA-Harfleri.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/13-Ders-Ceker.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/14-Ders-Meddi-Tabii-ve-Meddi-Feri.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/15-Ders-Meddi-Muttasil.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/16-Ders-Meddi-Munfasil.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/17-Ders-Meddi-Lazim.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/18-Ders-Meddi-Ariz.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/19-Ders-Meddi-Lin.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/20-Ders-ihfa.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/21-Ders-izhar.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/22-Ders-iklab_512kb.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/23-Ders-idgam-i-Meal-Gunne.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/24-Ders-idgam-i-Bila-Gunne.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/25-Ders-idgam-i-Misleyn.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/26-Ders-Cezimli-Mimin-Okunusu.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/27-Ders-idgam-i-Mutecanisyn.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/28-Ders-idgami-Mutekaribeyn.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/29-Ders-idgam-i-Semsiyye.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/30-Ders-izhar-i-Kameriyye.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/31-Ders-Kalkale.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/32-Ders-Lafzatullahin-Okunusu.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/33-Ders-Zamirin-Okunusu.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/34-Ders-RA-Harfinin-Okunusu.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/35-Dres-Sekte.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/36-Ders-Huruf-u-Mukattaa.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/37-Ders-Vakif-Durma-isaretleri.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/38-Ders-Kucuk-NUN-ile-Okuma.mp4", "http://archive.org/download/kuranogreniyorumdavutkaya/Tecvid-Kurallari.mp4",
            "http://archive.org/download/kuranogreniyorumdavutkaya/Tenvin-ve-Nun-u-Sakin.mp4"
    };

    /**
     * Index i is the tapped list position, used to save progress and to pick the title and URL for
     * a download; playback itself uses currentVideoUrl, which the row tap has already set.
     */
    void showVideoDialog(final int i) {

        final Dialog dialog = new Dialog(this);
        // The window feature has to be requested before setContentView, or Android refuses it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_video);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.dialog_playBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, so nothing is saved or
                // loaded.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Only a confirmed play is saved, so the next onCreate resumes with this
                    // entry, while a tap that is then dismissed does not change it.
                    editor.putInt("LAST_VIDEO_INDEX", i);
                    editor.apply();
                    // Redraws the rows so the highlight moves to the row whose text matches the
                    // activity title set by the tap.
                    adapter.notifyDataSetChanged();
                    // Shows the progress dialog, sets the player up with currentVideoUrl and then
                    // starts it.
                    new VideoLoadTask().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "İnternete bağlı değilsiniz!", Toast.LENGTH_LONG).show();
                }
                // The dialog closes in both branches, whether playback started or the offline
                // message was shown.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_downloadBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast t;
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    // Each download tap replaces the one completion receiver, which queries the
                    // download that the broadcast names.
                    registerDownloadCompleteReceiver();
                    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    // Built with only the URL, so the download manager applies its own defaults
                    // for where the file goes and how it is shown.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrls[i]));
                    // The returned id is not kept; the completion receiver gets the id from the
                    // broadcast instead.
                    downloadManager.enqueue(request);
                    t = Toast.makeText(getApplicationContext(), titles[i] + " videosu indiriliyor.", Toast.LENGTH_SHORT);
                } else {
                    t = Toast.makeText(getApplicationContext(), "İnternete bağlı değilsiniz!", Toast.LENGTH_LONG);
                }
                t.show();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Registers a fresh receiver for completed downloads, first removing any earlier one so that
     * only one is live and onDestroy has exactly one to unregister.
     */
    protected void registerDownloadCompleteReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // Falls back to id 0 if the extra is missing, in which case the filtered query
                    // matches no row and nothing is shown.
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    // Uses the downloadManager field, which the download button sets right after
                    // this receiver is registered and before any download is queued.
                    Cursor c = downloadManager.query(query);
                    // An empty cursor, such as for a download the user removed, skips the status
                    // check; the cursor is closed either way.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            // Only a successful download updates the view with the
                            // android.R.id.icon id, loading the local file URI that the download
                            // manager recorded.
                            ImageView view = findViewById(android.R.id.icon);
                            view.setImageURI(Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))));
                        }
                    }
                    c.close();
                }
            }
        };

        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Inner receiver, so it can reach the activity's player, banner container and loading task.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        // Set once the video has been started for the current connection
        boolean loaded = false;

        /**
         * Returns true as soon as any network reports CONNECTED, and false after running the
         * offline path when none does or the service is missing.
         */
        public boolean handleNetworkState(Context context) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netinfo = connectivityManager.getAllNetworkInfo();
                if (netinfo != null) {
                    for (int i = 0; i < netinfo.length; i++)
                        if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            // Starts the player only on the first connected report after being
                            // offline, so repeated connectivity broadcasts while online do not
                            // reload the video.
                            if (!loaded) {
                                loaded = true;
                                Log.v(TAG, "Net_connect!");
                                new VideoLoadTask().execute();
                            }
                            // Returns before the offline block, so the player size and the offline
                            // toast are left alone while connected.
                            return true;
                        }
                }
            }

            // Offline path: the player is still sized to a third of the screen height, so its area
            // keeps the same layout before any video is loaded.
            DisplayMetrics metrics = new DisplayMetrics();
            VideosActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            // Integer division, for example a 1920 pixel tall display gives a 640 pixel player.
            params.height = metrics.heightPixels / 3;
            videoView.setLayoutParams(params);

            Toast.makeText(getApplicationContext(), "İnternete bağlı değilsiniz!", Toast.LENGTH_LONG).show();
            // Clearing the flag lets the next connected broadcast start the video again.
            loaded = false;
            Log.v(TAG, "net_lost!");
            return false;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            // The banner is visible only while a connected network exists and is removed from the
            // layout when offline.
            adContainer.setVisibility(this.handleNetworkState(context) ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it consumed the press, the activity stays open.
        if ( Jzvd.backPress() ) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // Fixed to portrait, so the one third height used for the player is always measured
        // against the portrait display.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView = findViewById(R.id.jz_video);
        prefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        adContainer = findViewById(R.id.videos_adLay);
        setTitle("Tecvid Öğrenme Videoları");
        Toast.makeText(getApplicationContext(), "Videolar internetinizin hızına bağlı olarak yüklenmektedir.", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), "Listeden izlemek istediğiniz videoyu seçiniz.", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), "Videolar en son kaldığınız yerden devam etmektedir.", Toast.LENGTH_LONG).show();
        listView = findViewById(R.id.videos_listView);

        // Rows are compared with the activity title, so whichever title setTitle last received is
        // drawn purple with a play icon.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // Example: after tapping index 3, the title is "3.Ders Harekeler", so only that
                // row matches; every other row gets black text and drawable 0, which means no
                // icon.
                String title = VideosActivity.this.getTitle().toString();
                int c = (tv.getText().toString().equals(title)) ? R.color.purple : android.R.color.black;
                int drawableLeft = (tv.getText().toString().equals(title)) ? R.drawable.ic_play_arrow_purple_24dp : 0;
                tv.setTextColor(getResources().getColor(c));
                tv.setCompoundDrawablePadding(5);
                tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
                return tv;
            }
        };
        listView.setAdapter(adapter);
        // Defaults to 0, so a first launch selects the first entry; the stored value is used
        // directly as an array index.
        int player_last_pos = prefs.getInt("LAST_VIDEO_INDEX", 0);
        // When the check passes, the saved title replaces the generic heading set above, so the
        // matching row is highlighted on first draw.
        if (player_last_pos > -1) {
            currentVideoUrl = videoUrls[player_last_pos];
            setTitle(titles[player_last_pos]);
            listView.smoothScrollToPosition(player_last_pos);
            listView.setSelection(player_last_pos);
        }
        // A tap changes the title and URL right away, before the dialog choice, so the highlight
        // follows the tap even when playback is not started.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setTitle(titles[i]);
                currentVideoUrl = videoUrls[i];
                showVideoDialog(i);
            }
        });

        // onCreate never starts playback itself; the restored video is loaded when this receiver
        // sees a connected network or when play is tapped.
        final IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, filter);

        // Created in code and added to the container whose visibility the network receiver
        // switches.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request is built with the listed test device identifiers.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("DEFDC2E6282B1CB0B8E96D2FDAF7C517");
        AdRequest request = builder.build();
        adView.loadAd(request);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_menu, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Unregistered here because it was registered in onCreate; the download receiver exists
        // only if a download was started.
        unregisterReceiver(networkReceiver);
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the downloads action goes to the default handling.
        if (item.getItemId() != R.id.video_downloadsAction) {
            return super.onOptionsItemSelected(item);
        } else {
            Intent i = new Intent();
            i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            startActivity(i);
            return true;
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Stops and releases every player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only the banner resumes here; the video is not restarted and starts again only from the
        // play button or a connectivity change that starts it.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * All of the real work runs on the main thread in onPreExecute and onPostExecute, around a
     * background step that does nothing.
     */
    private class VideoLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Returns at once, so onPostExecute follows onPreExecute almost immediately.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The progress dialog is dismissed whether or not startVideo throws.
            try {
                videoView.startVideo();
                progressDialog.dismiss();
            } catch (Exception e) {
                // Errors are only logged, and the player stays set up with the current URL.
                progressDialog.dismiss();
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the shared field so that onPostExecute can dismiss it; each run creates a
            // new dialog.
            progressDialog = new ProgressDialog(VideosActivity.this);
            progressDialog.setTitle("Yükleniyor");
            progressDialog.setMessage("Lütfen bekleyiniz...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            DisplayMetrics metrics = new DisplayMetrics();
            VideosActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Uses the same one third height as the offline path, so the player keeps one size in
            // both states.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.height = metrics.heightPixels / 3;
            videoView.setLayoutParams(params);
            // Reads currentVideoUrl and the title at this moment, so the last row tap or the
            // restored entry decides what plays.
            videoView.setUp(currentVideoUrl, getTitle().toString());
        }
    }

}
