package app.browser;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Material's TextAppearance, whose fetched font reaches a paint through FontCallbackWrapper.
 */
public class TextAppearanceStyle extends TextAppearance {

    public TextAppearanceStyle(Context context, int id) {
        super(context, id);
    }

    /** Sets the typeface on the paint and measures with this appearance's size and style. */
    public void applyFont(TextPaint paint, Typeface typeface) {
        updateTextPaintMeasureState(paint, typeface);
    }

    @Override
    public void getFontAsync(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        // The callback is wrapped so the fetched font reaches textPaint through this appearance.
        getFontAsync(context, new FontCallbackWrapper(this, textPaint, callback));
    }
}
