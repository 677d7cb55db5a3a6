package app.browser;

import android.os.IInterface;

/** Stand-in for the ads SDK's binder interface of a rewarded ad; nothing here calls its members. */
public interface RewardedAdInterface extends IInterface {
}
