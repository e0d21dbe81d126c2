/*
 * Starts and cancels a list of ViewPropertyAnimatorCompat animations as one unit, with a shared
 * duration, interpolator and listener. The running flag blocks a second start. Cancel clears it,
 * and so does the ViewAnimationListener built over this group once every animation has ended; that
 * listener reports start once and end once to listener.
 */
package app.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimationGroup {
    public final ArrayList animators;
    public final ViewAnimationListener animatorListener;
    public Interpolator interpolator;
    public long duration;
    public boolean running;
    public ViewPropertyAnimatorListener listener;

    public AnimationGroup() {
        // -1 means unset: start applies duration only when it is zero or more, so each animation
        // keeps its own.
        this.duration = -1L;
        this.animatorListener = new ViewAnimationListener(this);
        this.animators = new ArrayList();
    }

    public final void cancel() {
        if (this.running) {
            ArrayList list = this.animators;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ViewPropertyAnimatorCompat animation = (ViewPropertyAnimatorCompat) it.next();
                animation.cancel();
            }
            this.running = false;
        }
    }

    public final void start() {
        if (this.running) {
            return;
        }
        ArrayList arrayList = this.animators;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat animation = (ViewPropertyAnimatorCompat) it.next();
            long duration = this.duration;
            if (duration >= 0) {
                animation.setDuration(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // An animation whose view is collected gets no interpolator and is not started.
                animation.setInterpolator(interpolator);
            }
            // The counting listener is attached only when listener is set, so listener must be
            // assigned before start.
            if (this.listener != null) {
                animation.setListener(this.animatorListener);
            }
            animation.start();
        }
        this.running = true;
    }
}
