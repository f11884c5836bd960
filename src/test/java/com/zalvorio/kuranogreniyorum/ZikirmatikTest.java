/*
 * Tests the counter screen and its DatabaseHelper. Entries added through the form appear newest
 * first as count/target. A tap opens a dialog whose button counts up. A long press followed by
 * confirming deletes an entry, and the remaining entry keeps its count. The helper test covers an
 * empty lookup, counting, fetching by id and deleting.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalvorio.kuranogreniyorum.Activities.DatabaseHelper;
import com.zalvorio.kuranogreniyorum.Activities.ZikirmatikActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZikirmatikTest {

    /**
     * Fills name, content and target, then taps add; the target is given as text.
     */
    private static void add(ZikirmatikActivity activity, String name, String content, String target) {
        ((EditText) activity.findViewById(R.id.zikirmatik_nameEdt)).setText(name);
        ((EditText) activity.findViewById(R.id.zikirmatik_contentEdt)).setText(content);
        ((EditText) activity.findViewById(R.id.zikirmatik_targetEdt)).setText(target);
        activity.findViewById(R.id.zikirmatik_addBtn).performClick();
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void addCountAndDeleteZikirs() {
        ZikirmatikActivity activity = Robolectric.buildActivity(ZikirmatikActivity.class).setup().get();
        add(activity, "Sübhanallah", "Sübhanallah", "33");
        add(activity, "Elhamdülillah", "Elhamdülillah", "99");
        ListView list = activity.findViewById(R.id.zikirmatik_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Elhamdülillah", row(list, 0, R.id.zikirlist_nameTxt));
        assertEquals("0/99", row(list, 0, R.id.zikirlist_countTxt));

        // A null view is enough for the item click; position 1 is Sübhanallah because the list is
        // newest first.
        list.performItemClick(null, 1, 1);
        AlertDialog counter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The counter dialog has a custom view, and its first child is the button that shows
        // count/target.
        Button countButton = (Button) ((FrameLayout) counter.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        countButton.performClick();
        countButton.performClick();
        // Two taps against a target of 33 give 2/33.
        assertEquals("2/33", countButton.getText().toString());
        counter.dismiss();
        // Idling lets work posted by the dismissal run before the next step.
        shadowOf(Looper.getMainLooper()).idle();

        // The long-press listener is called directly for position 0, the newer Elhamdülillah; the
        // positive button confirms the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sübhanallah", row(list, 0, R.id.zikirlist_nameTxt));
        // The remaining row still shows 2/33, so the taps were kept after the list reloaded.
        assertEquals("2/33", row(list, 0, R.id.zikirlist_countTxt));
    }

    @Test
    public void databaseHelperZikirCalls() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // An unknown id gives an empty result, not null.
        assertTrue(helper.getZikir(42).isEmpty());
        assertEquals(0, helper.getZikirCount());
        helper.insertZikir("Estağfirullah", "Estağfirullah", 100, 0);
        helper.insertZikir("Allahu Ekber", "Allahu Ekber", 33, 0);
        assertEquals(2, helper.getZikirCount());
        // getZikirs lists newest first, so entry 0 is the second insert, Allahu Ekber.
        int id = helper.getZikirs().get(0).getId();
        assertEquals("Allahu Ekber", helper.getZikir(id).get("zikir_name"));
        // Values come back as strings keyed by column name: the third insert argument, 33, is read
        // as "33".
        assertEquals("33", helper.getZikir(id).get("zikir_count"));
        helper.deleteZikir(id);
        assertEquals(1, helper.getZikirCount());
        // After the delete, the same id gives an empty result again and the count has dropped from
        // 2 to 1.
        assertTrue(helper.getZikir(id).isEmpty());
    }
}
