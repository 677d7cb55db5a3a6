/*
 * Shows one category's videos in a two-column grid and loads them from the server one page at a
 * time. onCreateView builds the list and asks for the first page, and the scroll listener asks for
 * the next page whenever the list cannot scroll further down. loadNextPage lets only one request
 * run at a time and stops after totalPages. onPage runs on the main thread, adds each page to
 * videos and tells the adapter which rows are new. listUrl and authorization are static and shared
 * by every instance, and no request is made while listUrl is null.
 */
package app.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brirenex.freevideo.videodownloader.model.APIClient;
import com.brirenex.freevideo.videodownloader.model.StatusData_hit;
import com.brirenex.freevideo.videodownloader.model.VideosData;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.brirenex.freevideo.videodownloader.videostatus.VideoActivity;
import com.downloadallvideos.freevideodownloader.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A category's page of Status_online: its videos from the server, a page more each time the list
 * is scrolled to its end, up to the last page. A video opens VideoActivity at its position.
 */
public class CategoryVideosFragment extends Fragment {
    /** The video-list link (VideoStatusCallback) and the bearer token (CategoriesCallback). */
    public static String listUrl;
    public static String authorization;

    /**
     * The category id, sent as the last request argument and read from the arguments in
     * onCreateView.
     */
    public int index;
    /** Pages loaded so far; totalPages is known after the first. */
    public int page = 0;
    public int totalPages = -1;
    /**
     * True while a request is out, so the scroll events that keep coming at the end of the list do
     * not start a second request.
     */
    public boolean loading;
    public final List<VideosData> videos = new ArrayList<>();
    public RecyclerView list;

    public static CategoryVideosFragment newInstance(int index) {
        CategoryVideosFragment fragment = new CategoryVideosFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        index = requireArguments().getInt("index");
        list = (RecyclerView) inflater.inflate(R.layout.category_page, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(new RowAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and also when the content is
                // shorter than the list.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        // Skipped when the view is rebuilt with pages already held, so those pages are not fetched
        // again.
        if (page == 0) {
            loadNextPage();
        }
        return list;
    }

    public void loadNextPage() {
        // Example: with page 3 and totalPages 3, nothing more is asked for; before the first reply
        // totalPages is -1, so only listUrl and loading are checked.
        if (listUrl == null || loading || (totalPages >= 0 && page >= totalPages)) {
            return;
        }
        loading = true;
        // Pages count from 1, so page 0 asks for "1".
        APIClient.getVideoStatusClient().getVideoList(listUrl, authorization, String.valueOf(page + 1), String.valueOf(index))
                .enqueue(new Callback<StatusData_hit>() {
                    // Back to the main thread, where Retrofit calls back only if it detects Android
                    @Override
                    public void onResponse(Call<StatusData_hit> call, Response<StatusData_hit> response) {
                        new Handler(Looper.getMainLooper()).post(() -> onPage(response.isSuccessful() ? response.body() : null));
                    }

                    @Override
                    public void onFailure(Call<StatusData_hit> call, Throwable t) {
                        new Handler(Looper.getMainLooper()).post(() -> onPage(null));
                    }
                });
    }

    public void onPage(StatusData_hit body) {
        // Cleared on failure too, so a later scroll tries the same page again, since page is not
        // advanced.
        loading = false;
        if (body == null || body.getData() == null) {
            if (getActivity() != null) {
                ((Status_online) getActivity()).noDataLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        page++;
        // If no total comes back, it is set to the pages loaded, which ends paging.
        totalPages = body.getTotalPages() == null ? page : body.getTotalPages();
        int start = videos.size();
        videos.addAll(body.getData());
        // Example: with 20 videos held and 10 new ones, rows 20 to 29 are reported as inserted.
        list.getAdapter().notifyItemRangeInserted(start, body.getData().size());
    }

    public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideosData video = videos.get(position);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(video.getTitle());
            Glide.with(CategoryVideosFragment.this).load(video.getThumb()).placeholder(R.drawable.thumb_placeholder)
                    .into((ImageView) holder.itemView.findViewById(R.id.thumb));
            holder.itemView.setOnClickListener(v -> {
                // Hands over this same list object, so VideoActivity can read the position given
                // below.
                AppUtils.statusList = videos;
                // Reads the position at tap time rather than at bind time, so the index stays
                // right if rows have moved since.
                startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("position", holder.getAdapterPosition()));
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
