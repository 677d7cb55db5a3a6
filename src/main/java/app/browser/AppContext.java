package app.browser;

import android.content.Context;

/**
 * The context the app's parts are given.
 */
public final class AppContext {
    public final Context context;

    /**
     * Kept as given. Whether it is the application context rests with the caller.
     */
    public AppContext(Context context) {
        this.context = context;
    }
}
