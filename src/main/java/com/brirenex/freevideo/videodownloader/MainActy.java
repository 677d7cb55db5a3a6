/*
 * Activity that only sets the acti_main_a layout on top of whatever BaseActivity.onCreate does.
 */
package com.brirenex.freevideo.videodownloader;

import android.os.Bundle;

import com.downloadallvideos.freevideodownloader.R;

import app.browser.BaseActivity;

public class MainActy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_main_a);
    }
}
