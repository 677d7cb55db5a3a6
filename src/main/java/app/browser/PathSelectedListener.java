package app.browser;

import android.app.Activity;
import android.content.Intent;

/** A folder picked in SettingsFragment's picker comes back the way a picked folder does: request 503, extra "data". */
public final class PathSelectedListener {
    public final SettingsFragment fragment;

    public PathSelectedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onPathSelected(String path) {
        // RESULT_OK and the "data" extra must match what onActivityResult reads for request 503.
        fragment.onActivityResult(503, Activity.RESULT_OK, new Intent().putExtra("data", path));
    }
}
