/*
 * On a tap, passes all items of the dialog's urlsAdapter to the download method of the view model
 * that FoundUrlDialogFragment.getViewModel gives for this fragment.
 */
package app.browser;

import android.view.View;

/** "Download all": downloads every video the dialog lists. */
public final class DownloadAllClickListener implements View.OnClickListener {
    public final FoundUrlDialogFragment fragment;

    public DownloadAllClickListener(FoundUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FoundUrlDialogFragment.getViewModel(fragment).download(fragment.urlsAdapter.items);
    }
}
