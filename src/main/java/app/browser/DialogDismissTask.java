/*
 * A timer task that, when it fires, dismisses a dialog, cancels the timer that ran it, and closes
 * an overlay if one was given.
 */
package app.browser;

import android.app.AlertDialog;

import com.google.android.gms.ads.internal.overlay.zze;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;
    public final zze overlay;

    public DialogDismissTask(AlertDialog dialog, Timer timer, zze overlay) {
        this.dialog = dialog;
        this.timer = timer;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        // Cancelling here stops any further runs of this timer after the first.
        this.timer.cancel();
        zze overlay = this.overlay;
        // The overlay may be null; then only the dialog and timer are handled.
        if (overlay != null) {
            overlay.close();
        }

    }
}
