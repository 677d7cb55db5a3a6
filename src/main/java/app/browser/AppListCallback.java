package app.browser;

import com.brirenex.freevideo.videodownloader.Data.MoreAppList;
import com.brirenex.freevideo.videodownloader.Main_act_first;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The more-apps list the main menu asks for: it fills Main_act_first.moreAppList, which the exit
 * screen shows; a failed request leaves the list empty.
 */
public final class AppListCallback implements Callback<MoreAppList> {
    public final Main_act_first activity;

    public AppListCallback(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response) {
        // Retrofit calls back on the main thread only where it detects Android
        activity.runOnUiThread(() -> {
            // A null body or null data keeps the previous list, which stays empty unless an
            // earlier response filled it.
            MoreAppList body = response.body();
            if (response.isSuccessful() && body != null && body.getDATA() != null) {
                // A static field, so the list outlives this activity and the exit screen reads it
                // from there.
                Main_act_first.moreAppList = body.getDATA();
            }
        });
    }

    @Override
    public void onFailure(Call<MoreAppList> call, Throwable t) {
    }
}
