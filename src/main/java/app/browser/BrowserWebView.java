/*
 * A plain WebView built in code from a context alone.
 */
package app.browser;

import android.content.Context;
import android.webkit.WebView;

/** A tab's web view. */
public final class BrowserWebView extends WebView {
    public BrowserWebView(Context context) {
        super(context);
    }
}
