/*
 * Tests the lesson screens. Grid cells play their sound and open an enlarge dialog, and each
 * lesson records itself as LAST_ACTIVITY. The right and left buttons move along CHAIN by intent
 * action. Settings picked from the menu change the grid when the lesson resumes. A media info
 * provider set before each test records every data source given to a MediaPlayer, so sound checks
 * compare the last source recorded. Column count and cell height come from shared preferences,
 * seeded with 5 and 200.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalvorio.kuranogreniyorum.Activities.SettingsActivity;
import com.zalvorio.kuranogreniyorum.Activities.VideosActivity;
import com.zalvorio.kuranogreniyorum.Activities.cezimsedde;
import com.zalvorio.kuranogreniyorum.Activities.esre;
import com.zalvorio.kuranogreniyorum.Activities.harfimedelif;
import com.zalvorio.kuranogreniyorum.Activities.harfimedvav;
import com.zalvorio.kuranogreniyorum.Activities.harfimedye;
import com.zalvorio.kuranogreniyorum.Activities.harfler;
import com.zalvorio.kuranogreniyorum.Activities.hemkasr;
import com.zalvorio.kuranogreniyorum.Activities.ikiesre;
import com.zalvorio.kuranogreniyorum.Activities.ikiotre;
import com.zalvorio.kuranogreniyorum.Activities.kamhur;
import com.zalvorio.kuranogreniyorum.Activities.medceker;
import com.zalvorio.kuranogreniyorum.Activities.mermak;
import com.zalvorio.kuranogreniyorum.Activities.otre;
import com.zalvorio.kuranogreniyorum.Activities.semsiyye;
import com.zalvorio.kuranogreniyorum.Activities.sondaortadabasta;
import com.zalvorio.kuranogreniyorum.Activities.tenvinikiustun;
import com.zalvorio.kuranogreniyorum.Activities.ustun;
import com.zalvorio.kuranogreniyorum.Activities.zamirlafzatullah;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /** The lesson chain: each lesson's action and screen, in the order of the right buttons. */
    private static final Object[][] CHAIN = {
            {"KURANHARFLER", harfler.class}, {"KURANSONORTBAS", sondaortadabasta.class},
            {"KURANUSTUN", ustun.class}, {"KURANESRE", esre.class}, {"KURANOTRE", otre.class},
            {"KURANCEZIMSEDDE", cezimsedde.class}, {"KURANIKIESRE", ikiesre.class},
            {"KURANIKIOTRE", ikiotre.class}, {"KURANTENVINIKIUSTUN", tenvinikiustun.class},
            {"KURANHMEDELIF", harfimedelif.class}, {"KURANHMEDYE", harfimedye.class},
            {"KURANHMEDVAV", harfimedvav.class}, {"KURANMEDCEKER", medceker.class},
            {"KURANMERMAK", mermak.class}, {"KURANZAMIRLAFZATULLAH", zamirlafzatullah.class},
            {"KURANHEMKASR", hemkasr.class}, {"KURANKAMHUR", kamhur.class}, {"KURANIDSEM", semsiyye.class}};

    /**
     * Filled by the media info provider in the order sources are set; the checks read its last
     * element.
     */
    private final List<DataSource> played = new ArrayList<>();
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer shadow asks this provider about each data source. Returning
        // 100 ms of media with no preparation delay lets playback start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            played.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", 0);
        // Seeds 5 columns and 200-pixel cells, which harfler's checks read back as column count
        // and child height.
        preferences.edit().putInt("sayi", 5).putInt("boyut", 200).commit();
    }

    private static DataSource sound(int rawId) {
        // Builds the resource URI for a raw id in this package, to compare with the sources the
        // player recorded.
        return DataSource.toDataSource("android.resource://com.zalvorio.kuranogreniyorum/" + rawId);
    }

    /**
     * Walks the view tree depth first and adds every GridView to found in child order; it does not
     * look inside a GridView it has found.
     */
    private static List<GridView> grids(View view, List<GridView> found) {
        if (view instanceof GridView) {
            found.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grids(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void harflerShowsItsCellsPlaysTheTappedOneAndEnlargesIt() {
        harfler activity = Robolectric.buildActivity(harfler.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridView1);
        // The 29 cells are laid out in the 5 columns seeded in setUp.
        assertEquals(29, grid.getAdapter().getCount());
        assertEquals(5, grid.getNumColumns());
        assertEquals(200, grid.getChildAt(0).getHeight());
        assertEquals(harfler.class.getName(), preferences.getString("LAST_ACTIVITY", null));

        // Cell 2, the third cell, must play the raw sound te and show the drawable te.
        grid.getChildAt(2).performClick();
        assertEquals(sound(R.raw.te), played.get(played.size() - 1));
        // harfler keeps its player in a static field, so the test reads it directly.
        assertTrue(harfler.player.isPlaying());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Kur'an Harfleri", ((TextView) dialog.findViewById(R.id.buyutTxt)).getText().toString());
        ImageView enlarged = dialog.findViewById(R.id.buyutimg);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which ties the
        // enlarged image to the tapped cell.
        assertEquals(R.drawable.te, shadowOf(enlarged.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());

        // D-pad left is swallowed; any other key or a touch closes the dialog.
        grid.getChildAt(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(dialog.isShowing());
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        grid.getChildAt(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(dialog.isShowing());

        // The top image plays the besmele sound instead of a letter sound.
        activity.findViewById(R.id.imageView1).performClick();
        assertEquals(sound(R.raw.besmele), played.get(played.size() - 1));
    }

    /** Taps the first cell of every grid of the lesson: each plays a sound and shows its image. */
    private void tapEveryGrid(Activity lesson) {
        shadowOf(Looper.getMainLooper()).idle();
        // A lesson may hold more than one grid, so all grids are collected from the decor view and
        // each one is tapped.
        List<GridView> lessonGrids = grids(lesson.getWindow().getDecorView(), new ArrayList<GridView>());
        assertFalse(lessonGrids.isEmpty());
        for (GridView grid : lessonGrids) {
            int before = played.size();
            grid.getChildAt(0).performClick();
            // Each tap must add exactly one new data source.
            assertEquals(before + 1, played.size());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(((TextView) dialog.findViewById(R.id.buyutTxt)).getText().toString().isEmpty());
            // The enlarged image is the cell's own, or its larger form ("bzel" for the cell "bzel2").
            ImageView enlarged = dialog.findViewById(R.id.buyutimg);
            String shown = lesson.getResources().getResourceEntryName(shadowOf(enlarged.getDrawable()).getCreatedFromResId());
            // getItem gives the cell's drawable id. The cell's resource name must start with the
            // shown name, so a cell shown as itself also passes.
            assertTrue(lesson.getResources().getResourceEntryName((Integer) grid.getAdapter().getItem(0)).startsWith(shown));
            dialog.dismiss();
        }
        // Each lesson on the chain, including those built by follow, must have stored its own
        // class name.
        assertEquals(lesson.getClass().getName(), preferences.getString("LAST_ACTIVITY", null));
    }

    /** Clicks the button, which must finish the lesson and start the given one by its action. */
    private Activity follow(Activity lesson, int buttonId, Object[] next) {
        lesson.findViewById(buttonId).performClick();
        assertTrue(lesson.isFinishing());
        Intent intent = shadowOf(lesson).getNextStartedActivity();
        assertEquals("android.intent.action." + next[0], intent.getAction());
        assertEquals(((Class<?>) next[1]).getName(),
                lesson.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The next lesson is built from the intent the button sent and returned, so the walk goes
        // on from it.
        return (Activity) Robolectric.buildActivity((Class<? extends Activity>) next[1], intent).setup().get();
    }

    @Test
    public void rightButtonsWalkTheChainAndLeftButtonsWalkBack() {
        Activity lesson = Robolectric.buildActivity(harfler.class).setup().get();
        // Starts at index 1 because CHAIN[0], harfler, is already open; the 17 forward steps end
        // on semsiyye.
        for (int i = 1; i < CHAIN.length; i++) {
            tapEveryGrid(lesson);
            lesson = follow(lesson, R.id.right_button, CHAIN[i]);
        }
        tapEveryGrid(lesson);
        // On the last lesson the right button opens the videos screen instead of another lesson.
        Button videos = lesson.findViewById(R.id.right_button);
        assertEquals("Videolar", videos.getText().toString());
        videos.performClick();
        assertEquals(VideosActivity.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());

        // Walks from the second-last entry down to index 0, 17 steps that end back on harfler.
        for (int i = CHAIN.length - 2; i >= 0; i--) {
            lesson = follow(lesson, R.id.left_button, CHAIN[i]);
        }
        // harfler's left button is "Tüm Dersler": it only goes back to the list.
        Button allLessons = lesson.findViewById(R.id.left_button);
        assertEquals("Tüm Dersler", allLessons.getText().toString());
        allLessons.performClick();
        assertTrue(lesson.isFinishing());
        assertNull(shadowOf(lesson).getNextStartedActivity());
        // medceker's middle button also only finishes its screen and starts nothing.
        Activity medceker = Robolectric.buildActivity(medceker.class).setup().get();
        medceker.findViewById(R.id.middle_button).performClick();
        assertTrue(medceker.isFinishing());
        assertNull(shadowOf(medceker).getNextStartedActivity());
    }

    /**
     * Clicks the radio button whose label equals text, or fails with that label. Every child of
     * the group is cast to RadioButton.
     */
    private static void choose(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void settingsChosenFromTheMenuApplyOnReturn() {
        ActivityController<mermak> controller = Robolectric.buildActivity(mermak.class).setup();
        mermak lesson = controller.get();
        shadowOf(lesson).clickMenuItem(R.id.action_eduSettings);
        Intent intent = shadowOf(lesson).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        RadioGroup sayi = settings.findViewById(R.id.settings_sayiGroup);
        // With the seeded value 5, the third option of the column group starts checked.
        assertTrue(((RadioButton) sayi.getChildAt(2)).isChecked());
        choose(sayi, "3 sütun");
        choose((RadioGroup) settings.findViewById(R.id.settings_boyutGroup), "120 piksel");
        // Picking "3 sütun" unchecks the third option, so only one choice stays checked.
        assertFalse(((RadioButton) sayi.getChildAt(2)).isChecked());

        // Pausing and resuming the same lesson instance shows that the new preferences are applied
        // on return, with no recreation.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = lesson.findViewById(R.id.grid_mak);
        assertEquals(3, grid.getNumColumns());
        // The grid now uses 3 columns and 120-pixel cells, the options chosen.
        assertEquals(120, grid.getChildAt(0).getHeight());
    }
}
