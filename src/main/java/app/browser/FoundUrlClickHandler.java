/*
 * Turns a row's download tap into the view model's download call.
 */
package app.browser;

import java.util.Collections;

/** A row's download button: downloads that row's video. */
public final class FoundUrlClickHandler {
    public final FoundUrlDialogFragment fragment;

    public FoundUrlClickHandler(FoundUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onDownloadClick(VideoInfo video) {
        // Wrapped in a one-element list, since download takes a list of videos.
        FoundUrlDialogFragment.getViewModel(fragment).download(Collections.singletonList(video));
    }
}
