package com.brirenex.freevideo.videodownloader.navigate;

import app.browser.BaseActivity;

/**
 * Landing placeholder (GAPS.md, landing step by step), not the app's browser screen: the main
 * menu's first button starts MainNavigateActivity, whose Kotlin file does not compile yet. Delete
 * this file when MainNavigateActivity.kt compiles.
 */
public class MainNavigateActivity extends BaseActivity {
}
