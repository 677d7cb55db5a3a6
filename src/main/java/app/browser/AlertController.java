package app.browser;

import android.content.DialogInterface;

/**
 * What an alert dialog is built from (appcompat keeps its own AlertController to itself).
 */
public final class AlertController {
    /**
     * A plain holder: AppDialogBuilder fills it and passes each field to appcompat's builder.
     * Unset fields stay null.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
