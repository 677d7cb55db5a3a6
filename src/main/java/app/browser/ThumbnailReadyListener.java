package app.browser;

import android.graphics.Bitmap;

/** Puts a loaded thumbnail into its row of the found-videos dialog; a video without a frame keeps the placeholder. */
public final class ThumbnailReadyListener {
    public static final ThumbnailReadyListener INSTANCE = new ThumbnailReadyListener();

    /**
     * holder must be a FoundUrlAdapter.Holder; any other type fails the cast.
     */
    public void onThumbnailReady(Object holder, Bitmap thumbnail) {
        if (thumbnail != null) {
            ((FoundUrlAdapter.Holder) holder).thumbnail.setImageBitmap(thumbnail);
        }
    }
}
