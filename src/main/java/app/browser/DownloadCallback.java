/*
 * Sends a video download's lifecycle events to the main navigate activity's download list and
 * status view. Each handler wraps the task in a VIDEO DownloadItemContainer and passes it to the
 * list if the activity has one. It then refreshes the status view if one exists. Both views are
 * fetched from the activity on every call and may be null. Start also shows a toast and logs an
 * analytics event. Completion logs an event, asks the media scanner to index the file and builds a
 * rating dialog.
 */
package app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public final class DownloadCallback extends AbstractDownloadCallback {
   /**
    * Held for the life of the callback. Every handler reads its views from it, and it also serves
    * as the Context for strings, analytics, broadcasts and the dialog.
    */
   public final MainNavigateActivity activity;

   public DownloadCallback(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(DownloadTask downloadTask, DownloadError error, Throwable e) {
      // A null task is rejected before anything else. The helper gets the parameter name, and if
      // it returns, throw null still raises a NullPointerException.
      if (downloadTask == null) {
         NullChecks.throwParameterIsNull("download");
         throw null;
      }

      // A null error takes the else branch and fails the same way, so only a non-null error
      // reaches the views.
      if (error != null) {
         VideoListAdapter list = this.activity.getDownloadListView();
         if (list != null) {
            // Error, pause, cancel, resume, stop, remove, status change and completion all pass -1
            // completed and 0 total instead of real counts. Only onProgress forwards the counts it
            // receives.
            list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
         }

         if (e != null) {
            // The cause is only printed and does not change what the views show.
            e.printStackTrace();
         }

         ErrorDetails.Info errDetails = error.info;
         String.valueOf(errDetails != null ? errDetails.message : null);

         DownloadStatusView statusView = this.activity.getStatusView();
         if (statusView != null) {
            statusView.refresh();
            return;
         }

      } else {
         NullChecks.throwParameterIsNull("error");
         throw null;
      }
   }

   @Override
   public void onProgress(DownloadTask downloadTask, long completed, long total) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         // The completed and total values go to the list unchanged, exactly as the downloader
         // reported them.
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), completed, total);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onStart(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         // Start is the one event that calls addOrUpdateItem instead of onDownloadProgress, and it
         // passes true.
         list.addOrUpdateItem(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), true);
      }
      WindowUtils.showToast(this.activity.getString(R.string.start_download));
      // Log download start event
      if (Status_online.analytics == null) {
         // The shared static analytics field is created on first use with the activity as context.
         // Later starts reuse it.
         Status_online.analytics = FirebaseAnalytics.getInstance(activity);
      }
      // The event is logged with an empty bundle, so it carries no parameters.
      Bundle bundle = new Bundle();
      Status_online.analytics.logEvent("start_download", bundle);

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onPause(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onCancel(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onResume(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onStop(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }

   @Override
   public void onRemove(DownloadTask downloadTask) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }
   }
   @Override
   public void onComplete(DownloadTask task) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(task, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      Bundle bundle = new Bundle();
      // Unlike onStart, this does not create the analytics instance: the browser screen made it
      // in onCreate.
      Status_online.analytics.logEvent("Download_complete", bundle);
      WindowUtils.showToast("Download complete");
      // A task whose output URI has no path gives a null path here, and no file to scan.
      String path = task.getOutputUri().getPath();

      // Let the media scanner pick up the finished file
      File file = path == null ? null : new File(path);
      // Only an existing file is broadcast. A missing file or a null path skips the scan, but the
      // rest of completion still runs.
      if (file != null && file.exists())
         activity.sendBroadcast(
                 new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file))
         );

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

      // The dialog is built with the app theme style. Its window background is made transparent,
      // so only the layout's own drawing shows.
      Dialog dialog = new Dialog(activity, R.style.AppTheme);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

      dialog.setContentView(R.layout.dialog_rate_us);
      // Touches outside the dialog do not cancel it.
      dialog.setCanceledOnTouchOutside(false);
      RatingBar ratingBar = dialog.findViewById(R.id.dialogRatingBar);
      ratingBar.setNumStars(5);
      TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);
      TextView tvRateCancel = dialog.findViewById(R.id.tvRateCancel);

         // The rate-now listener receives the rating bar as well as the activity and dialog. The
         // cancel listener receives only the activity and dialog.
         tvRateNow.setOnClickListener(new RateNowListener(activity, ratingBar, dialog));

         tvRateCancel.setOnClickListener(new RateLaterListener(activity, dialog));

      // The no-argument Handler binds to the calling thread's looper. DismissRunnable therefore
      // runs on that thread about 1000 ms later, holding the activity and dialog.
      new Handler().postDelayed(new DismissRunnable(activity, dialog), 1000);
      }


   @Override
   public void onStatusChanged(DownloadTask downloadTask, boolean finishing) {
      VideoListAdapter list = this.activity.getDownloadListView();
      if (list != null) {
         list.onDownloadProgress(new DownloadItemContainer(downloadTask, DownloadItemContainer.Type.VIDEO), -1L, 0L);
      }

      DownloadStatusView statusView = this.activity.getStatusView();
      if (statusView != null) {
         statusView.refresh();
      }

   }
}
