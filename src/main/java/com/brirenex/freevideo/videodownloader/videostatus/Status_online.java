/*
 * Runs the online video-status screen: a tab strip and pager for video categories, with
 * CategoryPagerAdapter building one page per category. onCreate logs analytics, shows a preloaded
 * interstitial if it is ready, and loads a native ad when online. It then starts two network
 * paths: TokenFetchTask gets a token and, on success, requests the category list for
 * CategoriesCallback, while a separate video-status request goes to VideoStatusCallback. Tapping
 * the search icon swaps the title bar for a search bar, and back closes that bar before leaving.
 * analytics and searchInput are static, and MyVideoActivity uses the same analytics object.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brirenex.freevideo.videodownloader.SplashActivity;
import com.brirenex.freevideo.videodownloader.model.APIClient;
import com.brirenex.freevideo.videodownloader.model.CategoryData;
import com.downloadallvideos.freevideodownloader.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.browser.AppUtils;
import app.browser.BaseActivity;
import app.browser.CategoriesCallback;
import app.browser.CategoryVideosFragment;
import app.browser.StatusAdListener;
import app.browser.StatusUnifiedAdListener;
import app.browser.VideoStatusCallback;
import app.browser.WindowUtils;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Status_online extends BaseActivity {
    public ImageView searchButton;
    public LinearLayout noDataLayout;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public RelativeLayout searchLayout;
    public RelativeLayout titleLayout;
    /**
     * Static: it holds the search field of the most recently created instance, and both
     * onBackPressed and the search click read it from here.
     */
    public static EditText searchInput;
    public ImageView backButton;
    /**
     * Created lazily by whichever of this screen or MyVideoActivity runs first, then reused by
     * both.
     */
    public static FirebaseAnalytics analytics;
    public List<CategoryData.Datum> categories = new ArrayList<>();
    public NativeAdLayout fbNativeBanner;
    public FrameLayout googleNativeBanner;
    public TextView adText;

    @Override
    public void onCreate(Bundle bundle) {

        StackTraceElement[] ar = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            ar[i].toString();

        }

        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(Status_online.this);
        }

        Bundle eventParameters = new Bundle();
        analytics.logEvent("status_act_oncreate", eventParameters);

        // The interstitial preloaded by SplashActivity is shown only once it has finished loading.
        // The transparent status bar is applied only when no interstitial is shown.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
            analytics.logEvent("splash_intr_show_status_act", eventParameters);

        } else {
            WindowUtils.setStatusBarTransparent(this, true);
        }

        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.noDataLayout = (LinearLayout) findViewById(R.id.no_data_found);
        this.viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        this.searchButton = (ImageView) findViewById(R.id.serch);
        this.backButton = (ImageView) findViewById(R.id.main_back);
        this.searchLayout = (RelativeLayout) findViewById(R.id.serch_lay);
        this.titleLayout = (RelativeLayout) findViewById(R.id.title_lay);
        searchInput = (EditText) findViewById(R.id.edit_serch);


        this.fbNativeBanner = (NativeAdLayout) findViewById(R.id.fb_native_banner);
        this.googleNativeBanner = (FrameLayout) findViewById(R.id.google_native_banner);
        this.adText = (TextView) findViewById(R.id.ad_txt);
        // Online, one native ad is requested through StatusUnifiedAdListener and StatusAdListener.
        // Offline, the three ad views are hidden.
        if (AppUtils.isOnline(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_AD_UNIT_ID");
            builder.forUnifiedNativeAd(new StatusUnifiedAdListener(this));
            builder.withAdListener(new StatusAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        } else {

            fbNativeBanner.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);
            googleNativeBanner.setVisibility(View.GONE);

        }

        // The token request and the video-status request start independently, and either may
        // finish first.
        new TokenFetchTask().execute();

        APIClient.getVideoClient().getVideoStatusProvider().enqueue(new VideoStatusCallback(this));


        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Status_online.this.searchLayout.setVisibility(View.VISIBLE);
                Status_online.this.titleLayout.setVisibility(View.GONE);
                // Focus is requested before showSoftInput because the keyboard attaches to the
                // focused field.
                Status_online.searchInput.requestFocus();
                ((InputMethodManager) Status_online.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // The keyboard is hidden in every case first. If the search bar is open, back only closes
        // it, restores the title and clears the query, and the activity stays open.
        if (this.searchLayout.getVisibility() == View.VISIBLE) {
            this.searchLayout.setVisibility(View.GONE);
            this.titleLayout.setVisibility(View.VISIBLE);
            searchInput.setText("");
            return;
        }
        onBackPressedDispatcher.onBackPressed();
    }

    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public List<CategoryData.Datum> categories;

        /**
         * The int argument is not used. Each list entry becomes one page, titled by getCategory
         * and filled by a CategoryVideosFragment for that entry's index number.
         */
        public CategoryPagerAdapter(FragmentManager fragmentManager, int i, List<CategoryData.Datum> list) {
            super(fragmentManager);
            this.categories = list;
        }

        @Override 
        public int getCount() {
            return this.categories.size();
        }

        @Override 
        public CharSequence getPageTitle(int position) {
            return this.categories.get(position).getCategory();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so each page's fragment is created once and then kept.
            return CategoryVideosFragment.newInstance(this.categories.get(position).getIndexNumber());
        }
    }

    public class TokenFetchTask extends AsyncTask<String, String, String> {

        public String token;

        private TokenFetchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... param) {
            // Starts null and stays null after any IOException, including one raised for a
            // non-success status; onPostExecute reads null as failure.
            String response = null;
            try {
                OkHttpClient client = new OkHttpClient();

                // POST with an empty form body
                final Request request = new Request.Builder()
                        .url(AppUtils.tokenUrl)
                        .method("POST", new FormBody(new ArrayList<String>(), new ArrayList<String>()))
                        .build();

                final Call call = client.newCall(request);
                {
                    // execute blocks this background thread until the response arrives.
                    Response response1 = call.execute();

                    if (!response1.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it takes the same null path
                        // as a network error.
                        throw new IOException("Unexpected code " + response1);
                    }

                    // The whole body is read as text; the token JSON is parsed later, on the main
                    // thread.
                    response = response1.body().string();

                }


            } catch (IOException ioException) {

                ioException.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String resp) {
            super.onPostExecute(resp);


            if (resp != null) {
                try {
                    // The response must hold a string field "token"; if it is missing or the body
                    // is not JSON, the error is logged, categories are not loaded and the no-data
                    // layout shows.
                    JSONObject jsonObject = new JSONObject(resp);
                    token = jsonObject.getString("token");
                    // The token is sent as a Bearer authorization value along with the category
                    // URL, and CategoriesCallback receives the result.
                    APIClient.getVideoStatusClient().getCatList(AppUtils.categoryUrl, "Bearer " + token)
                            .enqueue(new CategoriesCallback(Status_online.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // No token (a network failure or an error status): no categories can load.
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
