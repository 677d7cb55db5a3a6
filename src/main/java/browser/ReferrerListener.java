package browser;

import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/**
 * Once the store's referrer service is connected, the activity opens the links of the install
 * referrer and stores it; FIRST_LAUNCH then keeps later starts from asking again.
 */
public final class ReferrerListener implements InstallReferrerStateListener {
    public final MainNavigateActivity activity;

    public ReferrerListener(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = activity.getInstallReferrerClient();
        // On any other response nothing is opened and FIRST_LAUNCH stays unwritten, so the next
        // start asks again.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                activity.handleReferrer(client.getInstallReferrer());
                // Written only after handleReferrer returns, so a throw leaves the next start to
                // try again.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("FIRST_LAUNCH", false).apply();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The connection is ended on every outcome.
        client.endConnection();
    }

    /**
     * No retry happens here.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
