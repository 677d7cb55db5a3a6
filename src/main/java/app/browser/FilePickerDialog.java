package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.brirenex.freevideo.videodownloader.storageselect.filepicker.FilesListerView;

/**
 * A dialog over a list of folders: tapping a folder opens it, the neutral button (Select) picks the
 * folder shown and tells pathListener, Cancel leaves everything as it was.
 */
public final class FilePickerDialog {
    /**
     * FileListAdapter lists files as well as folders unless the mode is DIRECTORY_ONLY.
     */
    public enum SelectionMode { FILE_AND_DIRECTORY, DIRECTORY_ONLY }

    /** The picker's switch over SelectionMode, by ordinal: 1 picks a directory, 5 a file. */
    public static final class ModeMappings {
        /**
         * Indexed by ordinal; a mode left out here maps to 0.
         */
        public static final int[] mapping = new int[SelectionMode.values().length];

        static {
            mapping[SelectionMode.FILE_AND_DIRECTORY.ordinal()] = 5;
            mapping[SelectionMode.DIRECTORY_ONLY.ordinal()] = 1;
        }
    }

    public final FilesListerView filesLister;
    public final AlertDialog dialog;
    /**
     * Not set by the constructor; it stays null until the owner assigns it.
     */
    public PathSelectedListener pathListener;

    public FilePickerDialog(Context context) {
        filesLister = new FilesListerView(context);
        // Select's own listener is set once the dialog shows, so that it does not close by itself
        dialog = new AlertDialog.Builder(context).setView(filesLister)
                .setNeutralButton("Select", null).setNegativeButton("Cancel", null).create();
    }
}
