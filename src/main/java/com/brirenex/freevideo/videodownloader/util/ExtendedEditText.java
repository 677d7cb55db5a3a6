package com.brirenex.freevideo.videodownloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.browser.BaseEditText;
import app.browser.NullChecks;

public final class ExtendedEditText extends BaseEditText {
    public BackPressListener callback;

    public interface BackPressListener
    {  }

    /**
     * On the back key, before the input method sees it, focus is cleared and the event
     * is dispatched to this view, returning false so handling continues.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyEvent == null) {
            NullChecks.checkParameterIsNotNull("event");
            throw null;
        } else if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.onKeyPreIme(keyCode, keyEvent);
        } else {
            clearFocus();
            dispatchKeyEvent(keyEvent);
            return false;

        }
    }

    /**
     * A null listener is rejected with an exception rather than clearing the callback.
     */
    public final void setCallback(BackPressListener backPressListener) {
        if (backPressListener != null) {
            this.callback = backPressListener;
        } else {
            NullChecks.checkParameterIsNotNull("listener");
            throw null;

        }
    }

    public ExtendedEditText(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }
}
