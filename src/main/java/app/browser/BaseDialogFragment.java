package app.browser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A DialogFragment whose style and theme are fields a subclass sets in onCreate, and whose dialog it reads. */
public abstract class BaseDialogFragment extends DialogFragment {
    public int style;
    public int theme;
    /**
     * Null until onCreateDialog runs.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before super builds the dialog, because the style and theme are read then.
        setStyle(style, theme);
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
