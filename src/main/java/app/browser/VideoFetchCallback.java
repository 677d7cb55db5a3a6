package app.browser;

import java.util.List;

/** The links a VideoFetchTask found in a page are kept for the web view client's tab. */
public final class VideoFetchCallback {
    public final VideoWebViewClient client;
    public final String pageUrl;

    /** The flag the client passes is not read. */
    public VideoFetchCallback(VideoWebViewClient client, String pageUrl, boolean flag) {
        this.client = client;
        this.pageUrl = pageUrl;
    }

    public void onFound(List<String> links) {
        // The tab can be gone by the time the fetch ends, and then the links are dropped.
        BrowserTab tab = client.tab;
        if (tab != null) {
            // One bridge serves the whole batch of links.
            JavaScriptBridge bridge = new JavaScriptBridge(tab);
            for (String link : links) {
                bridge.found(link);
            }
        }
    }
}
