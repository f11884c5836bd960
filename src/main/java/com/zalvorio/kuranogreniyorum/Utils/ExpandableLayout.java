package com.zalvorio.kuranogreniyorum.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header. A tap on the header shows or hides the other
 * children and tells the listener the new state; setExpand changes the state without telling it.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpand(boolean expand);
    }

    private boolean expanded;
    private OnExpandListener onExpandListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpand(!expanded);
                if (onExpandListener != null) {
                    onExpandListener.onExpand(expanded);
                }
            }
        });
        setExpand(false);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    public void setExpand(boolean expand) {
        expanded = expand;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? VISIBLE : GONE);
        }
    }
}
