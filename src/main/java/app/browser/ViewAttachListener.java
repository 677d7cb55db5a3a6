/*
 * Callbacks for a view being attached to or detached from a window.
 */
package app.browser;

import android.view.View;

public interface ViewAttachListener {

    public void onViewAttachedToWindow(View v);

    public void onViewDetachedFromWindow(View v);
}
