package app.browser;

import android.view.View;

/** The picker's Select button: the folder shown is picked, and the dialog closes. */
public final class PickerButtonClickListener implements View.OnClickListener {
    public final FilePickerDialog picker;

    public PickerButtonClickListener(FilePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        if (picker.pathListener != null) {
            picker.pathListener.onPathSelected(picker.filesLister.fileListAdapter.currentDirectory.getPath());
        }
        // Closes whether or not a listener is set, so Select with no listener only dismisses the
        // dialog.
        picker.dialog.dismiss();
    }
}
