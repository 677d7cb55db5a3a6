package app.browser;

/**
 * The sites VideoWebViewClient treats apart, in the order its switch counts them (ordinal + 1),
 * each with the host that names it; OTHER is any other page. VIDEO_TAG's script reads a page's
 * video element; no host is known for it, so no page is taken for it.
 */
public enum SupportedSite {
    /**
     * Order matters: the switch reads ordinal + 1, so adding or moving a constant shifts every
     * case after it.
     */
    OTHER(null), VIMEO("vimeo.com"), FACEBOOK("facebook.com"), DAILYMOTION("dailymotion.com"),
    VIDEO_TAG(null), OK("ok.ru"), YOUTUBE("youtube.com"), MASHABLE("mashable.com");

    public final String host;

    SupportedSite(String host) {
        this.host = host;
    }
}
