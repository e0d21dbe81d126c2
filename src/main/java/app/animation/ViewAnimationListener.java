package app.animation;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Animation listener used in two ways: kind 0 tracks all animations of an {@link AnimationGroup},
 * kind 1 applies a final visibility to a single view.
 */
public final class ViewAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    /**
     * Set once per constructor: 0 for a group listener, 1 for a single view. Every callback
     * branches on it.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0, whether the group's start callback has already fired. For kind 1, whether a
     * cancel came, which stops the final visibility from being applied.
     */
    public boolean started;
    /**
     * For kind 0, the number of animations that have ended so far. For kind 1, the visibility
     * value passed to setVisibility on end.
     */
    public int count;

    public ViewAnimationListener(AnimationGroup target) {
        this.kind = 0;
        this.target = target;
        this.started = false;
        this.count = 0;
    }

    public ViewAnimationListener(ToolbarWidgetWrapper target, int count) {
        this.kind = 1;
        this.target = target;
        this.count = count;
        this.started = false;
    }

    // Cancel: for a single view, the final visibility is then not applied.
    @Override
    public final void onAnimationCancel(View view) {
        switch (this.kind) {
            case 1:
                this.started = true;
                return;
            default:
                return;
        }
    }

    // End: the group reports completion once every animation has finished.
    @Override
    public final void onAnimationEnd(View view) {
        switch (kind) {
            case 0:
                int i = ++this.count;
                AnimationGroup group = (AnimationGroup) target;
                // Completion fires when the end count reaches the group size. With three
                // animators, only the third end call reports it.
                if (i == group.animators.size()) {
                    ViewPropertyAnimatorListener callback = group.listener;
                    if (callback != null) {
                        callback.onAnimationEnd(null);
                    }
                    // Resetting both fields lets the same group be started again and report start
                    // and end anew.
                    this.count = 0;
                    this.started = false;
                    group.running = false;
                }
                return;
            default:
                // The stored visibility is applied only if no cancel arrived first.
                if (!this.started) {
                    ((ToolbarWidgetWrapper) target).getViewGroup().setVisibility(this.count);
                    return;
                }
                return;
        }
    }

    // Start: the group reports its start only once.
    @Override
    public final void onAnimationStart(View view) {
        switch (kind) {
            case 0:
                if (!this.started) {
                    this.started = true;
                    ViewPropertyAnimatorListener callback = ((AnimationGroup) target).listener;
                    if (callback != null) {
                        callback.onAnimationStart(null);
                        return;
                    }
                    return;
                }
                return;
            // On start the view is made visible, whatever final visibility it will get on end.
            default:
                ((ToolbarWidgetWrapper) target).getViewGroup().setVisibility(View.VISIBLE);
                return;
        }
    }
}
