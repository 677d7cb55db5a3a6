package app.browser;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the ads SDK's binder interface that creates the setting manager. */
public interface MobileAdsSettingManagerCreator extends IInterface {
    IBinder createSettingManager(ObjectWrapper wrapper, int clientSdkVersion);
}
