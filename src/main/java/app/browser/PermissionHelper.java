package app.browser;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests; the answer comes to the activity's onRequestPermissionsResult.
 */
public final class PermissionHelper {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the answer arrives later, carrying the same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
