package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once the press has grown the button, the idle set brings it back to 1.0. A cancel (hide() cancels every set) ends the chain. */
public final class PressEndListener extends AnimatorListenerAdapter {
    public final FloatingWidget widget;
    public boolean cancelled;

    public PressEndListener(FloatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            widget.idleAnimSet.start();
        }
    }
}
