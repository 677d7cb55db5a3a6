/*
 * Watches pages in a WebView for video sources and reports them to a browser tab. onLoadResource
 * checks each resource URL with BrowserUtils and stores matches in the tab controller's video
 * store. It also injects JavaScript that returns found links through the JavaMethod bridge, with
 * extra scripts for some SupportedSite positions. onPageStarted clears pageState.loaded.
 * onPageFinished repeats the link scan, records the URL and title in pageState and the tab, and
 * registers the layout listener. shouldOverrideUrlLoading cancels mobile YouTube navigations.
 */
package app.browser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public final class VideoWebViewClient extends WebViewClient {
    /**
     * This field is static, so all instances share it. onLoadResource sets it to a dailymotion URL
     * or clears it on every resource load.
     */
    public static String lastDailymotionUrl = "";
    public static String savedUrl;
    public BrowserTab tab;
    public WebView webView;
    public int dimensionPx;
    /**
     * The listener is created once in the constructor and added to the view tree observer each
     * time a page finishes.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PageState pageState;

    public VideoWebViewClient(PageState pageState, BrowserLayout webViewLayout, BrowserTab tab, WebView webView) {
        this.pageState = pageState;
        this.tab = tab;
        this.webView = webView;
        MainNavigateActivity mainNavigateActivity = new MainNavigateActivity();
        DisplayMetrics metrics = null;
        // The metrics stay null when the view, its context or its resources are missing, and are
        // passed to applyDimension as they are.
        if (webView != null) {
            Context context = webView.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    metrics = resources.getDisplayMetrics();
                }
            }
        }
        // Converts 120 dp to pixels for the current display. For example, at density 2.0 this
        // gives 240 px, and the int cast truncates any fraction.
        dimensionPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120F, metrics);
        layoutListener = new PageLayoutListener(this);
    }


    /**
     * Get file name from url.
     *
     * @param urlStr the url
     * @return fileName
     */
    public static String getFileName(String urlStr) {
        try {
            URL url = new URL(urlStr);
            String host = url.getHost();
            if (!host.isEmpty() && urlStr.endsWith(host)) {
                return "";
            }
        } catch (MalformedURLException e) {
            return "";
        }
        int begin = urlStr.split("[?#]")[0].lastIndexOf('/') + 1;
        int end = urlStr.length();
        int queryStart = urlStr.lastIndexOf('?');
        if (queryStart == -1) {
            queryStart = end;
        }
        int fragmentStart = urlStr.lastIndexOf('#');

        // The end is the earlier of the last ? and the last #, or the string's end if neither
        // occurs, so the example above yields clip.mp4.
        return urlStr.substring(begin, Math.min(queryStart, fragmentStart == -1 ? end : fragmentStart));
    }


    @Override
    public void onLoadResource(WebView webView, String resourceUrl) {
        String currentUrl;
        if (resourceUrl != null) {
            if (webView != null) {
                currentUrl = webView.getUrl();
            } else {
                currentUrl = null;
            }
            // This test fails only when the page URL contains m.facebook.com, because any such URL
            // also contains facebook. All other pages, including other facebook hosts, go on.
            if (webView.getUrl() != null
                    && (!webView.getUrl().contains("facebook") || !webView.getUrl().contains("m.facebook.com"))) {
                String url = webView.getUrl();
                // Pages on these hosts skip the resource check below, but they still get the
                // injected link scan.
                boolean excludedSite = url.contains("vimeo.com") || url.contains("mashable.com") || url.contains("youtube.com") || url.contains("m.youtube.com");
                boolean shouldDetect = !excludedSite;
                if (shouldDetect) {
                    if (BrowserUtils.isVideoUrl(resourceUrl)) {
                        String fileType = BrowserUtils.getFileType(resourceUrl);
                        // The entry records the resource URL and the type from
                        // BrowserUtils.getFileType. It is built before the tab checks and is
                        // dropped if they fail.
                        VideoInfo videoInfo = new VideoInfo(resourceUrl, 0.0, fileType, null, 10);
                        BrowserTab tab = this.tab;
                        if (tab != null) {
                            try {
                                // Each accepted resource gets a fresh random key, so the same URL
                                // loaded twice becomes two separate entries in the store.
                                if (tab.controller.canDetect(tab.info.id)) {
                                    VideoStore<String> videos = tab.controller.videos;
                                    String uuid = UUID.randomUUID().toString();
                                    videos.put(uuid, videoInfo);
                                }
                            } catch (Throwable e) {
                                // Failures in the controller or the store are printed and
                                // swallowed, so the script injection and site checks below still
                                // run.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Scans the page HTML with a regex for http, https, ftp or file links that end in
                // a listed video extension, and passes them as a JSON array to
                // JavaMethod.getMapRajwapAndDordoz. It runs on every qualifying resource load, so
                // the bridge can receive the same links many times.
                webView.loadUrl("javascript:var FunctionOne = function () {var regex = /(\\b(https?|ftp|file):\\/\\/[-A-Za-z0-9+&@#\\/%=~_|!:,.;]*\\.(avi|mp4|m4v|mpeg|mpg|3gp|flv|mov|wmv|webm|mkv)[-A-Za-z0-9+&@#\\/%?=~_|,.;]*)/gm;var str = document.querySelector('html').innerHTML;var m;var links = [];while ((m = regex.exec(str)) !== null){    links.push(m[0]);}var forAndroid = JSON.stringify(links);JavaMethod.getMapRajwapAndDordoz(forAndroid);};FunctionOne();");
            }
        } else {
            currentUrl = null;
        }

        // Runs for every resource whose URL mentions facebook.com, whatever the page URL is. The
        // stored Facebook video URL is cleared before the page is prepared again.
        if (resourceUrl.contains("facebook.com")) {
            FacebookVideoState.videoUrl = "";
            //for m.facebook.com we are performing onclick and injecting fb func to perform video extraction
            webView.loadUrl("javascript:(window.prepareVideo = function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'JavaMethod.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');}}})()");
            // The script above both defines window.prepareVideo and runs it once; this one runs it
            // again on window load. Each converted element loses its data-sigil, so a later pass
            // skips it.
            webView.loadUrl("javascript:(function() { window.onload=prepareVideo; })()");
        }
        // For dailymotion video pages a task is started that fetches the video
        if (resourceUrl.contains("dailymotion")
                && resourceUrl.contains("video")
                && (!resourceUrl.startsWith("") || !resourceUrl.contains("youtube.com"))
                && resourceUrl.toLowerCase().contains("https://www.dailymotion.com/player/metadata/video".toLowerCase())) {
            // Stores the metadata request URL first. If the page is a dailymotion video page, the
            // page URL replaces it and a fetch is started for that page.
            VideoWebViewClient.lastDailymotionUrl = resourceUrl;
            if (webView.getUrl().contains("https://www.dailymotion.com/video/")) {
                String pageUrl = webView.getUrl();

                lastDailymotionUrl = pageUrl;


                if (pageUrl != null && pageUrl.contains("video")) {
                    // VideoFetchTask gets the page URL both as a constructor argument and through
                    // execute, and it reports back through a VideoFetchCallback that holds this
                    // client.
                    new VideoFetchTask(this.webView.getContext(), pageUrl, false, new VideoFetchCallback(this, pageUrl, true)).execute(pageUrl);
                }
            }

        }


        // This runs after the block above, so on a dailymotion page the field ends as the current
        // resource URL, not the page URL stored just above. On any other page it is cleared.
        if (webView.getUrl() != null) {
            if (webView.getUrl().contains("dailymotion")) {
                VideoWebViewClient.lastDailymotionUrl = resourceUrl;
            } else {
                lastDailymotionUrl = "";
            }


        }
        if (currentUrl != null) {
            SupportedSite site = BrowserUtils.getSite(currentUrl);
            // The cases use the 1-based position of the site in SupportedSite. Only positions 5, 6
            // and 8 inject a script; every other case does nothing.
            switch (site.ordinal() + 1) {
                case 8:
                    // Reads the mp4 sources of the first content-mash-video player and keys each
                    // one by its file name before the first dot, so a file ending in /720.mp4 is
                    // stored under 720. The map is then sent to JavaMethod.getMap.
                    webView.loadUrl("javascript:var FunctionOne = function () {" +
                            "var players = document.getElementsByClassName('content-mash-video');" +
                            "var videoSources = {};" +
                            "var links = players[0].player.settings.player.sources;" +
                            "for(var i=0; i<links.length; i++){" +
                            "if (links[i].type == 'mp4') {" +
                            "var videoQuality = links[i].file.split('/')[links[i].file.split('/').length - 1].split('.')[0];" +
                            "videoSources[videoQuality] = links[i].file;" +
                            "}" +
                            "}" +
                            "console.log(videoSources);" +
                            "var forAndroid = JSON.stringify(videoSources);" +
                            "JavaMethod.getMap(forAndroid);" +
                            "};" + "FunctionOne();");
                    break;
                case 9:
                    break;
                case 11:
                    break;
                case 7:
                    break;
                case 2:
                    break;
                case 1:
                    break;
                case 4:
                case 12:
                case 3:
                    break;
                case 5:
                    // Collects the SOURCE children of the first video element and keys each by the
                    // second dot-separated part of its file name, so clip.720.mp4 gives 720. An
                    // empty map is still sent when the page has no video.
                    webView.loadUrl("javascript:var FunctionOne = function () {" +
                            "var video = document.getElementsByTagName('video')[0];" +
                            "var videoSources = {};" +
                            "if (video) {" +
                            "var sources = video.children;" +
                            "for(var i=0;i<sources.length; i++){" +

                            " var src = sources[i].src;" +
                            "if (src && sources[i].tagName === 'SOURCE' ) {" +

                            "var quality = sources[i].src.split('/')[sources[i].src.split('/').length-1].split('.')[1];" +
                            "videoSources[quality]=src; " +
                            "}" +
                            "}" +
                            "}" +
                            "var forAndroid = JSON.stringify(videoSources);" +
                            "JavaMethod.getMap(forAndroid);" +
                            "" +
                            "};" + "FunctionOne();");
                    break;

                case 6:
                    // Takes the href of the first element with the listed classes. If it contains
                    // st.hls=on, each parameter starting with st.hls is set to st.hls=off, and the
                    // link is then sent as a JSON string to JavaMethod.getMapOk.
                    String js1 = "var FunctionOne = function () {" +
                            "var link = document.getElementsByClassName('outLnk fll vdo tbcont js-click')[0].href;" +

                            "if (link.indexOf('st.hls=on')>0) { " +
                            "var params=link.split('&');" +
                            "for(var i=0;i<params.length;i++) {if (params[i].startsWith('st.hls')) { params[i]='st.hls=off';}} " +
                            "link=params.join('&');}" +

                            "console.log(link);" +

                            "var forAndroid = JSON.stringify(link);" +


                            "JavaMethod.getMapOk(forAndroid);" +


                            "};" + "FunctionOne();";
                    webView.loadUrl("javascript:" + js1);

                    break;
                case 10:
                    break;
                case 13:
                    break;
                case 14:
                    break;
                case 15:
                    break;
                case 16:
                    break;

            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String webUrl) {
        if (webView != null) {
            // Repeats the page-wide link scan once the page has finished, so links present only in
            // the final HTML are also reported.
            webView.loadUrl("javascript:var FunctionOne = function () {var regex = /(\\b(https?|ftp|file):\\/\\/[-A-Za-z0-9+&@#\\/%=~_|!:,.;]*\\.(avi|mp4|m4v|mpeg|mpg|3gp|flv|mov|wmv|webm|mkv)[-A-Za-z0-9+&@#\\/%?=~_|,.;]*)/gm;var str = document.querySelector('html').innerHTML;var m;var links = [];while ((m = regex.exec(str)) !== null){    links.push(m[0]);}var forAndroid = JSON.stringify(links);JavaMethod.getMapRajwapAndDordoz(forAndroid);};FunctionOne();");
        }
        SupportedSite site = BrowserUtils.getSite(webUrl);


        try {
            // The check passes unless the title contains facebook and the URL also contains
            // m.facebook.com. Any exception in this block is printed by the catch below, so the
            // layout listener is still registered.
            if (!webView.getTitle().contains("facebook") || !webUrl.contains("m.facebook.com")) {
                if (site == SupportedSite.VIMEO) {
                    // Reads the player's data-config-url, fetches that JSON, and maps each
                    // progressive mp4 file's width to its URL. getMap is called inside the loop,
                    // once per file, each time with the map built so far.
                    String js = "var FunctionOne = function () {" +
                            "var url = document.getElementsByClassName('player js-player')[0].dataset.configUrl;" +

                            "var videoUrls = {};" +
                            "var forAndroid;" +
                            "" +
                            "var getJSON = function(url, callback) {" +
                            "var xhr = new XMLHttpRequest();" +
                            "xhr.open('GET', url, true);" +
                            "xhr.responseType = 'json';" +
                            "xhr.onload = function() {" +
                            "var status = xhr.status;" +
                            "if (status === 200) {" +
                            "callback(null, xhr.response);" +
                            "} else {" +
                            "callback(status, xhr.response);" +
                            "}" +
                            "};" +
                            "xhr.send();" +
                            "};" +
                            "" +
                            "getJSON(url, function(status, response) {" +
                            "for(var i=0; i<response.request.files.progressive.length; i++){" +
                            "if (response.request.files.progressive[i].mime=='video/mp4') {" +
                            "videoUrls[response.request.files.progressive[i].width]=response.request.files.progressive[i].url;" +
                            "}" +
                            "forAndroid = JSON.stringify(videoUrls);" +

                            "JavaMethod.getMap(forAndroid);" +
                            "}" +
                            "});" +
                            "" +
                            "" +
                            "};" + "FunctionOne();";
                    webView.loadUrl("javascript" + ":" + js + "");
                }

                if (webUrl != null) {
                    String title = webView.getTitle();
                    // A blank title is replaced with Website, so the page entry and the tab never
                    // get a blank title.
                    if (TextUtil.isBlank(title)) {
                        title = "Website";
                    }
                    // Each finished load replaces the current page entry, and the third field is
                    // left empty.
                    pageState.currentPage = new PageEntry(webUrl, title, "");

                    final BrowserTab tab = this.tab;
                    if (tab != null) {
                        final TabInfo tabInfo = tab.info;
                        tabInfo.url = webUrl;
                        tabInfo.title = title;

                        // The same TabInfo object is changed in place and then posted, so
                        // observers see the new URL and title.
                        tab.controller.tabInfoChanges.postValue(tabInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (webView != null) {
            ViewTreeObserver vto = webView.getViewTreeObserver();
            if (vto != null) {
                // The listener built in the constructor is added again after every finished page.
                vto.addOnGlobalLayoutListener(layoutListener);

            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // The flag is cleared when each navigation starts, before any resource of the new page
        // loads.
        pageState.loaded = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Navigation is cancelled with a toast for mobile YouTube links, and for any link followed
        // from a page whose URL contains m.facebook.com/youtube.
        if (webView.getUrl() != null) {
            if (url.contains("https://m.youtube.com") ||
                    url.contains("http://m.youtube.com") ||
                    webView.getUrl().contains("https://m.facebook.com/youtube")) {
                Toast.makeText(webView.getContext(), "Youtube not supported", Toast.LENGTH_SHORT)
                        .show();
                return true;
            }
        }
        // This check also runs when the current page URL is null. A link containing m.youtube.com
        // is blocked unless it also contains -site:youtube.com.
        if (url.contains("m.youtube.com")) {
            if (!url.contains("-site:youtube.com")) {
                Toast.makeText(webView.getContext(),
                        "Youtube Not Support For Its " + "TermsService(TOS)" + " please select other sites.",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // Returning false lets the WebView load the URL itself.
        return false;


    }
}
