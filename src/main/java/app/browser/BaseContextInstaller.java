package app.browser;

import android.content.Context;

/**
 * Installs the app's code on the base context the application was just attached to. From
 * Android 5 (the app's minSdk 21) the runtime itself loads every dex file of the app from that
 * context, so no secondary code is left to install.
 */
public final class BaseContextInstaller {
    /**
     * Does nothing: with minSdk 21, the runtime already loads every dex file.
     */
    public static void install(Context context) {
    }
}
