package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** A step of FloatingWidget's animation chain: runs the next step when its set ends. A cancel (hide() cancels every set) ends the chain. */
public abstract class ChainEndListener extends AnimatorListenerAdapter {
    public final FloatingWidget widget;
    /**
     * Set by a cancel. onAnimationEnd still runs after a cancel, so this flag keeps next() from
     * running.
     */
    public boolean cancelled;

    public ChainEndListener(FloatingWidget widget) {
        this.widget = widget;
    }

    /**
     * Starts the chain's following step; runs only after an uncancelled end.
     */
    public abstract void next();

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            next();
        }
    }
}
