/*
 * Shows appcompat alert dialogs built from a parameter holder that callers fill before calling
 * show.
 */
package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialogs.
 */
public final class AppDialog {
    /** Callers fill params, then show() builds the dialog from them. */
    public static class AppDialogBuilder {
        public final Context context;
        public final AlertController.AlertParams params = new AlertController.AlertParams();

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialogBuilder setTitle(int title) {
            // Resolves the resource now, so params holds text rather than an id.
            params.mTitle = context.getText(title);
            return this;
        }

        public AlertDialog show() {
            // Builds a new dialog from the params on each call; unset fields pass as null, and
            // appcompat hides a button without text.
            return new AlertDialog.Builder(context).setTitle(params.mTitle).setMessage(params.mMessage)
                    .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                    .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener).show();
        }
    }
}
