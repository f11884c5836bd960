/*
 * Checks the main menu list. The first start stores positive values for "sayi" and "boyut". Rows
 * start their screens, and a title row starts nothing. A later start keeps a value already stored.
 * The continue row opens the activity whose class name is saved as LAST_ACTIVITY.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvorio.kuranogreniyorum.Activities.MainActivity;
import com.zalvorio.kuranogreniyorum.Activities.ZikirmatikActivity;
import com.zalvorio.kuranogreniyorum.Activities.kamhur;
import com.zalvorio.kuranogreniyorum.Activities.ustun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static int rowOf(ListView list, String text) {
        // Builds each row's view and compares its name text; rows without a name view, such as
        // titles, are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.main_itemName);
            if (name != null && name.getText().toString().equals(text)) {
                return i;
            }
        }
        // Fails with the text that was not found as the message.
        throw new AssertionError(text);
    }

    private static Intent tap(MainActivity launcher, ListView list, int row) {
        // performItemClick runs the list's click listener; the next started activity, or null when
        // none was started, shows what the tap did.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndContinueOpensTheLastLesson() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences preferences = launcher.getSharedPreferences("MY_SHARED_PREF", 0);
        assertTrue(preferences.getInt("sayi", 0) > 0);
        assertTrue(preferences.getInt("boyut", 0) > 0);
        ListView list = launcher.findViewById(R.id.main_listView);

        Intent lesson = tap(launcher, list, rowOf(list, "Üstün"));
        // The intent is resolved through the package manager rather than read from getComponent,
        // so an intent that names only an action also passes.
        assertEquals(ustun.class.getName(), launcher.getPackageManager().resolveActivity(lesson, 0).activityInfo.name);
        assertEquals(ZikirmatikActivity.class.getName(), tap(launcher, list, rowOf(list, "Zikirmatik")).getComponent().getClassName());
        // A title row opens nothing.
        assertNull(list.getAdapter().getView(0, null, list).findViewById(R.id.main_itemName));
        assertNull(tap(launcher, list, 0));

        // A later start keeps the user's own choice.
        preferences.edit().putInt("sayi", 3).commit();
        // A second launch runs the start-up code again; the 3 written just before must survive it.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, preferences.getInt("sayi", 0));

        // The launcher was built before this write, so the continue row must read LAST_ACTIVITY
        // when it is tapped.
        preferences.edit().putString("LAST_ACTIVITY", kamhur.class.getName()).commit();
        assertEquals(kamhur.class.getName(), tap(launcher, list, rowOf(list, "Kaldığın Yerden Devam Et")).getComponent().getClassName());
    }
}
