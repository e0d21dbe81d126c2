/*
 * Keeps a view at its laid-out left and at its laid-out top plus offsetTop: with layoutTop 100,
 * top 130 and offsetTop 50, applyOffsets moves it down by 20, to 150.
 */
package app.swipe;

import android.view.View;


public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int top = view.getTop();
        view.offsetTopAndBottom(offsetTop - (top - layoutTop));
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
