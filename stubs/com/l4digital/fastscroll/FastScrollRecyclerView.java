// Stands in for the fast-scroll library's FastScrollRecyclerView (see FastScroller.java): a
// RecyclerView whose right edge is a scroll handle. Dragging along it scrolls to the position at
// the same height of the list and shows that position's section text in a bubble.
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touches that start within 48 dp of the right edge become a drag that maps finger height to an
 * item position (y / height × count, clamped) and shows that item's section text in a centred
 * popup; unlike the library, this stub draws no visible handle.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private final TextView bubble;
    private final PopupWindow popup;
    private boolean dragging;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setTextSize(32);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.rgb(106, 27, 154));
        bubble.setPadding(32, 16, 32, 16);
        popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean onHandle(MotionEvent event) {
        return event.getX() >= getWidth() - 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (event.getActionMasked() == MotionEvent.ACTION_DOWN && onHandle(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = onHandle(event);
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                scrollToHeight(event.getY());
                break;
            default:
                dragging = false;
                popup.dismiss();
        }
        return true;
    }

    private void scrollToHeight(float y) {
        Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int position = Math.max(0, Math.min(count - 1, (int) (y / getHeight() * count)));
        scrollToPosition(position);
        if (adapter instanceof FastScroller.SectionIndexer) {
            bubble.setText(((FastScroller.SectionIndexer) adapter).getSectionText(position));
            if (!popup.isShowing()) {
                popup.showAtLocation(this, Gravity.CENTER, 0, 0);
            }
        }
    }
}
