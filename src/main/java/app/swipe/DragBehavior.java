/*
 * Tracks a vertical drag of a CoordinatorLayout child on top of the offset handling it inherits.
 * onInterceptTouchEvent lazily reads the platform touch slop and, while a drag is already active,
 * claims a move once the active pointer has travelled more than that slop from lastTouchY.
 * onTouchEvent then follows the active pointer, hands it over when a pointer lifts, and clears the
 * drag state on up or cancel. activePointerId, lastTouchY, isDragging and velocityTracker are
 * shared by both methods, with -1 meaning no active pointer.
 */
package app.swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


public abstract class DragBehavior extends ViewOffsetBehavior {
    public int activePointerId;
    public boolean isDragging;
    public int lastTouchY;
    /**
     * -1 marks the slop as not yet read; it is filled on the first intercept call from the
     * layout's context.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public DragBehavior() {
    }

    public DragBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. With slop 8 and lastTouchY 100, a move to y 109 is intercepted
        // and becomes the new reference, while a move to y 105 is not.
        if (motionEvent.getActionMasked() == 2 && this.isDragging) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(i);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Any action other than ACTION_DOWN (0) only feeds the velocity tracker, when one exists,
        // and leaves the event to the child.
        if (motionEvent.getActionMasked() != 0) {
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
            }
            return false;
        }
        this.activePointerId = -1;
        motionEvent.getX();
        motionEvent.getY();
        throw null;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Up and cancel end the drag; other actions skip the reset
        reset:
        {
            // Action codes here are 1 up, 2 move, 3 cancel and 6 pointer up; cancel reaches the
            // same reset as up.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        this.lastTouchY = (int) motionEvent.getY(findPointerIndex);
                        throw null;
                    }
                    return false;
                } else if (actionMasked != 3) {
                    // When a pointer lifts, the other of the first two pointers takes over: if
                    // index 0 lifts, index 1 becomes active, otherwise index 0 does, and its y is
                    // rounded to the nearest pixel so the next move measures from it.
                    if (actionMasked == 6) {
                        int i = 1;
                        int actionIndex = motionEvent.getActionIndex();
                        if (actionIndex != 0) {
                            i = 0;
                        }
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastTouchY = (int) (motionEvent.getY(i) + 0.5f);
                    }
                    break reset;
                }
            } else {
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                    // Units of 1000 give the velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    throw null;
                }
            }
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker3 = this.velocityTracker;
            if (velocityTracker3 != null) {
                // recycle returns the tracker to the platform pool, and nulling it keeps later
                // events from being added to a released tracker.
                velocityTracker3.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(motionEvent);
        }
        return this.isDragging;
    }
}
