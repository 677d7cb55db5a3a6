package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/** The folder downloads go to, kept in the app's preferences (Download/VideoDownloader/ until one is chosen). */
public final class PathStore {
    public final SharedPreferences preferences;

    public PathStore(Context context) {
        // A preferences file named after the package and private to the app.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String get() {
        // The default is built on every read and never stored; it ends in "/", so a file name can
        // be appended directly.
        return preferences.getString("DOWNLOAD_PATH", new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/VideoDownloader").getPath() + "/");
    }

    public void set(String path) {
        preferences.edit().putString("DOWNLOAD_PATH", path).apply();
    }
}
