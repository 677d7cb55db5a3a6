package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** appcompat's alert builder with the title and message as fields, applied when the dialog is made. */
public final class AlertDialogBuilder extends AlertDialog.Builder {
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
    }

    public final Params params = new Params();

    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public AlertDialog create() {
        // Set last, so params override any setTitle or setMessage call made earlier on this
        // builder.
        setTitle(params.title);
        setMessage(params.message);
        return super.create();
    }
}
