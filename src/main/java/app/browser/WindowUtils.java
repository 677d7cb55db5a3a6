package app.browser;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.brirenex.freevideo.videodownloader.App;

/**
 * Window looks the screens ask for.
 */
public final class WindowUtils {
    /** Lets the content draw under a transparent status bar, or gives the bar back. */
    public static void setStatusBarTransparent(Activity activity, boolean on) {
        View decor = activity.getWindow().getDecorView();
        // LAYOUT_STABLE keeps the insets steady as the bars show and hide. LAYOUT_FULLSCREEN lets
        // the content draw under the status bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Other visibility flags are kept; only these two are set or cleared.
        decor.setSystemUiVisibility(on ? decor.getSystemUiVisibility() | flags : decor.getSystemUiVisibility() & ~flags);
        // Turning it off restores black, not the theme's color.
        activity.getWindow().setStatusBarColor(on ? Color.TRANSPARENT : Color.BLACK);
    }

    /** Hides the status bar, or shows it again. */
    public static void setFullScreen(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** The main menu's window: the status bar shown, whatever the screen before it did. */
    public static void setup(Activity activity) {
        // This always shows the status bar, whatever the screen before it had set.
        update(activity, false);
    }

    /** Full screen or not, as the main menu's exit dialog asks when it opens. */
    public static void update(Activity activity, boolean fullScreen) {
        setFullScreen(activity, fullScreen);
    }

    /** The browser screen shows the status bar again, after the full-screen splash. */
    public static void update(Activity activity) {
        setFullScreen(activity, false);
    }

    /** The splash's interstitial was not ready to show: it stays due (AppUtils.adStatus). */
    public static void onAdNotReady(Activity activity, boolean due) {
        // Nothing is shown here; the flag only records that the ad is still due.
        AppUtils.adStatus = due;
    }

    /** A short message over whatever screen is showing. */
    public static void showToast(String text) {
        // The app context lets this run without an activity. The calling thread still needs a
        // looper, such as the main thread.
        Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
