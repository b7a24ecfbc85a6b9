// Stand-in for com.github.aakira:expandable-layout (not served by any registry): the listener
// interface the app implements. Only the members the app calls.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
