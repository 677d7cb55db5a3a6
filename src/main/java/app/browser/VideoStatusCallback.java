/*
 * Retrofit callback for the request that supplies the video list endpoint. On success, the first
 * link's videoStatusAPI becomes CategoryVideosFragment.listUrl, and each such fragment still at
 * page 0 is told to load. A failed call, an error status, a null body or an empty link list shows
 * the no-data layout instead.
 */
package app.browser;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirenex.freevideo.videodownloader.model.SongUrlResponse;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Where the video lists are served: the category pages load from it; a failed request shows the
 * no-data layout.
 */
public final class VideoStatusCallback implements Callback<SongUrlResponse> {
    public final Status_online activity;

    public VideoStatusCallback(Status_online activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SongUrlResponse> call, Response<SongUrlResponse> response) {
        // Posted to the UI thread because it touches views and the fragment manager.
        activity.runOnUiThread(() -> {
            SongUrlResponse body = response.body();
            if (!response.isSuccessful() || body == null || body.aPIlinks.isEmpty()) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            CategoryVideosFragment.listUrl = body.aPIlinks.get(0).videoStatusAPI;
            // Pages made before the link came load now
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments still at page 0 are started; the rest keep the page they are on.
                if (fragment instanceof CategoryVideosFragment && ((CategoryVideosFragment) fragment).page == 0) {
                    ((CategoryVideosFragment) fragment).loadNextPage();
                }
            }
        });
    }

    @Override
    public void onFailure(Call<SongUrlResponse> call, Throwable t) {
        activity.runOnUiThread(() -> activity.noDataLayout.setVisibility(View.VISIBLE));
    }
}
