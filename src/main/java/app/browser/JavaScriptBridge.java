package app.browser;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * The JavaMethod object the page scripts of VideoWebViewClient call with the video links they
 * find; the links are kept for the bridge's tab. The scripts call in on the web view's own thread.
 */
public final class JavaScriptBridge {
    public final BrowserTab tab;

    public JavaScriptBridge(BrowserTab tab) {
        this.tab = tab;
    }

    /** Every link to a video file in the page, as a JSON array. */
    @JavascriptInterface
    public void getMapRajwapAndDordoz(String json) {
        try {
            // Malformed JSON is logged and dropped, and nothing from it is kept.
            JSONArray links = new JSONArray(json);
            for (int i = 0; i < links.length(); i++) {
                // A bad entry ends the loop, but the links before it are already kept.
                found(links.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A site's video in each of its qualities, as a JSON object of links. */
    @JavascriptInterface
    public void getMap(String json) {
        try {
            JSONObject links = new JSONObject(json);
            // The keys are ignored; only the links under them are kept.
            for (Iterator<String> keys = links.keys(); keys.hasNext(); ) {
                found(links.getString(keys.next()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** One link, as a JSON string. */
    @JavascriptInterface
    public void getMapOk(String json) {
        try {
            // A quoted JSON string gives a String. Any other JSON value fails the cast and is
            // logged and dropped.
            found((String) new JSONTokener(json).nextValue());
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    /** An inline video tapped on a mobile Facebook page: its source and its id. */
    @JavascriptInterface
    public void processVideo(String src, String videoId) {
        // Stored before found() and whether or not detection is on, so the tapped video is always
        // remembered.
        FacebookVideoState.videoUrl = src;
        found(src);
    }

    /** Kept under its link, so a page reporting it again lists it once. */
    public void found(String url) {
        // Links are dropped while this tab may not detect; a tab without info is checked with a
        // null id.
        if (tab.controller.canDetect(tab.info == null ? null : tab.info.id)) {
            tab.controller.videos.put(url, new VideoInfo(url, 0.0, BrowserUtils.getFileType(url), null, 10));
        }
    }
}
