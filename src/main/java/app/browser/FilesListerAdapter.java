package app.browser;

import java.io.File;

import com.brirenex.freevideo.videodownloader.storageselect.filepicker.FilesListerView;

/** FilesListerView's FileListAdapter: a newly shown directory starts at its top. */
public final class FilesListerAdapter extends FileListAdapter {
    public final FilesListerView view;

    public FilesListerAdapter(FilesListerView view) {
        this.view = view;
    }

    @Override
    public void showDirectory(File directory) {
        super.showDirectory(directory);
        // Without this, a new directory would open at the previous list's scroll offset.
        view.scrollToPosition(0);
    }
}
