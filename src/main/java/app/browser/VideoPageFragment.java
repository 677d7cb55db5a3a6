/*
 * Builds one pager page from the position in its arguments, using the entry at that index of
 * AppUtils.statusList for the thumbnail, title and video URL. The VideoView plays the URL in a
 * loop and hides the thumbnail once prepared, and playback stops when the view is destroyed. The
 * download button shows the host VideoActivity's progress dialog and starts a SaveTask. That
 * task's onPostExecute dismisses the dialog and toasts the outcome.
 */
package app.browser;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brirenex.freevideo.videodownloader.model.VideosData;
import com.brirenex.freevideo.videodownloader.videostatus.VideoActivity;
import com.downloadallvideos.freevideodownloader.R;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * One page of VideoActivity: the video of AppUtils.statusList at its position, playing in a loop
 * over its thumbnail, and a download button that saves it into AppUtils.downloadDir behind the
 * activity's progress dialog.
 */
public class VideoPageFragment extends Fragment {
    public VideosData video;
    public VideoView videoView;

    /**
     * The position travels in the arguments Bundle, so a fragment the framework recreates still
     * knows its page.
     */
    public static VideoPageFragment newInstance(int position) {
        VideoPageFragment fragment = new VideoPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_page, container, false);
        // requireArguments throws unless the fragment was made through newInstance, and the index
        // must lie within statusList.
        video = AppUtils.statusList.get(requireArguments().getInt("position"));
        ImageView thumb = view.findViewById(R.id.thumb);
        Glide.with(this).load(video.getThumb()).placeholder(R.drawable.thumb_placeholder).into(thumb);
        ((TextView) view.findViewById(R.id.name)).setText(video.getTitle());
        videoView = view.findViewById(R.id.videoview);
        videoView.setVideoURI(Uri.parse(video.getVideo()));
        // The thumbnail covers the view until the player is prepared. Looping means the video
        // never reaches an end on its own.
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            thumb.setVisibility(View.GONE);
            videoView.start();
        });
        VideoActivity activity = (VideoActivity) requireActivity();
        view.findViewById(R.id.download).setOnClickListener(v -> {
            activity.progressDialog.show();
            new SaveTask(activity, video).execute();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player when the page's view goes, which happens when VideoPagerAdapter
        // removes the fragment on detach.
        videoView.stopPlayback();
    }

    /** Downloads the video into the download folder, named by its title. */
    public static class SaveTask extends AsyncTask<Void, Void, File> {
        public final VideoActivity activity;
        public final VideosData video;

        public SaveTask(VideoActivity activity, VideosData video) {
            this.activity = activity;
            this.video = video;
        }

        @Override
        public File doInBackground(Void... params) {
            // The file is the title plus .mp4, so a video titled Sunset becomes
            // downloadDir/Sunset.mp4, and two videos with one title write the same file.
            File file = new File(AppUtils.downloadDir, video.getTitle() + ".mp4");
            AppUtils.downloadDir.mkdirs();
            // Both the response and the sink close when the block ends, on success or failure. A
            // malformed URL makes Request.Builder throw IllegalArgumentException, which the catch
            // below handles.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(video.getVideo()).build()).execute();
                 BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                // A non-2xx status becomes an IOException, so it takes the same path as a network
                // error: the partial file is deleted and null is returned.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                sink.writeAll(response.body().source());
                return file;
            } catch (IOException | IllegalArgumentException e) {
                file.delete();
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, file != null ? "Saved to " + file.getParent() : "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
