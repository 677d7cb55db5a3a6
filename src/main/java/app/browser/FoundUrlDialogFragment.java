/*
 * Bottom-anchored dialog that lists found URLs from a view model and offers a download-all button.
 * onCreate obtains the view model and starts a background thumbnail downloader thread.
 * onViewCreated wires the RecyclerView, its adapter and LiveData observers for the URL list,
 * low-space and result events. The view model and downloader fields must be set by onCreate before
 * any later callback, since each read fails otherwise. onDestroyView drops pending thumbnail work
 * and cached views, and onDestroy ends the downloader thread.
 */
package app.browser;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;

import java.util.HashMap;

public final class FoundUrlDialogFragment extends BaseDialogFragment {
    public FoundUrlAdapter urlsAdapter;
    public FoundUrlViewModel viewModel;
    public ThumbnailDownloader<FoundUrlAdapter.Holder> thumbnailDownloader;
    /**
     * Maps view ids to found views for the current view hierarchy; cleared in onDestroyView so a
     * recreated view is looked up afresh.
     */
    public HashMap viewCache;


    /**
     * Static accessor for the view model; fails rather than returning null if onCreate has not yet
     * assigned it.
     */
    public static final FoundUrlViewModel getViewModel(FoundUrlDialogFragment fragment) {
        FoundUrlViewModel model = fragment.viewModel;
        if (model == null) {
            NullChecks.throwUninitialized("foundUrlViewModel");
            throw null;
        }

        return model;
    }

    /**
     * Looks up a view by id once and serves later calls from viewCache; returns null without
     * caching when the fragment has no view yet. A null lookup result is stored but, being null,
     * is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        FoundUrlViewModel model = new ViewModelProvider(this).get(FoundUrlViewModel.class);
        NullChecks.checkNotNull(model, "ViewModelProviders.of(th\u2026UrlViewModel::class.java)");
        this.viewModel = model;


        this.style = 0;
        this.theme = R.style.AppTheme;
        // The Handler passed in is bound to the main thread's looper, since onCreate runs there.
        ThumbnailDownloader downloader = new ThumbnailDownloader<>(new Handler());
        this.thumbnailDownloader = downloader;

        downloader.listener = ThumbnailReadyListener.INSTANCE;
        if (downloader == null) {
            NullChecks.throwUninitialized("mThumbnailDownloader");
            throw null;
        }
        // Starts the downloader's background thread; it is ended with quit in onDestroy.
        downloader.start();

        HandlerThread thread = this.thumbnailDownloader;
        if (thread == null) {
            NullChecks.throwUninitialized("mThumbnailDownloader");
            throw null;
        }

        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // downloader is ready once onCreate returns.
        thread.getLooper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            NullChecks.throwParameterNull("inflater");
            throw null;
        }

        return inflater.inflate(R.layout.found_url_dialog, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThumbnailDownloader<FoundUrlAdapter.Holder> downloader = this.thumbnailDownloader;
        if (downloader == null) {
            NullChecks.throwUninitialized("mThumbnailDownloader");
            throw null;
        }
        // Ends the downloader thread's looper; the fragment is gone so no further thumbnails are
        // needed.
        downloader.quit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThumbnailDownloader<FoundUrlAdapter.Holder> downloader = this.thumbnailDownloader;
        if (downloader == null) {
            NullChecks.throwUninitialized("mThumbnailDownloader");
            throw null;
        }
        // Drops queued messages with what 0 and all pending requests so no work continues for the
        // destroyed view.
        downloader.handler.removeMessages(0);
        downloader.pendingRequests.clear();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the dialog exists, its window is stretched to full width, wrapped to its content
        // height and pinned to the bottom of the screen.
        Dialog currentDialog = this.dialog;
        Window window;
        if (currentDialog != null) {
            NullChecks.checkNotNull(currentDialog, "it");
            window = currentDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        currentDialog = this.dialog;
        if (currentDialog != null) {
            window = currentDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            NullChecks.throwParameterNull("view");
            throw null;
        }

        super.onViewCreated(view, savedInstanceState);

        // All view lookups go through findViewCached, so the RecyclerView is found once and reused
        // by the next calls.
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.recyclerUrls);
        NullChecks.checkNotNull(recyclerView, "recyclerUrls");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        ((RecyclerView) this.findViewCached(R.id.recyclerUrls)).setHasFixedSize(true);
        // Row clicks are routed through a handler given this fragment.
        urlsAdapter = new FoundUrlAdapter(new FoundUrlClickHandler(this));
        RecyclerView urlRecycler = (RecyclerView) this.findViewCached(R.id.recyclerUrls);
        NullChecks.checkNotNull(urlRecycler, "recyclerUrls");
        urlRecycler.setAdapter(urlsAdapter);

        FoundUrlViewModel model = this.viewModel;
        if (model == null) {
            NullChecks.throwUninitialized("foundUrlViewModel");
            throw null;
        }
        // Each emission of allUrls is converted by FoundUrlInfoMapper, which also receives the
        // view model, before reaching the list observer.
        LiveData foundUrlDataList = Transformations.map(model.allUrls, new FoundUrlInfoMapper<>(model));
        NullChecks.checkNotNull(foundUrlDataList, "Transformations.map(allU\u00e2\u20ac\u00a6istFoundUrlInfo\n        }");
        // Observers are bound to this fragment's lifecycle, so LiveData stops delivering once the
        // fragment is destroyed.
        foundUrlDataList.observe(this, new FoundUrlListObserver<>(this));

        FoundUrlViewModel statusModel = this.viewModel;
        if (statusModel == null) {
            NullChecks.throwUninitialized("foundUrlViewModel");
            throw null;
        }
        statusModel.noFreeSpace.observe(this, new NoSpaceObserver<>(this));

        FoundUrlViewModel resultModel = this.viewModel;
        if (resultModel == null) {
            NullChecks.throwUninitialized("foundUrlViewModel");
            throw null;
        }
        resultModel.resultData.observe(this, new ResultObserver<>(this));

        FrameLayout adContainer = (FrameLayout) this.findViewCached(R.id.adContainer);
        NullChecks.checkNotNull(adContainer, "adContainer");
        // The ad slot is hidden unconditionally in this dialog.
        adContainer.setVisibility(View.GONE);

        ((Button) this.findViewCached(R.id.buttonDownloadAll)).setOnClickListener(new DownloadAllClickListener(this));
    }
}
