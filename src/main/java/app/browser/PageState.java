package app.browser;

import android.webkit.WebChromeClient;

/** A tab's chrome client, which also holds the page its web view client last finished and whether a page is loaded. */
public class PageState extends WebChromeClient {
    /**
     * Null until a finished page has been recorded here.
     */
    public PageEntry currentPage;
    public boolean loaded;
}
