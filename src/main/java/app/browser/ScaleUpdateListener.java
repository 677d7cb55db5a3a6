package app.browser;

import android.animation.ValueAnimator;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Frames of the idle (settle) animation. The button's opacity follows its scale up to 1, so it fades as it shrinks to nothing. */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingWidget widget;

    public ScaleUpdateListener(FloatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: a scale of 1.4 gives alpha 1, and 0.3 gives 0.3. The animator must give floats,
        // or the cast throws.
        widget.setAlpha(Math.min(1f, (Float) animation.getAnimatedValue()));
    }
}
