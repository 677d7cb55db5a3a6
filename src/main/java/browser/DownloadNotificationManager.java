/*
 * Fetch calls postDownloadUpdate on each change of a download, and each call posts one
 * notification. The download's id is the notification id, so a later update replaces the earlier
 * notification. It goes to a low-importance "downloads" channel, and a tap reopens the activity's
 * class.
 */
package browser;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tonyodev.fetch2.FetchNotificationManager;

import java.io.File;

import app.browser.DownloadStatus;
import app.browser.DownloadTask;

/** Each download's state and progress in a notification of its own; a tap brings back the browser. */
public final class DownloadNotificationManager implements FetchNotificationManager {
    public final Context context;
    public final Activity activity;

    public DownloadNotificationManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void postDownloadUpdate(DownloadTask download) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating one whose id already exists
            // leaves it in place, so doing it on every update is allowed.
            manager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        // Queued and downloading count as running: the notification stays ongoing and shows a bar
        // out of 100. Any other status gets no bar and can be swiped away.
        boolean running = download.status == DownloadStatus.QUEUED || download.status == DownloadStatus.DOWNLOADING;
        // A negative progress while running gives an indeterminate bar, and the value is clamped
        // to 0. For example, -1 while downloading gives max 100, value 0 and an indeterminate bar.
        int progress = download.getProgress();
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a new copy.
        Intent open = new Intent(context, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        manager.notify(download.id, new NotificationCompat.Builder(context, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(new File(download.file).getName())
                .setContentText(download.status.name())
                .setProgress(running ? 100 : 0, Math.max(progress, 0), running && progress < 0)
                .setOngoing(running)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
