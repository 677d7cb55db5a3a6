package app.browser;

import android.os.Bundle;

/** Stand-in for the Firebase measurement SDK's parameters that initialize the measurement service. */
public final class ServiceParams {
    public final long sdkVersion;
    public final int moduleVersion;
    public final boolean localNewer;
    public final String tag;
    public final String appId;
    public final String origin;
    public final Bundle extras;
    public final long packageVersion;

    public ServiceParams(long sdkVersion, int moduleVersion, boolean localNewer, String tag, String appId, String origin, Bundle extras, long packageVersion) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.localNewer = localNewer;
        this.tag = tag;
        this.appId = appId;
        this.origin = origin;
        this.extras = extras;
        this.packageVersion = packageVersion;
    }
}
