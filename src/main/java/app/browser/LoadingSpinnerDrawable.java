package app.browser;

import android.content.Context;
import android.graphics.Paint;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * androidx's spinner with its ring's sizes as fields (the real ring is private): invalidateSelf
 * hands them to the spinner.
 */
public final class LoadingSpinnerDrawable extends CircularProgressDrawable {
    public static final class Ring {
        public float strokeWidth;
        public float centerRadius;
        public final Paint paint = new Paint();
    }

    public final Ring ring = new Ring();
    /**
     * True while invalidateSelf pushes the ring's sizes, so the setters' own invalidations go
     * straight to the superclass.
     */
    public boolean applying;

    public LoadingSpinnerDrawable(Context context) {
        super(context);
        // The ring starts with the spinner's own sizes, so the first invalidation changes nothing.
        ring.strokeWidth = getStrokeWidth();
        ring.centerRadius = getCenterRadius();
    }

    @Override
    public void invalidateSelf() {
        // The spinner's own setters invalidate again; ring is null while the superclass builds
        if (ring != null && !applying) {
            applying = true;
            setStrokeWidth(ring.strokeWidth);
            setCenterRadius(ring.centerRadius);
            applying = false;
        }
        super.invalidateSelf();
    }
}
