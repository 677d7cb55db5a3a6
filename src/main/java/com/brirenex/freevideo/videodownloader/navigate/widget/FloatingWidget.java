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

/**
 * Floating button that animates its own scale: a press set grows it to 1.5x and an idle set
 * returns it to 1.0x, and hide() shrinks it to zero.
 */
public final class FloatingWidget extends FloatingActionButton {
    public AnimatorSet idleAnimSet;
    public ObjectAnimator idleScaleX;
    public ObjectAnimator idleScaleY;
    public AnimatorSet pressAnimSet;
    public ObjectAnimator pressScaleX;
    public ObjectAnimator pressScaleY;
    public AnimatorSet fadeAnimSet;

    public FloatingWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Animators are built here so that hide() and activate() always find non-null sets, even
        // before either has run.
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
        // Rebuilding gives fresh animators whose targets and listeners are attached again, so the
        // press set starts from the view's current scale.
        initAnimators();
        AnimatorSet animSet = this.pressAnimSet;
        if (animSet != null) {
            animSet.start();
        }
    }

    public final void hide() {
        setBackgroundTintList(ColorStateList.valueOf(ColorHelper.getColor(getContext(), R.color.darkgray)));
        // Every running set and animator is cancelled first so that no press or idle animation
        // fights the shrink below over scaleX and scaleY.
        AnimatorSet animSet = this.pressAnimSet;
        if (animSet != null) {
            animSet.cancel();
        }
        ObjectAnimator objectAnimator = this.pressScaleX;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ObjectAnimator objectAnimator2 = this.pressScaleY;
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
        ObjectAnimator objectAnimator3 = this.idleScaleX;
        if (objectAnimator3 != null) {
            objectAnimator3.cancel();
        }
        ObjectAnimator objectAnimator4 = this.idleScaleY;
        if (objectAnimator4 != null) {
            objectAnimator4.cancel();
        }
        AnimatorSet animSet2 = this.idleAnimSet;
        if (animSet2 != null) {
            animSet2.cancel();
        }
        // The animators are rebuilt after the cancels so that a later activate() starts from clean
        // objects and not from cancelled ones.
        initAnimators();
        // A single value gives only the end point, so the shrink runs from the current scale down
        // to 0 over 500 ms on both axes together.
        ObjectAnimator fadeInX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.0f});
        ObjectAnimator fadeInY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.0f});
        NullChecks.checkExpressionValue(fadeInX, "fadeInX");
        fadeInX.setDuration(500);
        NullChecks.checkExpressionValue(fadeInY, "fadeInY");
        fadeInY.setDuration(500);
        AnimatorSet fadeInSet = this.fadeAnimSet = new AnimatorSet();
        fadeInSet.play(fadeInX).with(fadeInY);
        // The update listener sits only on the X animator; both axes share the same duration, so
        // one listener sees every frame.
        fadeInX.addUpdateListener(new FadeUpdateListener(this));
        fadeInSet.addListener(new FadeEndListener(this));
        fadeInSet.start();
    }

    /**
     * Replaces all six fields on each call, so any animator still held elsewhere is detached from
     * these fields. Press lasts 500 ms to 1.5x and idle lasts 1000 ms back to 1.0x.
     */
    public final void initAnimators() {
        this.pressScaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.5f});
        this.pressScaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.5f});
        this.idleScaleX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f});
        this.idleScaleY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f});
        this.pressAnimSet = new AnimatorSet();
        this.idleAnimSet = new AnimatorSet();
        ObjectAnimator objectAnimator = this.idleScaleX;
        if (objectAnimator != null) {
            objectAnimator.setDuration(1000);
        }
        ObjectAnimator objectAnimator2 = this.idleScaleY;
        if (objectAnimator2 != null) {
            objectAnimator2.setDuration(1000);
        }
        AnimatorSet animatorSet = this.idleAnimSet;
        if (animatorSet != null) {
            AnimatorSet.Builder play = animatorSet.play(this.idleScaleX);
            if (play != null) {
                play.with(this.idleScaleY);
            }
        }
        ObjectAnimator objectAnimator3 = this.idleScaleX;
        if (objectAnimator3 != null) {
            objectAnimator3.addUpdateListener(new ScaleUpdateListener(this));
        }
        ObjectAnimator objectAnimator4 = this.pressScaleX;
        if (objectAnimator4 != null) {
            objectAnimator4.setDuration(500);
        }
        ObjectAnimator objectAnimator5 = this.pressScaleY;
        if (objectAnimator5 != null) {
            objectAnimator5.setDuration(500);
        }
        AnimatorSet animatorSet2 = this.pressAnimSet;
        if (animatorSet2 != null) {
            AnimatorSet.Builder play2 = animatorSet2.play(this.pressScaleX);
            if (play2 != null) {
                play2.with(this.pressScaleY);
            }
        }
        ObjectAnimator objectAnimator6 = this.pressScaleX;
        if (objectAnimator6 != null) {
            objectAnimator6.addUpdateListener(new ScaleXUpdateListener(this));
        }
        AnimatorSet animatorSet3 = this.pressAnimSet;
        if (animatorSet3 != null) {
            animatorSet3.addListener(new PressEndListener(this));
        }
        AnimatorSet animatorSet4 = this.idleAnimSet;
        if (animatorSet4 != null) {
            animatorSet4.addListener(new IdleEndListener(this));
        }
    }
}
