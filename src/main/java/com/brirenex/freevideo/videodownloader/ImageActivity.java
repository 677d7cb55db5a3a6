/*
 * Full-screen pager over the status images in StatusImageRepository.images, with an optional
 * adaptive banner, a share button and a download button. The launching intent gives the starting
 * page, and the page callbacks keep currentPosition, currentPath, currentName and currentFile in
 * step with the pager. Download copies the shown image from the hidden statuses folder into a
 * Downloads subfolder and registers the copy with MediaStore. The download button's background
 * shows whether that copy already exists. Back always goes to StoryActivity rather than to the
 * previous screen.
 */
package com.brirenex.freevideo.videodownloader;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import androidx.viewpager.widget.ViewPager;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import app.browser.AppUtils;
import app.browser.ImageAdListener;
import app.browser.ImageItem;
import app.browser.ImagePagerAdapter;
import app.browser.StatusImageRepository;

public class ImageActivity extends Activity implements ViewPager.OnPageChangeListener {


    /**
     * Set from the launching extra and by onPageScrolled; copyFiles uses it to choose which item
     * to copy.
     */
    public int currentPosition;
    public ImageView backButton;
    public String currentPath, currentName;
    public File currentFile;


    public RelativeLayout downloadLayout;
    public RelativeLayout shareLayout;
    public ArrayList<ImageItem> items;

    /**
     * Source of the copies: the hidden statuses folder under external storage, which is the folder
     * the download button passes to copyFiles.
     */
    public File statusDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
    /**
     * Target of the copies; an image counts as downloaded when a file with the same name exists
     * here.
     */
    public File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader/StatusImages/");

    //------------------------------------------Ads---------------
    public FrameLayout adContainer;
    public TextView adMessage;
    public AdView adView;
    public LinearLayout bannerContainer;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly while a page moves. Position is the leftmost page in view, so in the
        // middle of a swipe it can still name the page being left.
        this.currentPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        // items must already be filled from the repository; onCreate does this before the listener
        // can fire.
        currentPath = items.get(position).path;
        currentName = items.get(position).name;
        currentFile = new File(downloadDir, currentName);

        // bg_circle111 marks an image already copied to downloadDir, and bg_circle marks one not
        // yet copied.
        if (currentFile.exists()) {
            downloadLayout.setBackgroundResource(R.drawable.bg_circle111);
        } else {
            downloadLayout.setBackgroundResource(R.drawable.bg_circle);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Walks a few caller frames; the result is not used
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        setContentView(R.layout.imagerecent_story_activity);

        downloadLayout = findViewById(R.id.img_download);
        shareLayout = findViewById(R.id.img_share);

        adContainer = findViewById(R.id.adView);
        bannerContainer=findViewById(R.id.banner_container);
        adMessage = findViewById(R.id.txtMessageAds);

        if (AppUtils.shouldShowAds(ImageActivity.this)) {
            adView = new AdView(ImageActivity.this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(adView);

            AdRequest adRequest =
                    new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // The adaptive size needs the width in dp. For a screen 1080 px wide at density 2.75
            // this gives 1080 / 2.75 = 392.7, which is truncated to 392.
            float adWidthPixels = outMetrics.widthPixels;

            int adWidth = (int) (adWidthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);
            adView.setAdListener(new ImageAdListener(ImageActivity.this));

            adView.loadAd(adRequest);
        } else {

            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adMessage.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        // The pager, the back button and the current item are set up only when the intent carries
        // extras; the Position extra defaults to 0 when it is absent.
        if (extras != null) {
            this.currentPosition = extras.getInt("Position");
            ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
            backButton = (ImageView) findViewById(R.id.backbtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            viewPager.setAdapter(new ImagePagerAdapter(ImageActivity.this));
            viewPager.setCurrentItem(this.currentPosition);
            // The listener is added after setCurrentItem, so the opening page does not pass
            // through onPageSelected; its fields are filled directly below instead.
            viewPager.addOnPageChangeListener(this);
            // Reading the index back from the pager uses the page the pager actually selected,
            // rather than the raw extra.
            int currentImagePosition = viewPager.getCurrentItem();

            items = StatusImageRepository.images;
            currentPath = items.get(currentImagePosition).path;
            currentName = items.get(currentImagePosition).name;

        }


        // Same already-downloaded check as onPageSelected, here for the opening page.
        currentFile = new File(downloadDir, currentName);

        if (currentFile.exists()) {
            downloadLayout.setBackgroundResource(R.drawable.bg_circle111);
        } else {
            downloadLayout.setBackgroundResource(R.drawable.bg_circle);
        }


        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                // Grants read permission on the content URI to the receiving app.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The image is shared through the app's FileProvider authority. A path outside
                    // the provider's configured roots makes getUriForFile throw, and that ends in
                    // the toast below.
                    Uri photoURI = FileProvider.getUriForFile(ImageActivity.this, ImageActivity.this.getString(R.string.file_provider_authority), new File(currentPath));

                    intent.setType("image/*");
                    // Besides the image, the share carries a text line with a store link built
                    // from this package name.
                    intent.putExtra("android.intent.extra.TEXT", ("Video Downloader\n\nhttps://play.google.com/store/apps/details?id=")+ getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", photoURI);
                    ImageActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ImageActivity.this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
            }
        });



        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentFile = new File(downloadDir, currentName);

                // A file with the same name already in downloadDir is treated as already
                // downloaded, and nothing is copied.
                if (currentFile.exists()) {
                    Toast.makeText(ImageActivity.this, "Alearady Downloaded", Toast.LENGTH_SHORT).show();

                } else {
                    try {
                        // statusDir is a directory, so this takes the directory branch of
                        // copyFiles, which then recurses to copy single files.
                        copyFiles(statusDir, downloadDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy would later count as already downloaded.
                        currentFile.delete();
                        Toast.makeText(ImageActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * Has two modes, chosen by src. For a directory, it creates dest and its parents if needed,
     * copies the current item's file by name from src to dest, then reports success and refreshes
     * the download button. For a file, it streams the bytes across and registers the copy in
     * MediaStore. Any IOException is passed to the caller.
     */
    public void copyFiles(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdirs();
            }
            for (int x = 0; x < items.size(); x++) {
                copyFiles(new File(src, items.get(this.currentPosition).name), new File(dest, items.get(this.currentPosition).name));
            }
            Toast.makeText(this, "Download Succesfully", Toast.LENGTH_SHORT).show();

            currentFile = new File(downloadDir, currentName);

            if (currentFile.exists()) {
                downloadLayout.setBackgroundResource(R.drawable.bg_circle111);
            } else {
                downloadLayout.setBackgroundResource(R.drawable.bg_circle);
            }

        } else {
            // Both streams are closed even if opening, reading or writing throws.
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    if (len <= 0) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            }

            // Registering the new file with the image content provider, with its path in the _data
            // column, lets media queries find the copy.
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.TITLE, "Title");
            image.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Description");
            image.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            // BUCKET_ID is the hash of the lowercased path of dest, which here is the copied file,
            // and BUCKET_DISPLAY_NAME is its lowercased file name.
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, dest.toString().toLowerCase(Locale.US).hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, dest.getName().toLowerCase(Locale.US));
            image.put("_data", dest.getAbsolutePath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
    }

    @Override
    public void onBackPressed() {

        // CLEAR_TOP brings an existing StoryActivity forward and closes the activities above it;
        // finish removes this screen in either case.
        Intent intent = new Intent(ImageActivity.this, StoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();


    }



}
