/*
 * Full-screen viewer for one saved image whose path arrives in the Vplay extra, with a banner ad,
 * a delete button and a share button. Delete asks for confirmation and removes the file through
 * the media store, or directly if the scanner returns no Uri. One second later it reports whether
 * the file still exists and navigates back. Back, including after a delete, starts StoryActivity
 * with clear-top rather than simply popping this screen.
 */
package com.brirenex.freevideo.videodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

import app.browser.AppUtils;
import app.browser.BannerAdListener;

public class SelectedImageActivity extends Activity {

    public ImageView backButton;
    public ImageView imageView;
    public RelativeLayout deleteButton,shareButton;
    public String imagePath;

    public AdView adView;
    public LinearLayout bannerContainer;
    public FrameLayout adContainer;
    public TextView adMessageText;

    @Override
    public void onBackPressed() {

        // CLEAR_TOP with NEW_TASK brings an existing StoryActivity forward and drops any
        // activities above it; this screen then finishes itself.
        Intent intent = new Intent(this, StoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTraceElements[i].toString();
        }
        setContentView(R.layout.image_activity);

        imageView = findViewById(R.id.download_image);
        backButton = findViewById(R.id.backbtn);
        deleteButton = findViewById(R.id.img_delete);
        shareButton = findViewById(R.id.img_share);
        adContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        adMessageText = findViewById(R.id.txtMessageAds);

        // With ads on, an adaptive anchored banner sized to the screen width in
        // density-independent pixels is loaded, and its events go to BannerAdListener. With ads
        // off, the banner container, the ad frame and the ad message are all hidden.
        if (AppUtils.shouldShowAds(SelectedImageActivity.this)) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The cast truncates the width, so a 1080-pixel-wide screen at density 2.625 gives
            // 1080 / 2.625 = 411.4, which becomes 411.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);
            adView.setAdListener(new BannerAdListener(SelectedImageActivity.this));
            adView.loadAd(adRequest);
        } else {
            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adMessageText.setVisibility(View.GONE);
        }

        if (getIntent().getExtras() != null) {
            // This one path serves as the displayed Uri, the file to scan and delete, and the file
            // to share.
            imagePath = getIntent().getExtras().getString("Vplay");
        }
        imageView.setImageURI(Uri.parse(imagePath));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The resolver is held in a final local so the scan callback, which runs later on
                // another thread, can use it.
                final ContentResolver resolver = getContentResolver();
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectedImageActivity.this);
                builder.setMessage("Are you sure you want to delete?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The file is scanned first to obtain its media-store Uri, and the
                                // row is deleted through the resolver in the scan callback; a file
                                // the scanner does not index (null Uri) is deleted directly.
                                MediaScannerConnection.scanFile(SelectedImageActivity.this, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        if (uri != null) {
                                            resolver.delete(uri, null, null);
                                        } else {
                                            new File(path).delete();
                                        }
                                    }
                                });
                                // Leaving after a fixed one second does not wait for the scan or
                                // delete to complete; the toast says whether the file is gone by
                                // then.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(SelectedImageActivity.this, new File(imagePath).exists() ? "Delete Failed" : "Delete Succesfully", Toast.LENGTH_SHORT).show();
                                        // This returns to StoryActivity the same way the back key
                                        // does.
                                        onBackPressed();
                                    }
                                }, 1000);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content Uri. setFlags replaces
                // any flags already on the intent, and no chooser is used.
                sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // FileProvider maps the path to a content Uri under the authority from string
                    // resources. A path outside the provider's configured roots throws
                    // IllegalArgumentException, which is caught below and shown as an "Unable to
                    // share" toast.
                    Uri imageUri = FileProvider.getUriForFile(
                            SelectedImageActivity.this,
                            getString(R.string.file_provider_authority),
                            new File(imagePath));
                    sharingIntent.setType("image/*");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Video Downloader\n\n"+ "https://play.google.com/store/apps/details?id=" + SelectedImageActivity.this.getPackageName());
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    SelectedImageActivity.this.startActivity(sharingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SelectedImageActivity.this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


}
