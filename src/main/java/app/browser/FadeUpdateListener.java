package app.browser;

import android.animation.ValueAnimator;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Frames of hide()'s shrink. The button's opacity follows its scale up to 1, so it fades as it shrinks to nothing. */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingWidget widget;

    public FadeUpdateListener(FloatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Alpha is capped at 1 while the scale may pass it: a scale of 1.2 gives alpha 1, and 0.4
        // gives 0.4.
        widget.setAlpha(Math.min(1f, (Float) animation.getAnimatedValue()));
    }
}
