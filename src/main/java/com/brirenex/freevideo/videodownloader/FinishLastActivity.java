/*
 * Full-screen exit confirmation. It logs an analytics event, shows a three-column grid of other
 * apps when Main_act_first.moreAppList has any, and lets the user stay or quit. Quitting closes
 * the task's activities and sets AppUtils.isExiting, which AppOpenManager reads when the process
 * pauses.
 */
package com.brirenex.freevideo.videodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.browser.AppUtils;
import app.browser.MoreAppsAdapter;
import app.browser.WindowUtils;

public class FinishLastActivity extends Activity {

    public Button noButton, yesButton;
    public RecyclerView recyclerView;
    public LinearLayout moreLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Walks a few caller frames; the result is not used
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        setContentView(R.layout.finishlast_activity_exite);
        WindowUtils.setFullScreen(this, true);


        // App.onCreate normally sets this handle; creating it here when it is still unset keeps
        // logEvent from being called on null.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle eventParameters = new Bundle();
        Status_online.analytics.logEvent("exite_act_oncreate", eventParameters);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        moreLayout = findViewById(R.id.ll_more);
        recyclerView = findViewById(R.id.recycler_view);

        // With an empty list the whole more-apps section is hidden, instead of showing an empty
        // grid.
        if (!Main_act_first.moreAppList.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new MoreAppsAdapter(this, Main_act_first.moreAppList, 0));
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only this screen returns the user to the activity below it.
                finish();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity. The flag then makes the next process pause mark AppUtils.isPaused.
                finishAffinity();
                AppUtils.isExiting=true;
            }
        });
    }
}
