/*
 * Handles clicks in a DropdownTextView's popup list. It finds the chosen item, shows it in the
 * text view, passes the click on to the view's own item listener, and then closes the popup. A
 * negative position means no row was given, so the popup's current selection is used instead.
 */
package app.browser;

import android.view.View;
import android.widget.AdapterView;

/**
 * Delegating click listener for the right internal dispatching of events
 * for a spinner's dropdown.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownTextView spinner;

    public SpinnerItemClickListener(DropdownTextView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        Object itemForPosition = null;
        final PopupListWindow mPopup = this.spinner.popup;
        AdapterView.OnItemClickListener mOnItemClickListener;
        int position2;
        if (position < 0) {
            // With no position, the item comes from the list's selection, or is null when the
            // popup is closed.
            itemForPosition = (!mPopup.isShowing()) ? null : mPopup.listView.getSelectedItem();
        } else {
            itemForPosition = this.spinner.getAdapter().getItem(position);
        }
        DropdownTextView.updateText(this.spinner, itemForPosition);
        mOnItemClickListener = this.spinner.getOnItemClickListener();
        if (mOnItemClickListener != null) {

            // A missing view or position is replaced by the popup's selected view, position and
            // id; if the popup is closed these become null, -1 and Long.MIN_VALUE.
            if (view == null || position < 0) {
                final PopupListWindow mPopup2 = this.spinner.popup;
                view = mPopup2.isShowing() ? mPopup2.listView.getSelectedView() : null;
                if (!mPopup2.isShowing()) {
                    position2 = -1;
                } else {
                    position2 = mPopup2.listView.getSelectedItemPosition();
                }
                long n;
                if (!mPopup2.isShowing()) {
                    n = Long.MIN_VALUE;
                } else {
                    n = mPopup2.listView.getSelectedItemId();
                }
                id = n;
                position = position2;
            }
            mOnItemClickListener.onItemClick(this.spinner.popup.listView, view, position, id);
        }
        // The popup is dismissed whether or not a listener is set.
        this.spinner.popup.dismiss();
    }
}
