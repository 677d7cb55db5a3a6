/*
 * onCreateView reads the page index from the arguments and sets up a two-column grid. onStart then
 * rescans that page's folders on disk, sorts the files newest first and refreshes the grid. On
 * page 0 it also rebuilds StatusImageRepository in the same order, so a grid position is also an
 * index into that list. A tap goes to open, which picks the next screen by page and file type.
 */
package app.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brirenex.freevideo.videodownloader.ImageActivity;
import com.brirenex.freevideo.videodownloader.SelectedImageActivity;
import com.brirenex.freevideo.videodownloader.VideoActivitywp;
import com.downloadallvideos.freevideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tab of StoryActivity, newest first: page 0 the status images, 1 the status videos (both from
 * the messaging app's status folder), 2 the saved copies. A row opens the screen for it.
 */
public class StoryPageFragment extends Fragment {
    public int page;
    public final List<File> files = new ArrayList<>();
    public RecyclerView list;

    /**
     * The page goes into the arguments rather than a field, so a fragment the system recreates
     * still knows its page.
     */
    public static StoryPageFragment newInstance(int page) {
        StoryPageFragment fragment = new StoryPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the extension counts, case ignored: "clip.MP4" is a video, "clip.mkv" is neither video
     * nor image.
     */
    public static boolean isVideo(String name) {
        return name.toLowerCase().endsWith(".mp4");
    }

    public static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was not made by newInstance, since the arguments are then
        // missing.
        page = requireArguments().getInt("page");
        list = (RecyclerView) inflater.inflate(R.layout.category_page, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(new RowAdapter());
        return list;
    }

    // Read again on each return, so saves and deletes made on the other screens show
    @Override
    public void onStart() {
        super.onStart();
        // Pages 0 and 1 both read this same folder; add's videos flag splits it into images and
        // videos.
        File status = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        // Cleared first, since onStart runs on every return and would otherwise list each file
        // twice.
        files.clear();
        // Saved images and videos are gathered one folder after the other; the sort below
        // interleaves them by date.
        if (page == 2) {
            add(new File(saved, "StatusImages"), false);
            add(new File(saved, "StatusVideos"), true);
        } else {
            add(status, page == 1);
        }
        // Descending by lastModified: a file changed at 200 comes before one changed at 100.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (page == 0) {
            // A fresh list is built from the sorted files, so ImageActivity's position matches the
            // grid's.
            StatusImageRepository.images = new ArrayList<>();
            for (File file : files) {
                ImageItem item = new ImageItem();
                item.name = file.getName();
                item.path = file.getPath();
                StatusImageRepository.images.add(item);
            }
        }
        list.getAdapter().notifyDataSetChanged();
    }

    public void add(File dir, boolean videos) {
        // listFiles gives null, not an empty array, when the folder is missing or can't be read.
        File[] found = dir.listFiles();
        if (found == null) {
            return; // no folder yet: nothing to list
        }
        for (File file : found) {
            if (videos ? isVideo(file.getName()) : isImage(file.getName())) {
                files.add(file);
            }
        }
    }

    public void open(int position) {
        File file = files.get(position);
        Intent intent;
        if (page == 0) {
            // Only the position is passed: ImageActivity finds the image in StatusImageRepository,
            // filled in onStart.
            intent = new Intent(getActivity(), ImageActivity.class).putExtra("Position", position);
        } else if (isVideo(file.getName())) {
            // pass_value 1: a status, to save; else a saved copy, to delete
            intent = new Intent(getActivity(), VideoActivitywp.class).putExtra("Vplay", file.getPath())
                    .putExtra("pass_value", page == 1 ? 1 : 0).putExtra("type", page);
        } else {
            // Reached only for images on page 2, because page 1 lists nothing but videos.
            intent = new Intent(getActivity(), SelectedImageActivity.class).putExtra("Vplay", file.getPath());
        }
        startActivity(intent);
    }

    public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass stands in for a holder type.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.status_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = files.get(position);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(file.getName());
            Glide.with(StoryPageFragment.this).load(file).placeholder(R.drawable.thumb_placeholder)
                    .centerCrop().into((ImageView) holder.itemView.findViewById(R.id.thumb));
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later changes to the grid.
            holder.itemView.setOnClickListener(v -> open(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
