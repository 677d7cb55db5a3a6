/*
 * Plays one status video given by the "Vplay" intent extra, with buttons to save it into a
 * download folder, delete it or share it, and a banner ad. onCreate sets up the ad and views, then
 * reads "pass_value": 1 means save mode (delete hidden, save button colored by whether a copy
 * exists), any other value means delete mode (save hidden). The static videoNames list is shared
 * state: prepareVideoPath clears it and stores the current file name, and copyFile and the save
 * button read it, so prepareVideoPath must run before them. onResume (re)starts playback, and back
 * always relaunches StoryActivity.
 */
package com.brirenex.freevideo.videodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.browser.AppUtils;
import app.browser.BannerAdListener;

public class VideoActivitywp extends Activity
{
    /**
     * Where the saved copy would be, rebuilt from the last entry of videoNames before each
     * existence check.
     */
    public File targetFile;
    /**
     * After prepareVideoPath it holds exactly one entry, the current video's file name; copyFile
     * uses it to choose which files to copy.
     */
    public static ArrayList<String> videoNames;
    public ImageView backButton;
    public ImageButton playButton;
    public TextView titleText;
    /**
     * Holds only the file-name part of the "Vplay" extra; it is shown as the title.
     */
    public String videoPath;
    public File downloadDir;
    public File statusDir;
    public VideoView videoView;
    public RelativeLayout downloadLayout, shareLayout;
    public RelativeLayout videoLayout;
    /**
     * Value of the "pass_value" extra; 1 selects save mode.
     */
    public int passValue;


    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout bannerContainer;
    public TextView adMessageText;

    /**
     * For a directory, copies only the names in videoNames from src into dest (creating dest if
     * needed) by calling itself on each pair, then shows one toast. For a file, copies its bytes
     * and registers dest with the MediaStore. Example: statusDir with videoNames ["a.mp4"] copies
     * statusDir/a.mp4 to downloadDir/a.mp4 through the file branch.
     */
    public void copyFile(final File src, final File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdirs();
            }
            for (int i = 0; i < VideoActivitywp.videoNames.size(); ++i) {
                this.copyFile(new File(src, VideoActivitywp.videoNames.get(i)), new File(dest, VideoActivitywp.videoNames.get(i)));
            }
            Toast.makeText(this, "Download Succesfully", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both streams are closed even if opening, reading or writing throws.
        try (final FileInputStream fileInputStream = new FileInputStream(src); final FileOutputStream fileOutputStream = new FileOutputStream(dest)) {
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream; a 2500-byte file is written as 1024, 1024 and
                // 452 bytes before the loop stops.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
        // Adds the copy to the video table so media apps can list it; these rows are written only
        // for single files, not for the directory call.
        final ContentValues contentValues = new ContentValues();
        contentValues.put("title", "Title");
        contentValues.put("description", "Description");
        contentValues.put("datetaken", System.currentTimeMillis());
        // The bucket id is the hash of the lower-cased full path, and the bucket name is the
        // lower-cased file name.
        contentValues.put("bucket_id", dest.toString().toLowerCase(Locale.US).hashCode());
        contentValues.put("bucket_display_name", dest.getName().toLowerCase(Locale.US));
        contentValues.put("_data", dest.getAbsolutePath());
        this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    public VideoActivitywp() {
        // Both folders are fixed when the activity is created: statusDir is under the external
        // storage root, and downloadDir is under the public Downloads folder.
        this.statusDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
        this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader/StatusVideos/");
    }

    /**
     * Returns the full "Vplay" path and, as a side effect, stores the text after its last '/' in
     * videoPath and videoNames. Example: "/x/y/clip.mp4" gives "clip.mp4"; a path with no '/'
     * gives index -1 + 1 = 0, so the whole string is kept.
     */
    public final String prepareVideoPath() {
        videoNames.clear();
        videoPath = getIntent().getExtras().getString("Vplay").substring(getIntent().getExtras().getString("Vplay").lastIndexOf("/") + 1);
        videoNames.add(videoPath);
        return getIntent().getExtras().getString("Vplay");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the video plays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; ++i) {
            stackTrace[i].toString();
        }

        this.setContentView(R.layout.videorecent_story_activity);
        this.videoView = (VideoView)this.findViewById(R.id.myvideoview);
        this.backButton = (ImageView)this.findViewById(R.id.backbtn);
        this.titleText = (TextView)this.findViewById(R.id.textView1);
        this.videoLayout = (RelativeLayout)this.findViewById(R.id.layout);
        this.playButton = (ImageButton)this.findViewById(R.id.play);

        adContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        adMessageText  = findViewById(R.id.txtMessageAds);


        // Only connectivity decides here; offline, the three ad views are hidden so they leave no
        // gap.
        if(AppUtils.isOnline(VideoActivitywp.this)) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = outMetrics.widthPixels;
            // Adaptive banners take their width in dp. For example, 1080 px at density 3.0 gives
            // 360 dp.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth);
            adView.setAdSize(adSize);
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(adRequest);
        }
        else {
            bannerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adMessageText.setVisibility(View.GONE);
        }


        // Must run before the title is set and before the save-mode check below, because both read
        // what it fills in.
        this.prepareVideoPath();
        this.titleText.setText(this.videoPath);
        // A marquee only scrolls when the view is selected and single-line.
        this.titleText.setSelected(true);
        this.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.titleText.setSingleLine(true);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                VideoActivitywp.this.finish();
            }
        });
        this.downloadLayout = (RelativeLayout)this.findViewById(R.id.download);
        final RelativeLayout deleteLayout = (RelativeLayout)this.findViewById(R.id.video_delete);
        this.shareLayout = (RelativeLayout)this.findViewById(R.id.img_share1);
        this.getIntent().getExtras().getInt("type");
        passValue = this.getIntent().getExtras().getInt("pass_value");
        if (passValue == 1) {
            deleteLayout.setVisibility(View.GONE);

            // With one entry in videoNames, this leaves targetFile as downloadDir/<name>.
            for (int i = 0; i < VideoActivitywp.videoNames.size(); ++i) {
                this.targetFile = new File(this.downloadDir, VideoActivitywp.videoNames.get(i));
            }

            // The background shows whether a saved copy already exists in downloadDir.
            if (targetFile.exists()) {
                this.downloadLayout.setBackgroundResource(R.drawable.bg_circle111);
            }
            else {
                this.downloadLayout.setBackgroundResource(R.drawable.bg_circle);
            }
        }
        else {
            deleteLayout.setVisibility(View.VISIBLE);
            this.downloadLayout.setVisibility(View.GONE);
        }

        this.videoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Tapping the video toggles playback; the play button is visible only while
                // paused.
                if (VideoActivitywp.this.videoView.isPlaying()) {
                    VideoActivitywp.this.videoView.pause();
                    VideoActivitywp.this.playButton.setVisibility(View.VISIBLE);
                }
                else {
                    VideoActivitywp.this.playButton.setVisibility(View.GONE);
                    VideoActivitywp.this.videoView.start();
                }
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {

                // The path is read again at click time and captured as final for the dialog and
                // scan callbacks; this also resets videoNames.
                final String prepareVideoPath = prepareVideoPath();
                final ContentResolver contentResolver = getContentResolver();
                new AlertDialog.Builder(VideoActivitywp.this).setMessage("Are you sure you want to delete?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The scan looks up the content Uri for the path, and the delete is done
                        // through that Uri once the scan completes; a file the scanner does not
                        // index (null Uri) is deleted directly.
                        MediaScannerConnection.scanFile(VideoActivitywp.this, new String[] { prepareVideoPath }, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(final String path, final Uri uri) {
                                if (uri != null) {
                                    contentResolver.delete(uri, null, null);
                                } else {
                                    new File(path).delete();
                                }
                            }
                        });
                        // The toast and the return to the list happen after a fixed 1 s delay,
                        // whether or not the scan has finished; the toast says whether the file is
                        // gone by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Success is judged only by whether the file still exists when the
                                // 1 s delay ends.
                                Toast.makeText(VideoActivitywp.this, new File(prepareVideoPath).exists() ? "Delete Failed" : "Delete Succesfully", Toast.LENGTH_SHORT).show();
                                // Goes to StoryActivity, not simply back.
                                VideoActivitywp.this.onBackPressed();
                            }
                        }, 1000L);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialogInterface, final int n) {
                    }
                }).create().show();
            }
        });


        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final String prepareVideoPath = prepareVideoPath();
                final Intent intent = new Intent("android.intent.action.SEND");

                // The read grant lets the app that receives the share read the content Uri.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // FileProvider throws if the file is not under a path set up for that
                    // authority; the catch turns this into the "Unable to share" toast.
                    final Uri uri = FileProvider.getUriForFile(VideoActivitywp.this, getString(R.string.file_provider_authority), new File(prepareVideoPath));
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.TEXT", "Video Downloader\n\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(VideoActivitywp.this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.downloadLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Rebuilt here because videoNames may have been reset by a delete or share click.
                for (int i = 0; i < VideoActivitywp.videoNames.size(); ++i) {
                    VideoActivitywp.this.targetFile = new File(VideoActivitywp.this.downloadDir, VideoActivitywp.videoNames.get(i));
                }


                if (VideoActivitywp.this.targetFile.exists()) {
                    Toast.makeText(VideoActivitywp.this, "Alearady Downloaded", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Directories are passed, so copyFile takes its directory branch and
                        // copies statusDir/<name>, whatever folder the "Vplay" path pointed to.
                        VideoActivitywp.this.copyFile(VideoActivitywp.this.statusDir, VideoActivitywp.this.downloadDir);
                    }
                    catch (IOException ex) {
                       ex.printStackTrace();
                       // A partial copy would later count as already downloaded.
                       VideoActivitywp.this.targetFile.delete();
                       Toast.makeText(VideoActivitywp.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                    // Checked again after the copy so the background shows the outcome, on success
                    // or failure.
                    for (int j = 0; j < VideoActivitywp.videoNames.size(); ++j) {
                        VideoActivitywp.this.targetFile = new File(VideoActivitywp.this.downloadDir, VideoActivitywp.videoNames.get(j));
                    }
                    if (VideoActivitywp.this.targetFile.exists()) {
                        VideoActivitywp.this.downloadLayout.setBackgroundResource(R.drawable.bg_circle111);
                    }
                    else {
                        VideoActivitywp.this.downloadLayout.setBackgroundResource(R.drawable.bg_circle);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Sets the video path each time the activity resumes, so playback is loaded again and
        // starts on every resume.
        this.videoView.setVideoPath(this.prepareVideoPath());
        this.videoView.requestFocus();
        this.videoView.start();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(this, StoryActivity.class);
        // CLEAR_TOP brings an existing StoryActivity to the front and removes the activities above
        // it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }

    static {
        // One list is shared by every instance of this activity.
        videoNames = new ArrayList<String>();
    }
}
