/*
 * Pages through the entries of AppUtils.statusList in a vertical, full-screen pager that opens at
 * the index passed in the "position" extra. onCreate logs an analytics event and connects the
 * RecyclerViewPager to a VideoPagerAdapter whose page count is read from AppUtils.statusList. It
 * adds a scroll listener that scales each page by its distance from the pager's padding line. It
 * then loads an adaptive banner or hides the ad views, creates the download directory if needed
 * and prepares a progress dialog. Back presses and restarts are recorded in static flags.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import app.browser.AppUtils;
import app.browser.BaseActivity;
import app.browser.VideoActivityAdListener;
import app.browser.VideoPagerAdapter;

public class VideoActivity extends BaseActivity {
    public LinearLayoutManager layoutManager;
    /**
     * Static, so it outlives this instance; each back press sets it and nothing in this class
     * clears it.
     */
    public static boolean backPressed;
    /**
     * Static like backPressed; onRestart sets it to true and nothing in this class resets it.
     */
    public static boolean restarted;
    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout bannerContainer;
    public TextView adMessage;
    /**
     * Static, so it is shared across instances; each onCreate replaces it, and the scroll listener
     * reads this field rather than an instance field.
     */
    public static RecyclerViewPager pagerView;
    public VideoPagerAdapter pagerAdapter;
    public ImageView backButton;
    /**
     * Index of the first page shown, taken from the "position" extra; it is 0 when the extra is
     * absent.
     */
    public int startPosition;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // The default back handling is not called here, so what back does is left to
        // ActivityCleaner.handleBack; the flag is set only after that call returns.
        ActivityCleaner.handleBack();
        backPressed = true;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front, so the video does not stop when
        // the screen times out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            trace[i].toString();
        }
        setContentView(R.layout.video_activity);
        // The analytics instance is shared through Status_online and created on first use by
        // whichever screen gets there first.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle params = new Bundle();
        Status_online.analytics.logEvent("online_VDstatus_play_act_oncreate", params);
        // FLAG_FULLSCREEN is passed as both value and mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

       
        pagerView = (RecyclerViewPager) findViewById(R.id.pagerView);
        backButton = (ImageView) findViewById(R.id.back);
        startPosition = getIntent().getIntExtra("position", 0);
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pages stack top to bottom, so onScrolled works on tops and heights.
        layoutManager = new LinearLayoutManager(VideoActivity.this, LinearLayoutManager.VERTICAL, false);
        pagerView.setTriggerOffset(0.15F);
        pagerView.setFlingFactor(0.25F);
       
        pagerView.setLayoutManager(layoutManager);
       
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getItemCount() {
                try {
                    // The count is read on every call, so changes to statusList show up once the
                    // adapter is refreshed; if reading it throws, for example because the list is
                    // null, the pager shows no pages.
                    return AppUtils.statusList.size();
                } catch (Exception e) {

                    return 0;
                }
            }

        };
        pagerView.setAdapter(pagerAdapter);
        // Runs after setAdapter, because the pager has no items to scroll to before that; it jumps
        // without animation.
        pagerView.scrollToPosition(startPosition);
        pagerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Scales each page down slightly as it moves away from the centre.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerViewPager recyclerViewPager = pagerView;
                // With no page attached, for example with an empty list, there is nothing to scale.
                if (recyclerViewPager != null && recyclerViewPager.getChildCount() > 0) {
                    int childCount = recyclerViewPager.getChildCount();
                    // Padding is half the gap between the pager's width and the first attached
                    // page's width; for a 1080 px pager and a 1080 px page it is 0.
                    int width = pagerView.getChildAt(0).getWidth();
                    int padding = (pagerView.getWidth() - width) / 2;
                    for (int j = 0; j < childCount; j++) {
                        View v = recyclerView.getChildAt(j);
                        float rate = 0.0f;
                        // Above the padding line the page shrinks as it moves up. With padding 0,
                        // a page with top -300 and height 1200 gets rate 300/1200 = 0.25 and scale
                        // 0.975; a page above -1200 gets rate 1 and scale 0.9.
                        if (v.getTop() <= padding) {

                            if (v.getTop() >= padding - v.getHeight()) {
                                rate = ((float) (padding - v.getTop())) * 1.0f / ((float) v.getHeight());
                            } else {
                                rate = 1.0f;
                            }
                            float scale = 1.0f - (rate * 0.1f);
                            v.setScaleX(scale);
                            v.setScaleY(scale);
                        } else {
                            // Below the padding line the page grows as its top nears the line.
                            // With padding 0, pager height 1920 and page height 1200, top 1200
                            // gives rate 720/1200 = 0.6 and scale 0.96; a top past 1920 keeps rate
                            // 0 and scale 0.9.
                            if (v.getTop() <= recyclerView.getHeight() - padding) {
                                rate = ((float) (recyclerView.getHeight() - padding - v.getTop())) * 1.0f / ((float) v.getHeight());
                            }
                            float scale2 = 0.9f + (0.1f * rate);
                            v.setScaleX(scale2);
                            v.setScaleY(scale2);
                        }
                    }
                }
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.adView);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        adMessage = (TextView) findViewById(R.id.txtMessageAds);


        // When ads are allowed, a banner is built in code and added to the ad container; otherwise
        // the branch below hides all three ad views.
        if (AppUtils.canShowAds(this)) {
            adView = new AdView(VideoActivity.this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adContainer.addView(adView);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Adaptive banner sizes take the width in dp. A 1080 px screen with density 2.75 gives
            // 392.7, which the cast cuts to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.setAdListener(new VideoActivityAdListener(this));
            adView.loadAd(adRequest);

        } else {
            // GONE views take up no layout space.
            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adMessage.setVisibility(View.GONE);
        }
        // mkdirs also creates any missing parent directories.
        if (!AppUtils.downloadDir.exists()) {
            AppUtils.downloadDir.mkdirs();
        }
        // Created and made non-cancelable here, so back cannot dismiss it once shown; this class
        // never shows it.
        progressDialog = new ProgressDialog(VideoActivity.this);
        progressDialog.setMessage("Downloading......");

        progressDialog.setCancelable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only when a stopped activity returns to the front, not on the first
        // launch.
        restarted = true;
    }
}
