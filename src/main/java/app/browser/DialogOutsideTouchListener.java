/*
 * Touch listener for a dialog's window that lets touches inside the content area pass through and
 * turns touches outside it into events the Dialog's own outside-touch handling recognises. The
 * content rectangle is the dialog rectangle's top-left corner plus the content view's position and
 * size. With dialogRect.left = 100 and a content view at left 0 and 300 wide, x values from 100 to
 * 400 count as inside.
 */
package app.browser;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect dialogRect) {
        this.dialog = dialog;
        this.left = dialogRect.left;
        this.top = dialogRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        float left = this.left + contentView.getLeft();
        float right = left + contentView.getWidth();
        float top = this.top + contentView.getTop();
        float bottom = top + contentView.getHeight();

        RectF clickableRect = new RectF(left, top, right, bottom);

        // Returning false leaves inside touches unconsumed, so the dialog's views handle them
        // normally.
        if (clickableRect.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent translatedEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
            translatedEvent.setAction(MotionEvent.ACTION_OUTSIDE);

        // Before Android P, the copy is rewritten as a DOWN at (-touchSlop - 1) on both axes. That
        // point lies just beyond the window touch slop, so Dialog.onTouchEvent's out-of-bounds
        // check treats it as outside.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            translatedEvent.setAction(MotionEvent.ACTION_DOWN);
            int inset = -touchSlop - 1;
            translatedEvent.setLocation(inset, inset);
        }

        v.performClick();

        // The result of the dialog's own handling becomes this listener's result.
        return dialog.onTouchEvent(translatedEvent);

    }

}
