package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once hide() has shrunk the button to nothing, its opacity is given back for the next activate(). A cancel (hide() cancels every set) ends the chain. */
public final class FadeEndListener extends AnimatorListenerAdapter {
    public final FloatingWidget widget;
    public boolean cancelled;

    public FadeEndListener(FloatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            widget.setAlpha(1f);
        }
    }
}
