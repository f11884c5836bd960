/*
 * Tests the videos screen. When online, a row's dialog can play the chosen video in the JzvdStd
 * player, or start a download. Playing marks the row purple and saves its index. When offline, the
 * play button only shows a toast and the saved index stays unchanged. The next visit reads the
 * saved index to set the title. AsyncTasks run inline, so work started by a click finishes before
 * the checks.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvorio.kuranogreniyorum.Activities.VideosActivity;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /**
     * The address the third row's video must be played and downloaded from.
     */
    private static final String URL_3 = "http://archive.org/download/kuranogreniyorumdavutkaya/03-Ders-Harekeler.mp4";

    private static void setOnline(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online sets a connected Wi-Fi NetworkInfo; offline sets null as the active network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static Dialog tapRow(ListView list, int row) {
        // Taps the row through the list's click listener and returns the dialog that opened.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playAndDownloadWhenOnlineAndSayOfflineOtherwise() {
        // AsyncTasks run on the calling thread, so tasks the activity starts finish before the
        // next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        setOnline(activity, true);
        ListView list = activity.findViewById(R.id.videos_listView);
        // The list has 41 rows; before any video is played, the title is the first row's, Giriş.
        assertEquals(41, list.getAdapter().getCount());
        assertEquals("Giriş", activity.getTitle().toString());

        tapRow(list, 3).findViewById(R.id.dialog_playBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Playing row 3 stores 3 as LAST_VIDEO_INDEX and colors that row's text purple.
        assertEquals(3, activity.getSharedPreferences("MY_SHARED_PREF", 0).getInt("LAST_VIDEO_INDEX", -1));
        TextView row = (TextView) list.getAdapter().getView(3, null, list);
        assertEquals(activity.getResources().getColor(R.color.purple), row.getCurrentTextColor());
        assertEquals(URL_3, ((JzvdStd) activity.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());

        tapRow(list, 3).findViewById(R.id.dialog_downloadBtn).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The queued request's URI is the same address the player was given.
        assertEquals(URL_3, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("3.Ders Harekeler videosu indiriliyor.", ShadowToast.getTextOfLatestToast());

        // The network receiver shows the ad container only while online.
        setOnline(activity, false);
        // The connectivity broadcast makes the receiver read the network state again, which is now
        // offline.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.videos_adLay).getVisibility());
        tapRow(list, 5).findViewById(R.id.dialog_playBtn).performClick();
        assertEquals("İnternete bağlı değilsiniz!", ShadowToast.getTextOfLatestToast());
        // The failed play attempt leaves the saved index at 3.
        assertEquals(3, activity.getSharedPreferences("MY_SHARED_PREF", 0).getInt("LAST_VIDEO_INDEX", -1));

        // A new visit restores the last played video.
        assertEquals("3.Ders Harekeler", Robolectric.buildActivity(VideosActivity.class).setup().get().getTitle().toString());
    }
}
