/*
 * Tests the word index. FihristAdapter must announce its first items as insertions. On
 * FihristActivity, the search box, the fast-scroll bubble and a row tap lead to the detail screen
 * listing a word's verses. Filtering finishes off the main thread, so the test polls the adapter
 * size while idling the main looper. The tapped word's id, name and verse count travel as intent
 * extras, and the detail activity is built from that same intent.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FihristAdapter;
import app.model.FihristItem;

import com.zalvorio.kuranogreniyorum.Activities.FihristActivity;
import com.zalvorio.kuranogreniyorum.Activities.FihristDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FihristTest {

    /** Filtering runs on the filter's own thread: waits until the list has the given size. */
    private static void awaitCount(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about 2 seconds), idling the main looper each time
        // so the filter's published result is delivered. A timeout shows up as a count mismatch in
        // the assert after the loop.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // A last idle lets the RecyclerView lay out the new rows before callers read its children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void firstItemsAreAnnouncedAsInserted() {
        // A one-element array, so the anonymous observer can add to the counter from inside its
        // callback.
        final int[] inserted = {0};
        FihristAdapter adapter = new FihristAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        adapter.setItems(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new FihristItem(0, "Adalet", "2"), new FihristItem(1, "Namaz", "3"))));
        // Two items set on an empty adapter must be reported through onItemRangeInserted with a
        // total of 2; a general data-change notice alone would leave the counter at 0.
        assertEquals(2, inserted[0]);
    }

    @Test
    public void searchScrollAndOpenAWordsVerses() throws InterruptedException {
        FihristActivity activity = Robolectric.buildActivity(FihristActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.fihrist_recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Adalet", text(list, 0, R.id.item_fihrist_titleTxt));
        assertEquals("2", text(list, 0, R.id.item_fihrist_countTxt));

        // performFiltering is protected in android.widget.Filter, hence the reflective call.
        EditText search = activity.findViewById(R.id.fihrist_searchEdt);
        // Filtering runs on the filter's worker thread: only publishing may change the shown list.
        ReflectionHelpers.callInstanceMethod(((FihristAdapter) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "MET"));
        assertEquals(6, list.getAdapter().getItemCount());
        // Matching ignores case: "MET" finds only "Rahmet" among the six words.
        search.setText("MET");
        awaitCount(list, 1);
        assertEquals("Rahmet", text(list, 0, R.id.item_fihrist_titleTxt));
        // An empty query brings back all six words.
        search.setText("");
        awaitCount(list, 6);

        // A drag on the right edge, at the bottom of the list, reaches the last word.
        long now = SystemClock.uptimeMillis();
        // The drag starts 5 pixels inside the right edge and moves to the last pixel row, height -
        // 1.
        float x = list.getWidth() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, list.getHeight() - 1, 0));
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bubble.isShowing());
        // The bubble shows the letter of the word reached, "Z" at the end of the list.
        assertEquals("Z", ((TextView) bubble.getContentView()).getText().toString());
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, list.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // After the drag the list is scrolled back to the top, so child 1 is the second word,
        // Namaz.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The extras sent (id 1, "Namaz", "3") match the id, title and count fields of the
        // FihristItem rows shown.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FihristDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("kelimeId", -1));
        assertEquals("Namaz", intent.getStringExtra("kelime"));
        assertEquals("3", intent.getStringExtra("ayetSayisi"));

        // The detail screen is built from the same intent and lists one row per verse: three for
        // Namaz.
        FihristDetailActivity detail = Robolectric.buildActivity(FihristDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView verses = detail.findViewById(R.id.fihristdetail_recyclerView);
        assertEquals(3, verses.getAdapter().getItemCount());
        // Row 1 is the second verse: its reference is in the title view and its text in the
        // subtitle view.
        assertEquals("Ankebût 45", text(verses, 1, R.id.item_fihristdetail_titleTxt));
        assertEquals("Şüphesiz namaz, hayâsızlıktan ve kötülükten alıkoyar.", text(verses, 1, R.id.item_fihristdetail_subTitleTxt));
    }
}
