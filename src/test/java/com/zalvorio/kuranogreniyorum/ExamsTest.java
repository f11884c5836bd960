/*
 * Checks that exam results written through DatabaseHelper appear on the exams screen newest first.
 * It also checks that the clear menu action empties both the shown list and the database. Rows are
 * read by asking the adapter for views directly, without laying out the ListView.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.zalvorio.kuranogreniyorum.Activities.DatabaseHelper;
import com.zalvorio.kuranogreniyorum.Activities.ExamsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    private static String row(ListView list, int position, int id) {
        // Asks the adapter for a fresh view for the position, so a row can be read even if it is
        // not on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void storedResultsShowNewestFirstUntilCleared() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Inserted before the activity starts so the list shows them on creation; Harekeler,
        // inserted last, is expected in first place.
        helper.insertExam("Harfler", 10, 7);
        helper.insertExam("Harekeler", 20, 18);
        ExamsActivity activity = Robolectric.buildActivity(ExamsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.exams_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1.Harekeler", row(list, 0, R.id.zikirlist_nameTxt));
        // The second figure is the first number minus the second: 20 and 18 give D:2, and 10 and 7
        // give D:3.
        assertEquals("Y:18/D:2", row(list, 0, R.id.zikirlist_countTxt));
        assertEquals("2.Harfler", row(list, 1, R.id.zikirlist_nameTxt));
        assertEquals("Y:7/D:3", row(list, 1, R.id.zikirlist_countTxt));

        shadowOf(activity).clickMenuItem(R.id.exams_clearAction);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, helper.getExams().size());
    }
}
