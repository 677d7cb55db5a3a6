/*
 * A floating action button that animates its scale: activate tints it with the main colour and
 * grows it to 1.5x over 500 ms, while hide tints it dark grey and shrinks it to 0 over 500 ms.
 * Both paths share the same fields. Each cancels whatever press, idle or shrink animation is
 * running, rebuilds the press and idle animator pairs through initAnimators, and only then starts
 * its own animation. The idle pair returns the scale to 1.0 over 1000 ms. Update and end listeners
 * receive this button, and fadeAnimSet stays null until the first hide.
 */
package com.brirenex.freevideo.videodownloader.navigate.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.browser.ColorHelper;
import app.browser.FadeEndListener;
import app.browser.FadeUpdateListener;
import app.browser.IdleEndListener;
import app.browser.NullChecks;
import app.browser.PressEndListener;
import app.browser.ScaleUpdateListener;
import app.browser.ScaleXUpdateListener;

public final class FloatingWidget extends FloatingActionButton {
    /**
     * The idle set plays idleScaleX and idleScaleY together, taking both axes back to 1.0. The
     * press set does the same with pressScaleX and pressScaleY, taking both axes to 1.5.
     */
    public AnimatorSet idleAnimSet;
    public ObjectAnimator idleScaleX;
    public ObjectAnimator idleScaleY;
    public AnimatorSet pressAnimSet;
    public ObjectAnimator pressScaleX;
    public ObjectAnimator pressScaleY;
    /**
     * Built only inside hide, so it is null until hide has run once; activate checks for that
     * before cancelling it.
     */
    public AnimatorSet fadeAnimSet;

    public FloatingWidget(Context context, AttributeSet attributeSet) {
        // Passes a defStyleAttr of 0, so only the XML attributes and the theme style the button.
        // Animators exist from construction, so activate can cancel them right away.
        super(context, attributeSet, 0);
        initAnimators();
    }

    public final void activate() {
        setBackgroundTintList(ColorStateList.valueOf(ColorHelper.getColor(getContext(), R.color.maincolor)));
        // A running press, idle or hide shrink is cancelled first, so none of them keeps driving
        // scaleX and scaleY beside the new press.
        pressAnimSet.cancel();
        idleAnimSet.cancel();
        if (fadeAnimSet != null) {
            fadeAnimSet.cancel();
        }
        // Fresh animators are built after cancelling. An ObjectAnimator given one value reads its
        // start value from the view's scale when started, so a press begun mid-shrink at 0.4x
        // grows from 0.4 to 1.5.
        initAnimators();
        if (this.pressAnimSet != null) {
            this.pressAnimSet.start();
        }
    }

    public final void hide() {
        setBackgroundTintList(ColorStateList.valueOf(ColorHelper.getColor(getContext(), R.color.darkgray)));
        // Both sets and all four single animators are cancelled, so no press or idle change keeps
        // writing scaleX or scaleY while the shrink runs.
        if (this.pressAnimSet != null) {
            this.pressAnimSet.cancel();
        }
        if (this.pressScaleX != null) {
            this.pressScaleX.cancel();
        }
        if (this.pressScaleY != null) {
            this.pressScaleY.cancel();
        }
        if (this.idleScaleX != null) {
            this.idleScaleX.cancel();
        }
        if (this.idleScaleY != null) {
            this.idleScaleY.cancel();
        }
        if (this.idleAnimSet != null) {
            this.idleAnimSet.cancel();
        }
        // This rebuilds unstarted press and idle animators, so a later activate starts clean ones
        // rather than the ones just cancelled.
        initAnimators();
        ObjectAnimator fadeInX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.0f});
        ObjectAnimator fadeInY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.0f});
        NullChecks.checkExpressionValue(fadeInX, "fadeInX");
        fadeInX.setDuration(500);
        NullChecks.checkExpressionValue(fadeInY, "fadeInY");
        fadeInY.setDuration(500);
        // The set is kept in fadeAnimSet, so activate can cancel a shrink that is still running.
        AnimatorSet fadeInSet = this.fadeAnimSet = new AnimatorSet();
        fadeInSet.play(fadeInX).with(fadeInY);
        // Only the X animator gets the update listener. Both animators share the 500 ms duration
        // in one set, so X updates track Y frame by frame.
        fadeInX.addUpdateListener(new FadeUpdateListener(this));
        fadeInSet.addListener(new FadeEndListener(this));
        fadeInSet.start();
    }

    /**
     * Replaces all six animator fields with new objects carrying new listeners, so listeners never
     * pile up on one animator. The old animators are not cancelled here, which is why both callers
     * cancel before calling it.
     */
    public final void initAnimators() {
        this.pressScaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.5f});
        this.pressScaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.5f});
        this.idleScaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f});
        this.idleScaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f});
        this.pressAnimSet = new AnimatorSet();
        this.idleAnimSet = new AnimatorSet();
        if (this.idleScaleX != null) {
            this.idleScaleX.setDuration(1000);
        }
        if (this.idleScaleY != null) {
            this.idleScaleY.setDuration(1000);
        }
        if (this.idleAnimSet != null) {
            // play(...).with(...) makes the X and Y animators start together as one scaling step.
            AnimatorSet.Builder play = this.idleAnimSet.play(this.idleScaleX);
            if (play != null) {
                play.with(this.idleScaleY);
            }
        }
        if (this.idleScaleX != null) {
            this.idleScaleX.addUpdateListener(new ScaleUpdateListener(this));
        }
        if (this.pressScaleX != null) {
            this.pressScaleX.setDuration(500);
        }
        if (this.pressScaleY != null) {
            this.pressScaleY.setDuration(500);
        }
        if (this.pressAnimSet != null) {
            // The press pair is grouped the same way, so both axes reach 1.5 after 500 ms.
            AnimatorSet.Builder play = this.pressAnimSet.play(this.pressScaleX);
            if (play != null) {
                play.with(this.pressScaleY);
            }
        }
        if (this.pressScaleX != null) {
            this.pressScaleX.addUpdateListener(new ScaleXUpdateListener(this));
        }
        if (this.pressAnimSet != null) {
            this.pressAnimSet.addListener(new PressEndListener(this));
        }
        if (this.idleAnimSet != null) {
            this.idleAnimSet.addListener(new IdleEndListener(this));
        }
    }
}
