package app.browser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.brirenex.freevideo.videodownloader.model.VideosData;

import java.io.File;
import java.util.List;

/**
 * The app's shared settings and state: its servers' URLs, its folders, the video statuses being
 * shown.
 */
public final class AppUtils {
    public static String videoBaseUrl = "http://203.0.113.10/";
    public static String videoStatusBaseUrl = "http://203.0.113.10/";
    public static String tokenUrl = "http://203.0.113.10/token";
    public static String categoryUrl = "http://203.0.113.10/catlist";

    /** Where video statuses are saved, and what My Downloads lists: one folder, under the storage the FileProvider shares. */
    public static File downloadDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/VideoDownloader/VideoStatus");
    /**
     * The same File object as downloadDir. Reassigning either field later does not change the
     * other.
     */
    public static File videoDirectory = downloadDir;

    /** The video list of the category a video was opened from; VideoActivity pages over it. */
    public static List<VideosData> statusList;

    /** Whether the app shows ads at all. */
    public static boolean adsEnabled = true;
    /** Set while the splash's interstitial is due; the screens read it without acting on it. */
    public static boolean adStatus;
    /** Set when the user leaves through the exit screen, so no app-open ad follows. */
    public static boolean isExiting;
    /** Cleared by the splash as it starts; read by no screen. */
    public static boolean adFlag;
    /** Copied from isExiting when the app goes to the background: no app-open ad on its return. */
    public static boolean isPaused;

    /**
     * False without a connectivity service or an active network. Connected does not mean the
     * internet is reachable.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads are asked for only with a network to load them over. */
    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    /** The name the status saver screens ask by. */
    public static boolean shouldShowAds(Context context) {
        return canShowAds(context);
    }

    /** Whether a screen shows its banner: ads are on and can load. */
    public static boolean isAdsEnabled(Context context) {
        // Both conditions must hold, so adsEnabled set to false hides banners even when online.
        return adsEnabled && canShowAds(context);
    }

    /**
     * Returns false instead of throwing when the file is missing or cannot be deleted.
     */
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
