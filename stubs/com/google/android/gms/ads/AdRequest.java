package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads is served by no registry here).
 * Ads are never served, so a request carries nothing.
 */
public final class AdRequest {
    /** The code every load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
