package app.browser;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** What the web view client asks of URLs. */
public final class BrowserUtils {
    /** The video file types the page scripts look for. */
    public static final List<String> VIDEO_TYPES = Arrays.asList("avi", "mp4", "m4v", "mpeg", "mpg", "3gp", "flv", "mov", "wmv", "webm", "mkv");

    /** The type its path ends in ("mp4"), or "" when the path names none. */
    public static String getFileType(String url) {
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // Example: "/v/clip.MP4" gives "mp4". A dot before the last slash, as in "/a.b/c", names
        // no type, so the result is "".
        return dot < 0 || path.indexOf('/', dot) >= 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideoUrl(String url) {
        return VIDEO_TYPES.contains(getFileType(url));
    }

    /** The site whose host the URL names, else OTHER. */
    public static SupportedSite getSite(String url) {
        String host = Uri.parse(url).getHost();
        // The first match in declaration order wins.
        for (SupportedSite site : SupportedSite.values()) {
            // Matches the host itself or any subdomain of it. The leading dot stops a bare suffix
            // from matching.
            if (host != null && site.host != null && (host.equals(site.host) || host.endsWith("." + site.host))) {
                return site;
            }
        }
        return SupportedSite.OTHER;
    }
}
