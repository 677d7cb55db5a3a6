package app.browser;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx's ContextCompat under the name the app's files use (getColor, getExternalFilesDirs are
 * its own), with the permission check they call checkPermission.
 */
public class ColorHelper extends ContextCompat {
    /**
     * Gives PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
