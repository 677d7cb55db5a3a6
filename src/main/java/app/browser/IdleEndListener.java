package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once the button is back at 1.0 it is pressed again: an active button keeps pulsing. A cancel (hide() cancels every set) ends the chain. */
public final class IdleEndListener extends AnimatorListenerAdapter {
    public final FloatingWidget widget;
    public boolean cancelled;

    public IdleEndListener(FloatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            widget.pressAnimSet.start();
        }
    }
}
