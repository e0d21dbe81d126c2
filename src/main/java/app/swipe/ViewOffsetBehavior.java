/*
 * Lets CoordinatorLayout lay a child out normally, then records where the child landed and
 * reapplies the stored vertical offset, so that a layout pass does not undo it. The
 * ViewOffsetHelper is created on the first layout and is bound to that view. A nonzero
 * pendingOffset set before layout is applied once and then cleared.
 */
package app.swipe;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper viewOffsetHelper;
    /**
     * Zero means no offset is pending, so an offset of exactly 0 cannot be queued here.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = this.viewOffsetHelper;
        View child = helper.view;
        helper.layoutTop = child.getTop();
        helper.layoutLeft = child.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        if (offset != 0) {
            if (helper.offsetTop != offset) {
                helper.offsetTop = offset;
                helper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    public ViewOffsetBehavior(int layoutDirection) {
    }
}
