/*
 * Shows a full-screen pager of story pages with a tab strip, plus a native ad area below them.
 * onCreate logs an analytics event, inflates the layout and builds a StoryPagerAdapter from
 * getPagerManager(). It then binds the TabLayout to the ViewPager. Last, it either starts a native
 * ad request or hides the ad views. The back button and system back both just finish the activity.
 */
package com.brirenex.freevideo.videodownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import app.browser.AppUtils;
import app.browser.FragmentManagerHolder;
import app.browser.NativeAdCallback;
import app.browser.NativeAdFailureListener;
import app.browser.StoryPagerAdapter;
import app.browser.ThemedActivity;
import app.browser.WindowUtils;

/**
 * Screen with a ViewPager of story pages tied to a TabLayout, plus a native ad area that is hidden
 * when the device is offline or ads are off.
 */
public class StoryActivity extends ThemedActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView backButton;

    public NativeAdLayout fbNativeBanner;
    public FrameLayout googleNativeBanner;
    public TextView adTextView;

    @Override
    public void onBackPressed() {
        // Only finishes, so the user returns to whatever is below in the task; VideoActivitywp
        // comes back here by relaunching this screen with CLEAR_TOP instead.
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; ++i) {
            stackTrace[i].toString();
        }
        final Bundle bundle = new Bundle();
        // The empty bundle means the event is logged with no parameters; Status_online.analytics
        // is a static field that must already be set before this screen opens.
        Status_online.analytics.logEvent("whatsaap_status__act_oncreate",bundle);
        // Set before setContentView so the layout is inflated into the full-screen window.
        WindowUtils.setFullScreen(this, true);
        setContentView(R.layout.activity_recent_story);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager_wp);
        (this.backButton = (ImageView)this.findViewById(R.id.backbtn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Going through onBackPressed keeps the on-screen button and the system back key
                // on the same path.
                StoryActivity.this.onBackPressed();
            }
        });
        this.tabLayout = (TabLayout)this.findViewById(R.id.simpleTabLayout);

        fbNativeBanner = (NativeAdLayout) findViewById(R.id.fb_native_banner);
        googleNativeBanner = (FrameLayout) findViewById(R.id.google_native_banner);
        adTextView = (TextView) findViewById(R.id.ad_txt);

        final FragmentManagerHolder fragmentManagerHolder = this.getPagerManager();
        final StoryPagerAdapter adapter = new StoryPagerAdapter(fragmentManagerHolder, this);
        this.viewPager.setAdapter(adapter);
        // Must come after setAdapter, because setupWithViewPager builds the tabs from the adapter
        // that is attached at that moment.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // When offline or with ads off, no ad request is sent and all three ad views are hidden so
        // no empty space is left behind.
        if(AppUtils.isOnline(StoryActivity.this) && AppUtils.adsEnabled) {

            AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
            // Both the success callback and the failure listener get this activity; what is shown
            // or hidden after the load is left to them.
            builder.forUnifiedNativeAd(new NativeAdCallback(this));

            AdLoader adLoader = builder.withAdListener(new NativeAdFailureListener(this)).build();
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);

        }
        else  {
            fbNativeBanner.setVisibility(View.GONE);
            adTextView.setVisibility(View.GONE);
            googleNativeBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
