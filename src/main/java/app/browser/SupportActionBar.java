/*
 * Wraps an appcompat ActionBar and passes each call straight on, so screens use it through
 * ThemedActivity.getSupportActionBar.
 */
package app.browser;

import androidx.appcompat.app.ActionBar;

/** appcompat's ActionBar, with the calls the screens make on it. */
public final class SupportActionBar {
    public final ActionBar actionBar;

    /**
     * Never given null: ThemedActivity returns null itself when there is no bar.
     */
    public SupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setHomeAsUpIndicator(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(enabled);
    }
}
