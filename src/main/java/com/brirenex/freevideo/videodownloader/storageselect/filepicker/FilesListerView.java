/*
 * Provides a RecyclerView for listing files that lays its rows out vertically, top to bottom.
 * Either constructor also creates a FilesListerAdapter built around this view and keeps it in
 * fileListAdapter.
 */
package com.brirenex.freevideo.videodownloader.storageselect.filepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.FilesListerAdapter;

public class FilesListerView extends RecyclerView
{
    public FilesListerAdapter fileListAdapter;


    public FilesListerView(Context context) {
        super(context, null);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        fileListAdapter = new FilesListerAdapter(this);
    }

    public FilesListerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        fileListAdapter = new FilesListerAdapter(this);
    }

}
