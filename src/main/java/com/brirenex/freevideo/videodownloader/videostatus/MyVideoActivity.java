/*
 * Lists the .mp4 videos found in the app's video directory. onCreate sends a MEDIA_MOUNTED
 * broadcast for that directory and logs an analytics event through the analytics instance held in
 * Status_online. It then requests a native ad, or hides the ad views when offline. Each onResume
 * starts a VideoLoadTask, which reads and sorts the files off the main thread. Back on the main
 * thread, the task installs a fresh VideoAdapter over the found items in the EmptyRecyclerView,
 * whose empty view shows when nothing was found.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.downloadallvideos.freevideodownloader.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.browser.AppUtils;
import app.browser.BaseActivity;
import app.browser.FileComparator;
import app.browser.VideoAdListener;
import app.browser.VideoAdapter;
import app.browser.VideoItem;
import app.browser.VideoUnifiedAdListener;
import app.browser.WindowUtils;

public class MyVideoActivity extends BaseActivity {
    public ImageView backButton;
    public ArrayList<VideoItem> videoList;
    public VideoAdapter adapter;
    public EmptyRecyclerView albumRecycler;
    public NativeAdLayout fbNativeBanner;
    public FrameLayout googleNativeBanner;
    public TextView adText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Any failure while building the URI or sending the broadcast is printed and ignored,
            // so the screen still opens.
            Uri uri = Uri.fromFile(AppUtils.videoDirectory);
            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        StackTraceElement[] ar = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            ar[i].toString();

        }

        setContentView(R.layout.my_video_activity);

        // The analytics instance is a static field of Status_online shared by both screens;
        // whichever screen runs first creates it.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(MyVideoActivity.this);
        }

        Bundle bundle = new Bundle();
        Status_online.analytics.logEvent("myvideo_download_act_oncreate", bundle);

        WindowUtils.setStatusBarTransparent(this, true);

        this.albumRecycler = (EmptyRecyclerView) findViewById(R.id.rvVideoAlbum);
        backButton = (ImageView) findViewById(R.id.back);

        this.fbNativeBanner = (NativeAdLayout) findViewById(R.id.fb_native_banner);
        this.googleNativeBanner = (FrameLayout) findViewById(R.id.google_native_banner);
        this.adText = (TextView) findViewById(R.id.ad_txt);
        // Online, one native ad is requested and handled by VideoUnifiedAdListener and
        // VideoAdListener. Offline, the three ad views are hidden instead.
        if (AppUtils.isOnline(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_AD_UNIT_ID");
            builder.forUnifiedNativeAd(new VideoUnifiedAdListener(this));
            builder.withAdListener(new VideoAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        } else {

            fbNativeBanner.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);
            googleNativeBanner.setVisibility(View.GONE);

        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so files added meanwhile appear;
        // each run replaces the adapter. doInBackground never reads the string argument.
        new VideoLoadTask(AppUtils.videoDirectory).execute(new String[]{""});

    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public class VideoLoadTask extends AsyncTask<String, String, String> {
        public File directory;
        public ArrayList<VideoItem> items;

        public VideoLoadTask(File directory) {
            this.directory = directory;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // A fresh list of this scan's own is created on the main thread before the background
            // scan fills it; the screen takes it once the scan is done, so an earlier scan still
            // running never adds to the list shown.
            this.items = new ArrayList();
        }

        /**
         * The result is null when the directory cannot be listed or is empty, and an empty string
         * otherwise. onPostExecute does not read it and installs the list either way.
         */
        public String doInBackground(String... params) {
            File[] listFiles = this.directory.listFiles();
            String result;
            if (listFiles == null || listFiles.length <= 0) {
                result = null;
            } else {
                if (listFiles.length > 1) {
                    // Sorting uses FileComparator and is skipped when there is only one file.
                    Arrays.sort(listFiles, new FileComparator(this));
                }
                for (int i = 0; i < listFiles.length; i++) {
                    // This is a case-sensitive substring test on the name. For example, "a.mp4"
                    // and "a.mp4.tmp" both pass, while "a.MP4" does not.
                    if (listFiles[i].getName().contains(".mp4")) {
                        VideoItem videoItem = new VideoItem();
                        videoItem.name = listFiles[i].getName();
                        videoItem.path = listFiles[i].getPath();
                        String.valueOf(listFiles[i].lastModified());
                        String.valueOf(listFiles[i].length());
                        this.items.add(videoItem);
                    }
                }
                result = "";
            }
            return result;
        }

        public void onPostExecute(String result) {
            // Runs on the main thread, so swapping videoList and the adapter here cannot
            // interleave with the background scan.
            MyVideoActivity.this.videoList = this.items;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyVideoActivity.this, LinearLayoutManager.VERTICAL, false);
            VideoAdapter videoAdapter = new VideoAdapter(MyVideoActivity.this, MyVideoActivity.this.videoList);
            MyVideoActivity.this.albumRecycler.setLayoutManager(linearLayoutManager);
            // The empty view is set before setAdapter because setAdapter notifies the observer at
            // once, so the list_empty view must already be in place.
            MyVideoActivity.this.albumRecycler.setEmptyView(MyVideoActivity.this.findViewById(R.id.list_empty));
            MyVideoActivity.this.adapter = videoAdapter;
            MyVideoActivity.this.albumRecycler.setAdapter(MyVideoActivity.this.adapter);
        }
    }
}
