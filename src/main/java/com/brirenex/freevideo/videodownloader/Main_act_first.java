/*
 * Home screen shown after the splash. On creation it logs analytics events, shows the interstitial
 * that SplashActivity preloaded if it has finished loading, fetches a list of other apps when a
 * network is connected, and builds the exit dialog once for reuse. Buttons open the downloader,
 * online status, saved downloads, sharing, rating and the privacy page. Storage permission is
 * requested at start with request code 1, and the result handler counts denials and then shows a
 * re-ask dialog or a settings dialog. The back key shows the exit dialog, and a new native ad load
 * starts on every press.
 */
package com.brirenex.freevideo.videodownloader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.Data.APIClient;
import com.brirenex.freevideo.videodownloader.Data.APIInterface;
import com.brirenex.freevideo.videodownloader.Data.MoreAppList;
import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.videostatus.MyVideoActivity;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.browser.AdLoaderListener;
import app.browser.AppUtils;
import app.browser.BaseActivity;
import app.browser.ColorHelper;
import app.browser.ExitAdLoaderListener;
import app.browser.ExitNativeAdListener;
import app.browser.GoToSettingsListener;
import app.browser.AppListCallback;
import app.browser.NativeAdListener;
import app.browser.PermissionHelper;
import app.browser.SettingsCancelListener;
import app.browser.WindowUtils;

public class Main_act_first extends BaseActivity {
    public RelativeLayout myDownloadButton, videoDownloaderButton,videoStatusButton;
    public AlertDialog permissionDialog;
    public LinearLayout shareButton,rateUsButton;
    /**
     * Counts denials where a rationale may still be shown. The second such denial shows the re-ask
     * dialog, the third stops asking, and accepting the dialog resets the count to 1. It is
     * incremented once per permission in a result, so a first result with both storage permissions
     * denied with a rationale already reaches 2.
     */
    public int permissionDenyCount = 0;
    /**
     * onResume runs checkStoragePermissions again only while this is true, and clears it first so
     * each setting causes one recheck.
     */
    public boolean needsPermissionRecheck = false;
    public Handler handler = new Handler();
    /**
     * Static, so it outlives this activity; onCreate replaces it with a new empty list before any
     * fetch starts.
     */
    public static List<MoreAppList.DATum> moreAppList = new ArrayList<>();
    public static String baseUrl = "http://203.0.113.10/";
    public LinearLayout adBannerLayout;
    /**
     * Created only when a network is connected, so it stays null offline.
     */
    public APIInterface apiInterface;

    public FrameLayout bigAdContainer;
    public FrameLayout adPlaceholder;
    public UnifiedNativeAd nativeAd;
    public Dialog exitDialog;
    public TextView spaceText;
    public TextView exitButton, rateButton, cancelButton;
    public FrameLayout exitAdPlaceholder;
    public UnifiedNativeAd exitNativeAd;
    public Space spaceView;
    /**
     * Display height in pixels, used to size the spacer to a fifth of the screen.
     */
    public int screenHeight;

    /**
     * Back does not finish the activity; it opens the exit dialog, and only that dialog's Exit
     * button closes the app's activities.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.shouldShowAds(Main_act_first.this)) {
            showExitDialog();
        } else {
            showExitDialog();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTraceElements[i].toString();
        }
        setContentView(R.layout.first_activity);
        // The analytics instance stored on Status_online is shared and is created here if no
        // screen has created it yet.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle eventParameters = new Bundle();
        Status_online.analytics.logEvent("main_act_oncreate", eventParameters);

        // The interstitial is the one SplashActivity created. It is shown only once it has loaded,
        // and each outcome is logged as a separate event so that a null ad and a not-yet-loaded ad
        // can be told apart.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
            Bundle eventParameters1 = new Bundle();
            Status_online.analytics.logEvent("splash_intr_show_man_act", eventParameters1);

        } else {
            if (SplashActivity.interstitialAd == null) {
                Bundle eventParameters2 = new Bundle();
                Status_online.analytics.logEvent("splash_intr_man_act_null", eventParameters2);
            } else {
                Bundle eventParameters2 = new Bundle();
                Status_online.analytics.logEvent("splash_intr_man_act_not_load", eventParameters2);
            }

        }


        WindowUtils.setup(this);
        // An app-open ad manager is constructed with the application instance only while
        // AppOpenManager holds no ad.
        if (AppOpenManager.appOpenAd == null) {
            new AppOpenManager(App.instance);
        }
        moreAppList = new ArrayList<>();
        // Network state is read once here. With no active network the info is null and no request
        // is made, so moreAppList stays empty.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            apiInterface = APIClient.More_getClient().create(APIInterface.class);

            // The request runs asynchronously, and its result goes to an AppListCallback that is
            // given this activity.
            apiInterface.doGetAppList("ac").enqueue(new AppListCallback(Main_act_first.this));
        }
        // The exit dialog and its views are built once here, so showExitDialog only attaches
        // listeners and shows it. The transparent window background lets the inflated layout's own
        // background show instead of the default dialog frame.
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View viewDownload = getLayoutInflater().inflate(R.layout.exit_dialog_info, null);

        exitDialog.setContentView(viewDownload);

        exitDialog.setCancelable(true);


        // These views are looked up on the dialog, not the activity. The activity's layout is also
        // searched for fl_adplaceholder further down, so the two placeholders are distinct views.
        spaceText = exitDialog.findViewById(R.id.tvSpace);
        exitButton = exitDialog.findViewById(R.id.btn_exit);
        rateButton = exitDialog.findViewById(R.id.btn_rate_us);
        cancelButton = exitDialog.findViewById(R.id.btn_cancel);
        exitAdPlaceholder = exitDialog.findViewById(R.id.fl_adplaceholder);

        // For example, on a 1920-pixel-tall display screenHeight is 1920 and the spacer becomes
        // 1920 / 5 = 384 pixels high and full width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        bigAdContainer = this.findViewById(R.id.lytTempBig);
        adBannerLayout = this.findViewById(R.id.aaaaaaa);

        spaceView = this.findViewById(R.id.space);
        ViewGroup.LayoutParams layoutWithWeight = spaceView.getLayoutParams();
        layoutWithWeight.height = screenHeight / 5;
        layoutWithWeight.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(layoutWithWeight);

        adPlaceholder = this.findViewById(R.id.fl_adplaceholder);
        // With ads on, the large native container is made visible; the loaded ad goes to
        // NativeAdListener and load events go to AdLoaderListener, both given this activity. With
        // ads off, the large container is hidden and the banner layout is shown instead.
        if (AppUtils.shouldShowAds(Main_act_first.this)) {
            bigAdContainer.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(Main_act_first.this, "YOUR_NATIVE_AD_UNIT_ID");
            builder.forUnifiedNativeAd(new NativeAdListener(Main_act_first.this));

            builder.withAdListener(new AdLoaderListener(Main_act_first.this)).build().loadAd(new AdRequest.Builder().build());
        } else {
            bigAdContainer.setVisibility(View.GONE);
            adBannerLayout.setVisibility(View.VISIBLE);
        }
        videoDownloaderButton = findViewById(R.id.main_video_downloader);
        videoStatusButton = findViewById(R.id.main_video_status);
        myDownloadButton = findViewById(R.id.main_my_download);
        shareButton = findViewById(R.id.main_share);
        rateUsButton = findViewById(R.id.main_rate_us);
        LinearLayout privacyPolicyButton = findViewById(R.id.main_pp);
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure to start the viewer, such as no app handling the link, is caught and
                // only printed.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example"));
                    startActivity(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        // If either storage permission is missing, the system request appears over this screen and
        // the answer arrives in onRequestPermissionsResult.
        checkStoragePermissions();

        // Each of the three main tiles starts its screen on top of this one without finishing it,
        // so back returns here.
        videoDownloaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Main_act_first.this, MainNavigateActivity.class);
                startActivity(intent);
            }
        });

        videoStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Main_act_first.this, Status_online.class);
                startActivity(intent);
            }
        });

        myDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Main_act_first.this, MyVideoActivity.class);
                startActivity(intent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares a plain-text store link built from the running package name, through a
                // chooser so the user picks the target app each time.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBodyText = "Video Downloader";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBodyText);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + Main_act_first.this.getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "choose one"));
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // The store page opens as its own document and is not kept in history. If no app
                // handles market links, the web page of the same listing is opened instead.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 is handled, which is the code every request in this class uses.
        switch (requestCode) {
            case 1: {
                // An empty result array means the request was interrupted, so no dialog is shown.
                if (grantResults.length > 0) {
                    for (String permission : permissions) {
                        boolean permissionStatus;
                        // The rationale flag separates the cases. True means the user denied but
                        // can still be asked. False covers both a granted permission and a denial
                        // with "don't ask again", and the else branch sorts these out with a grant
                        // check. Below API 23 the flag is always false.
                        permissionStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permission) : false;
                        if (permissionStatus) {
                            permissionDenyCount++;
                            // At count 2 the re-ask dialog is shown. At 3 the method returns
                            // without showing anything and skips the remaining permissions. Counts
                            // of 1 and above 3 fall through silently.
                            if (permissionDenyCount == 2 || permissionDenyCount == 3) {

                                if (permissionDenyCount == 3) {
                                    return;
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("Allow Permission");
                                builder.setMessage("Now Need to allow Permission for media files.").setCancelable(false)
                                        .setPositiveButton("Allow",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        // Accepting re-requests only write access and resets
                                                        // the count to 1, so the next denial with a
                                                        // rationale shows this dialog again.
                                                        PermissionHelper.request(Main_act_first.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                                        permissionDenyCount = 1;
                                                        needsPermissionRecheck = false;
                                                    }
                                                })
                                        .setNegativeButton("Deny",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Deny closes this screen.
                                                        finish();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                                // Non-cancelable, so back and taps outside the dialog can't
                                // dismiss it; the user must choose a button.
                                alert.setCancelable(false);
                            }

                        } else {
                            // Granted permissions also reach this branch. The settings dialog
                            // appears only when the value from ColorHelper.checkPermission differs
                            // from PERMISSION_GRANTED.
                            boolean check = ColorHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
                            if (check) {
                                // The stored reference stops a second copy from stacking when
                                // several permissions in one result reach this point.
                                if (permissionDialog == null || !permissionDialog.isShowing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setMessage(
                                            "You must allow to access  media and files on your device from Settings")
                                            .setPositiveButton("Go to Settings", new GoToSettingsListener(this))
                                            .setNegativeButton("Cancel", new SettingsCancelListener(this));

                                    permissionDialog = builder.create();
                                    permissionDialog.show();

                                    permissionDialog.setCancelable(false);
                                }
                            }
                        }
                    }

                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // checking if we need to recheck permission
        if (needsPermissionRecheck) {
            // Cleared before rechecking so that later resumes don't ask again unless the flag is
            // set anew.
            needsPermissionRecheck = false;
            checkStoragePermissions(); // recheck permission
        }
    }

    /**
     * Returns true when both read and write storage permissions are held, or below API 23 where no
     * runtime check is made. Otherwise it requests both with code 1 and returns false, and the
     * answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkStoragePermissions() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permission2 = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(permission2) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }

    public void showExitDialog() {

        WindowUtils.update(Main_act_first.this, false);

        // A fresh native ad load starts on every call, with ExitNativeAdListener and
        // ExitAdLoaderListener given this activity. The dialog is shown at the end without waiting
        // for the ad.
        AdLoader.Builder builder = new AdLoader.Builder(Main_act_first.this, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new ExitNativeAdListener(Main_act_first.this));

        builder.withAdListener(new ExitAdLoaderListener(Main_act_first.this)).build().loadAd(new AdRequest.Builder().build());


        // setOnClickListener replaces the previous listener, so repeated back presses don't stack
        // handlers on the reused dialog's buttons.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
                AppUtils.adStatus = true;
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }

        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // The dialog is dismissed after the store launch, whichever of the market link or
                // the web fallback was used.
                exitDialog.dismiss();
            }

        });

        exitDialog.show();
    }

}
