/*
 * Drives the names list screen under Robolectric. A row's detail text starts hidden and opens on a
 * tap of its name. It stays open when its own row and the next row are rebound. While open, the
 * copy and share buttons send the same full entry text to the clipboard and into a send chooser. A
 * second tap on the name closes the row again.
 */
package com.zalvorio.kuranogreniyorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvorio.kuranogreniyorum.Activities.EsmaulHusnaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EsmaulHusnaTest {

    /**
     * The full entry as copied and shared: Arabic name, transliteration, meaning and verse lines
     * joined by newlines. Both the clipboard text and EXTRA_TEXT must match it exactly.
     */
    private static final String RAHMAN = "الرحمن\nEr-Rahman\nAnlamı:\nDünyada bütün yaratılmışlara merhamet eden.\n"
            + "Ayet:\nRahmân ve Rahîm olan Allah'ın adıyla. (Fâtiha 1)";

    @Test
    public void rowsExpandKeepTheirStateAndCopyOrShareTheEntry() {
        EsmaulHusnaActivity activity = Robolectric.buildActivity(EsmaulHusnaActivity.class).setup().get();
        // Idling the main looper lets the RecyclerView lay out its children, so getChildAt returns
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.esmaulhusna_recyclerView);
        // Child index 1 is the second visible row, which the next line asserts is the Rahman
        // entry; this relies on the list being at its top.
        View row = list.getChildAt(1);
        TextView name = row.findViewById(R.id.item_esmaulhusna_nameTxt);
        assertEquals("Rahman - Er Rahman", name.getText().toString());
        assertFalse(row.findViewById(R.id.meaning_Txt).isShown());

        name.performClick();
        assertTrue(row.findViewById(R.id.meaning_Txt).isShown());
        // Rebinding rows 1 and 2 checks that the open state is kept per position, not per recycled
        // view: row 1 stays open and row 2 stays closed.
        list.getAdapter().notifyItemChanged(1);
        list.getAdapter().notifyItemChanged(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(1).findViewById(R.id.meaning_Txt).isShown());
        assertFalse(list.getChildAt(2).findViewById(R.id.meaning_Txt).isShown());

        list.getChildAt(1).findViewById(R.id.copy_Btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(RAHMAN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Kopyalandı.", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).findViewById(R.id.send_Btn).performClick();
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(RAHMAN, share.getStringExtra(Intent.EXTRA_TEXT));

        // The row is looked up again from the list because the rebind above may have put a
        // different view at index 1.
        list.getChildAt(1).findViewById(R.id.item_esmaulhusna_nameTxt).performClick();
        list.getAdapter().notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.getChildAt(1).findViewById(R.id.meaning_Txt).isShown());
    }
}
