/*
 * Resume action for a paused download row. The base class disables the row's control and supplies
 * the Fetch instance and the download id.
 */
package app.browser;

import com.tonyodev.fetch2.Fetch;

/** A paused row's control: resumes its download. */
public final class ResumeClickListener extends RowControlClickListener {
    public ResumeClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        super(adapter, h, it);
    }

    @Override
    public void act(Fetch fetch, int id) {
        fetch.resume(id);
    }
}
