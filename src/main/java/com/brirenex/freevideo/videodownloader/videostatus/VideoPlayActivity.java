/*
 * Plays one video, named by the "passurl" and "passname" extras, full screen with a scrolling
 * title and play/pause, delete, share and back controls. onCreate logs an analytics event, loads
 * an adaptive banner or hides the ad views, shows a loading dialog and then gives the VideoView
 * its URI plus prepared and completion listeners built around this activity. The same passurl
 * string serves as the playback URI and, for delete and share, as a local file path. Playback is
 * paused in onPause only before Android N, stopped in onStop, and the banner is destroyed in
 * onDestroy.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import app.browser.AlertController;
import app.browser.AppDialog;
import app.browser.AppUtils;
import app.browser.TextConcatenator;
import app.browser.VideoCompletionListener;
import app.browser.VideoPlayAdListener;
import app.browser.VideoPreparedListener;
import app.browser.WindowUtils;

public class VideoPlayActivity extends Activity {
    public VideoView videoView;
    public ProgressDialog loadingDialog;
    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout bannerContainer;
    public TextView adMessage;
    public RelativeLayout layoutplay;
    public RelativeLayout sharelayout;
    public RelativeLayout deletelayout;
    public ImageButton btnplay;
    public TextView mTitle;
    /**
     * Read from "passurl"; it is used as the URI to play and as the file path that delete and
     * share act on.
     */
    public String video_url;
    public ImageView btnback;
    /**
     * Read from "passname"; it is shown as the title and inside the delete confirmation message.
     */
    public String mName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the video screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            trace[i].toString();
        }
        setContentView(R.layout.videoplay_activity);
        // Shared with the other screens through Status_online, and created only if no screen has
        // made it yet.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle params = new Bundle();
        Status_online.analytics.logEvent("video_play_act_oncreate", params);
        WindowUtils.setFullScreen(this, true);
        // FLAG_FULLSCREEN is set as both value and mask, after WindowUtils.setFullScreen has
        // already run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoView = (VideoView) findViewById(R.id.videoview);
        mTitle = (TextView) findViewById(R.id.title);
        btnback = (ImageView) findViewById(R.id.back);
        deletelayout = (RelativeLayout) findViewById(R.id.delete);
        sharelayout = (RelativeLayout) findViewById(R.id.share);
        layoutplay = (RelativeLayout) findViewById(R.id.layout);
        btnplay = (ImageButton) findViewById(R.id.play);
        video_url = getIntent().getStringExtra("passurl");
        mName = getIntent().getStringExtra("passname");
        adContainer = (FrameLayout) findViewById(R.id.adView);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        adMessage = (TextView) findViewById(R.id.txtMessageAds);

        // When ads are allowed, a banner is built in code and added to the ad container; otherwise
        // all three ad views are hidden so they take no space.
        if (AppUtils.canShowAds(this)) {
            adView = new AdView(VideoPlayActivity.this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");

            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Adaptive banner sizes take the width in dp. For example, 1440 px at density 3.5
            // gives 411.4, which is cut to 411.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.setAdListener(new VideoPlayAdListener(this));
            adView.loadAd(adRequest);
        } else {
            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adMessage.setVisibility(View.GONE);
        }
        // Creates the download directory and any missing parents before anything is saved to it.
        if (!AppUtils.downloadDir.exists()) {
            AppUtils.downloadDir.mkdirs();
        }
        loadingDialog = new ProgressDialog(VideoPlayActivity.this);
        loadingDialog.setMessage("Loading......");
        loadingDialog.setCancelable(false);
        // The dialog is shown before the video is set and cannot be dismissed with back; this
        // class never dismisses it, and the listeners below are handed this activity.
        loadingDialog.show();
        Uri videoUri = URLUtil.isValidUrl(video_url) ? Uri.parse(video_url) : Uri.parse(video_url);
        // VideoView prepares the media asynchronously, so the listeners set on the next lines are
        // already in place when preparation finishes.
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        mTitle.setText(mName);
        // A marquee scrolls only while the TextView is selected or focused, so selecting it starts
        // the scroll for a long title.
        mTitle.setSelected(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle.setSingleLine(true);
        layoutplay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the video area toggles playback: pausing shows the play button, and
                // starting hides it.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // The play button shows while paused and is hidden while playing.
                    btnplay.setVisibility(View.VISIBLE);
                    return;
                }
                btnplay.setVisibility(View.GONE);
                videoView.start();
            }
        });
        deletelayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(VideoPlayActivity.this);
                builder.setTitle(R.string.delete_video_);
                AlertController.AlertParams dialogParams = builder.params;
                // The message is the are_you_sure_to_delete_ string, then mName, then " ?".
                dialogParams.mMessage = TextConcatenator.concat(new StringBuilder().append(getString(R.string.are_you_sure_to_delete_)), mName, " ?");

                dialogParams.mPositiveButtonText = "Delete";
                dialogParams.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Treats video_url as a local file path. After the call the toast is shown
                        // and the screen closes, so the deleted video is no longer on display.
                        AppUtils.deleteFile(new File(video_url));
                        Toast.makeText(VideoPlayActivity.this, "Delete Successfully....", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                };

                dialogParams.mNegativeButtonText = "Cancel";
                dialogParams.mNegativeButtonListener = null;
                builder.show();
            }
        });
        sharelayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses first so the video does not keep playing behind the chooser.
                videoView.pause();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // The read grant lets the app that gets the share read the FileProvider URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the catch below prints the error and no chooser
                    // opens.
                    Uri shareBody = FileProvider.getUriForFile(VideoPlayActivity.this, getString(R.string.file_provider_authority), new File(video_url));
                    shareIntent.setDataAndType(shareBody, "video/*");
                    shareIntent.putExtra("android.intent.extra.TEXT", "Video Downloader\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra("android.intent.extra.STREAM", shareBody);
                    // The chooser starts only if at least one app can take a video SEND; otherwise
                    // the tap does nothing.
                    if (shareIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(shareIntent, "Choose from the list to continue.."));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnback.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // From Android N, an activity in multi-window mode can stay visible while paused, so
        // playback there continues until onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player once the screen is no longer visible, on every Android version.
        videoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        // The banner goes with the screen that made it.
        if (adView != null) {
            // adView stays null when ads were not allowed, which is why it is checked before
            // destroy.
            adView.destroy();
        }
        super.onDestroy();
    }
}
