// Stand-in for com.github.aakira:expandable-layout (not served by any registry): a LinearLayout
// that opens and closes its content. Written from the app's calls; it shows or hides the content at
// once (no height animation) and reports each change to its listener. Starts closed.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private ExpandableLayoutListener listener;
    private boolean expanded = false;
    private boolean inRecyclerView = false;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    /** Re-measures the content after it changed; the open or closed state stays. */
    public void initLayout() {
        setVisibility(expanded ? VISIBLE : GONE);
        requestLayout();
    }

    public void toggle() {
        if (expanded) collapse(); else expand();
    }

    public void expand() {
        if (expanded) return;
        if (listener != null) { listener.onAnimationStart(); listener.onPreOpen(); }
        expanded = true;
        setVisibility(VISIBLE);
        if (listener != null) { listener.onOpened(); listener.onAnimationEnd(); }
    }

    public void collapse() {
        if (!expanded) return;
        if (listener != null) { listener.onAnimationStart(); listener.onPreClose(); }
        expanded = false;
        setVisibility(GONE);
        if (listener != null) { listener.onClosed(); listener.onAnimationEnd(); }
    }
}
