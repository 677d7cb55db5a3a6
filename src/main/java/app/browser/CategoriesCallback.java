package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.model.CategoryData;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The categories: one tab and page each; a failed request (a 401 without a valid token too)
 * shows the no-data layout.
 */
public final class CategoriesCallback implements Callback<CategoryData> {
    public final Status_online activity;

    public CategoriesCallback(Status_online activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
        // Retrofit calls back on the main thread only where it detects Android
        activity.runOnUiThread(() -> {
            CategoryData body = response.body();
            // Also stops when the activity is finishing, so no adapter is set on a closing screen.
            if (!response.isSuccessful() || body == null || body.getData() == null || activity.isFinishing()) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            // The pages ask for their videos with the same token
            CategoryVideosFragment.authorization = call.request().header("Authorization");
            activity.categories = body.getData();
            activity.noDataLayout.setVisibility(View.GONE);
            activity.viewPager.setAdapter(activity.new CategoryPagerAdapter(activity.getSupportFragmentManager(), 0, activity.categories));
            // Runs after setAdapter, so the tabs take their titles from the adapter's pages.
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        });
    }

    @Override
    public void onFailure(Call<CategoryData> call, Throwable t) {
        // A network failure shows the same no-data layout, also on the main thread.
        activity.runOnUiThread(() -> activity.noDataLayout.setVisibility(View.VISIBLE));
    }
}
