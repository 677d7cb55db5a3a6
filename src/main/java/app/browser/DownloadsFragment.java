package app.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

/**
 * The downloads screen: every download Fetch holds, one row each. Fetch's events reach the list
 * through the browser screen's DownloadCallback, which hands them to {@link #adapter}.
 */
public final class DownloadsFragment extends BaseFragment implements AdapterCallback, MainVideoListHost, DownloadStatusView {
    public Fetch fetch;
    public VideoListAdapter adapter;
    public View emptyView;

    /** The app's Fetch: the namespace the browser screen opens it under, so every screen sees the same downloads. */
    public static Fetch getFetch(Context context) {
        // The namespace must be the same string on every screen. Another would open a separate
        // store without these downloads.
        return Fetch.getInstance(new FetchConfiguration.Builder(context).setNamespace("DownloadsFragment").build());
    }

    /** The words a failed row shows. */
    public static String errorToText(DownloadError error) {
        // A row without an error shows no text.
        return error == null ? "" : error.info.message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.downloads_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyDownloads);
        // Until this runs, getActionHandler gives null.
        fetch = getFetch(requireContext());
        adapter = new VideoListAdapter(this);
        RecyclerView list = view.findViewById(R.id.downloadsList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // One row per download Fetch already holds.
        for (DownloadTask download : fetch.getDownloads()) {
            adapter.addOrUpdateItem(new DownloadItemContainer(download, DownloadItemContainer.Type.VIDEO), false);
        }
        // Set once all rows are in.
        onItemsChanged();
    }

    /** Rows came or went: the empty-list text shows when there are none. */
    public void onItemsChanged() {
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Each download event: the empty-list text follows the rows. */
    @Override
    public void refresh() {
        onItemsChanged();
    }

    public void deleteDownload(int id) {
        fetch.delete(id);
    }

    @Override
    public VideoActionHandler getActionHandler() {
        // Pauses through Fetch, or null while there is no Fetch yet.
        return fetch == null ? null : fetch::pause;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_downloads);
    }

    @Override
    public void clearViewCache() {
    }
}
