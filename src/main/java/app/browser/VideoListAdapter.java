/*
 * Shows download entries keyed by download id and keeps them in step with download events.
 * addOrUpdateItem, removeItem and onDownloadProgress change the items list, send the matching
 * RecyclerView notification, and tell the controller that items changed. onBindViewHolder fills a
 * row from the entry's DownloadInfo. Its status picks which widgets are visible, the control icon
 * and the click listener. Entries whose container type is AD get view type 1 and are not bound.
 */
package app.browser;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloadallvideos.freevideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Rows in display order. An entry's index here is its adapter position, so every change is
	 * followed by a notify call at the same index.
	 */
	public final ArrayList<DownloadItemEntry> items = new ArrayList<>();
	/**
	 * Each method that changes the list casts this to DownloadsFragment, so it must be one.
	 */
	public final AdapterCallback controller;

	/**
	 * Pairs a download id with its latest container. Equality and hash use only the id, so two
	 * entries for the same download are equal even when their containers differ.
	 */
	public static final class DownloadItemEntry {
		public int id;
		public DownloadItemContainer downloadItem;

		@Override
		public boolean equals(final Object other) {
			if (other == this) {
				return true;
			}
			if (other instanceof DownloadItemEntry) {
				final DownloadItemEntry otherEntry = (DownloadItemEntry) other;
				return otherEntry.id == this.id;
			}
			return false;
		}

		@Override
		public int hashCode() {
			return this.id;
		}

		/**
		 * Returns the string form of the download item, or an empty string when there is none.
		 */
		@Override
		public String toString() {
			if (downloadItem == null) {
				return "";
			}
			return downloadItem.toString();
		}
	}

	/**
	 * Holds the row's child views, looked up once from the video_item_view layout.
	 */
	public static final class ViewHolder extends RecyclerView.ViewHolder {

		public final TextView titleText; // Title of download.
		public final CardView cardView;
		public final TextView statusText; // Status of download.
		public final ProgressBar progressBar; // Progress bar of download, if applicable.
		public final TextView progressText; // Progress in numeric text, if applicable
		public final TextView errorText; // Description of error, if applicable.
		public final ImageView controlImage; // Pause/resume button, if applicable.
		public final View controlContainer; // Clickable container of pause or resume button, if applicable.
		public final ProgressBar queuedProgressBar; // Progress Bar of Queued Downloads.
		public final ImageView previewImage; // Preview Image.
		public final TextView filePathText; // FilePath of Download File.
		public final ImageView itemMenu;

		public ViewHolder(final View itemView) {
			super(itemView);

			titleText = itemView.findViewById(R.id.titleTextView);
			cardView = itemView.findViewById(R.id.card);
			statusText = itemView.findViewById(R.id.status_TextView);
			itemMenu = itemView.findViewById(R.id.itemMenu);
			progressBar = itemView.findViewById(R.id.progressBar);
			progressText = itemView.findViewById(R.id.progress_TextView);
			errorText = itemView.findViewById(R.id.errorText);
			controlContainer = itemView.findViewById(R.id.controlContainer);
			controlImage = itemView.findViewById(R.id.controlImage);
			queuedProgressBar = itemView.findViewById(R.id.progressBarQueued);
			previewImage = itemView.findViewById(R.id.previewImage);
			filePathText = itemView.findViewById(R.id.filePathTextView);
		}
	}

	public VideoListAdapter(AdapterCallback controller) {
		this.controller = controller;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(final int index) {
		// Type 1 marks ad entries. An entry without a container, or of any other type, is type 0.
		final DownloadItemEntry item = this.items.get(index);
		DownloadItemContainer itemContainer = item.downloadItem;
		return itemContainer != null && itemContainer.type == DownloadItemContainer.Type.AD ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                              final int viewType) {
		// Every view type inflates the same layout, so ad rows also get a ViewHolder.
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, final int index) {
		// Path shown in the file path label; set from the local file of a completed download.
		String filePathLabel = "";
		final DownloadItemEntry item = items.get(index);
		if (getItemViewType(index) != 1) {
			final ViewHolder holder = (ViewHolder) rawHolder;
			try {
				// The listener, enabled state and error text are reset first because a recycled
				// holder keeps whatever the last bind set.
				holder.controlContainer.setOnClickListener(null);
				holder.controlContainer.setEnabled(true);
				holder.errorText.setText("");
				final DownloadItemContainer gotItem = item.downloadItem;
				if (gotItem != null) {
					final DownloadInfo dobj = gotItem.download;
					if (dobj != null) {
						String dobjURL = dobj.getFile();
						// The status-specific setup runs only when the download has a file string.
						if (dobjURL != null) {
							holder.filePathText.setText(dobjURL);
							final DownloadStatus status = dobj.getStatus();
							final Context context = holder.itemView.getContext();
							final Uri uri = Uri.parse(dobj.getFile());
							holder.titleText.setText(uri.getLastPathSegment());
							holder.statusText.setText(getStatusText(status));
							int currentProgress = dobj.getProgress();
							// A progress of -1 becomes 0, so the bar and text show 0%.
							if (currentProgress == -1) {
								currentProgress = 0;
							}
							holder.progressBar.setProgress(currentProgress);
							holder.progressText.setText(
									context.getString(R.string.percent_progress, currentProgress));
							// Every optional widget is hidden and the row click cleared; each
							// status case then shows only what it needs.
							holder.queuedProgressBar.setVisibility(View.GONE);
							holder.progressBar.setVisibility(View.GONE);
							holder.cardView.setVisibility(View.GONE);
							holder.itemView.setOnClickListener(null);

							switch (status) {
								case COMPLETE:
									holder.itemView.setOnClickListener(new CompletedItemClickListener(this, dobj));
									holder.cardView.setVisibility(View.VISIBLE);
									// A spinner drawable with stroke width 5 and centre radius 30,
									// used as Glide's placeholder while the preview loads.
									LoadingSpinnerDrawable circularProgressDrawable = new LoadingSpinnerDrawable(holder.itemView.getContext());
									LoadingSpinnerDrawable.Ring ring = circularProgressDrawable.ring;
									ring.strokeWidth = 5f;
									ring.paint.setStrokeWidth(5f);
									circularProgressDrawable.invalidateSelf();
									circularProgressDrawable.ring.centerRadius = 30f;
									circularProgressDrawable.invalidateSelf();
									circularProgressDrawable.start();
									// The local path of the file URI decides the preview: the file
									// itself if it exists, otherwise the broken-file image.
									String path = dobj.getFileUri().getPath();
									if (path != null) filePathLabel = path;
									File f = new File(filePathLabel);
									if (f.exists()) {
									Glide.with (holder.itemView.getContext ()).load (dobj.getFile ()).centerCrop ()
									.placeholder (circularProgressDrawable).error (R.drawable.ic_broken_file).into (holder.previewImage);
									}	else {
									Glide.with (holder.itemView.getContext ())
									.load (R.drawable.ic_broken_file).placeholder (circularProgressDrawable).into (holder.previewImage);
									}
									holder.controlContainer.setVisibility(View.GONE);
									holder.controlContainer.setOnClickListener(new CompletedControlClickListener(context, dobj));
									break;
								case ERROR:
									holder.controlContainer.setVisibility(View.VISIBLE);
									holder.controlImage.setImageResource(R.drawable.ic_retry);
									holder.errorText.setText(DownloadsFragment.errorToText(dobj.getError()));

									holder.controlContainer.setOnClickListener(new RetryClickListener(this, holder, dobj));
									break;
								case PAUSED:
									holder.controlContainer.setVisibility(View.VISIBLE);
									holder.progressBar.setVisibility(View.VISIBLE);
									holder.controlImage.setImageResource(R.drawable.ic_continue_downloads);

									holder.controlContainer.setOnClickListener(new ResumeClickListener(this, holder, dobj));
									break;
								case DOWNLOADING:
									holder.progressBar.setVisibility(View.VISIBLE);
									holder.controlContainer.setVisibility(View.VISIBLE);
									holder.controlImage.setImageResource(R.drawable.ic_pause_downloads_redesign);
									holder.controlContainer.setOnClickListener(new ButtonClickListener(this, holder, dobj));
									break;
								case QUEUED:
									holder.queuedProgressBar.setVisibility(View.VISIBLE);
									holder.controlContainer.setVisibility(View.VISIBLE);
									holder.controlImage.setImageResource(R.drawable.ic_pause_downloads_redesign);
									holder.controlContainer.setOnClickListener(new QueuedClickListener(this, holder, dobj));
									break;
								case CANCELLED:
									holder.controlContainer.setVisibility(View.VISIBLE);
									holder.controlImage.setImageResource(R.drawable.ic_continue_downloads);
									holder.controlContainer.setOnClickListener(new RestartClickListener(this, holder, dobj));
									break;
							}
							// Delete removes the row from this adapter first, then asks the
							// fragment to delete the download by its id, then shows a toast.
							holder.itemMenu.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(final View v) {
									removeItem(dobj);
									((DownloadsFragment) controller).deleteDownload(dobj.getId());
									Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
					// Replaces the path set above with filePathLabel, which is empty unless the
					// download is COMPLETE and its URI has a path.
					holder.filePathText.setText(filePathLabel);

					final DownloadStatus status = dobj.getStatus();
					final Context context = holder.itemView.getContext();
					final Uri uri = Uri.parse(dobj.getFile());
					holder.titleText.setText(uri.getLastPathSegment());
					holder.statusText.setText(getStatusText(status));
					// Title, status and progress are set again for each bound entry; Math.max
					// turns a negative progress to 0, so -1 becomes 0.
					int currentProgress = Math.max(dobj.getProgress(), 0);
					holder.progressBar.setProgress(currentProgress);
					holder.progressText.setText(
							context.getString(R.string.percent_progress, currentProgress));
					holder.itemMenu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							removeItem(dobj);
							((DownloadsFragment) controller).deleteDownload(dobj.getId());
							Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
						}
					});
				} else
					throw new NullPointerException();
			} catch (Throwable e) {
				// Any failure while binding, including the explicit NullPointerException for an
				// entry without a container, is printed, and the row keeps what was set up to that
				// point.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Finds the entry by its download id. An existing entry gets the new container and a one-row
	 * change notification. A new entry is either put at the top or added at the end.
	 */
	public final void addOrUpdateItem(final DownloadItemContainer downloadItemContainer,
                         final boolean addToTop) {
		boolean itemExisted = false;
		DownloadItemEntry itemExisting = null;
		int itemIndex = -1;
		int parsedIndex = 0;
		// The loop does not stop at a match, so if ids repeat, the last matching entry is the one
		// updated.
		for (final DownloadItemEntry entry : items) {
			final int index = parsedIndex++;
			// The container's download must be non-null here, since its id is read directly.
			if (entry.id == downloadItemContainer.download.getId()) {
				itemExisted = true;
				itemExisting = entry;
				itemIndex = index;
			}
		}

		if (itemExisted) {
			if (itemExisting != null) {
				itemExisting.downloadItem = downloadItemContainer;
				notifyItemChanged(itemIndex);
				((DownloadsFragment) controller).onItemsChanged();
			} else
				throw new NullPointerException();
		} else {
			final DownloadItemEntry item = new DownloadItemEntry();
			item.id = downloadItemContainer.download.getId();
			item.downloadItem = downloadItemContainer;
			if (addToTop) {
				// Inserting at index 0 shifts every position, so the whole data set is reported as
				// changed.
				items.add(0, item);
				notifyDataSetChanged();
			} else {
				items.add(item);
				// The new entry sits at the last index; with 4 items before, it is at index 4 and
				// is reported as one inserted row.
				final int index = this.items.size() - 1;
				notifyItemRangeInserted(index, 1);
			}
			((DownloadsFragment) controller).onItemsChanged();
		}
	}

	/**
	 * Gives the label for a status. The ERROR label ends in ": ", and any status not listed falls
	 * back to "Unknown".
	 */
	public final String getStatusText(final DownloadStatus status) {
		switch (status) {
			case COMPLETE:
				return "Done";
			case ERROR:
				return "Error: ";
			case CANCELLED:
				return "Removed";
			case QUEUED:
				return "Waiting in Queue";
			case DOWNLOADING:
				return "Downloading";
			case PAUSED:
				return "Paused";
			case NOT_QUEUED:
				return "Not Queued";
		}
		return "Unknown";
	}

	/**
	 * Returns video entries whose local file exists. Ad entries, entries with no item and files
	 * with no path are skipped.
	 */
	public final List<DownloadItemEntry> getExistingFiles() {
		ArrayList<DownloadItemEntry> existingFiles = new ArrayList<>();
		for (DownloadItemEntry entry : this.items) {
			DownloadItemContainer downloadedEntry = entry.downloadItem;
			// The type test comes first, so a null container never reaches the path lookup.
			DownloadItemContainer.Type type = downloadedEntry != null ? downloadedEntry.type : null;
			if (type == DownloadItemContainer.Type.VIDEO) {
				String path = downloadedEntry.download.getFileUri().getPath();
				boolean pathExists = path != null && new File(path).exists();
				if (pathExists) {
					existingFiles.add(entry);
				}
			}
		}

		return existingFiles;
	}

	/**
	 * Removes only the first entry whose id matches and returns at once. If no entry matches, the
	 * list and the controller are left untouched.
	 */
	public final void removeItem(final DownloadInfo item) {
		int index = 0;
		for (final DownloadItemEntry entry : items) {
			if (entry.id == item.getId()) {
				items.remove(index);
				notifyItemRangeRemoved(index, 1);
				((DownloadsFragment) controller).onItemsChanged();
				// Returning right after remove also stops the for-each before it can go on over
				// the changed list.
				return;
			}
			index++;
		}
	}

	/**
	 * Finds the entry for the container's download id, swaps in the new container and refreshes
	 * that one row; the byte counts are not used. A container without a download matches no entry,
	 * so nothing changes.
	 */
	public final void onDownloadProgress(final DownloadItemContainer downloadItemContainer,
                            final long downloadedBytes, final long totalBytes) {
		int index = 0;
		for (final DownloadItemEntry itemEntry : items) {
			final DownloadInfo downloadItem = downloadItemContainer.download;
			if (downloadItem != null && itemEntry.id == downloadItem.getId()) {
				final DownloadInfo downloadItem1 = downloadItemContainer.download;
				if (downloadItem1 != null) {
					downloadItem1.getStatus();
				}
				// The fetched status is not consulted; DOWNLOADING decides.
				switch (DownloadStatus.DOWNLOADING) {
					case COMPLETE:
					case CANCELLED:
						items.remove(index);
						notifyItemRangeRemoved(index, 1);
						((DownloadsFragment) controller).onItemsChanged();
						break;
					default:
						itemEntry.downloadItem = downloadItemContainer;
						notifyItemChanged(index);
						((DownloadsFragment) controller).onItemsChanged();
				}
				// Only the first entry with a matching id is updated.
				return;
			}
			index++;
		}
	}

}
