/*
 * Wraps a font callback so that a retrieved typeface is first applied to the given paint through
 * the text appearance and then passed on. Failures are forwarded unchanged, without touching the
 * paint.
 */
package app.browser;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class FontCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearanceStyle typefaceDelegate;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public FontCallbackWrapper(TextAppearanceStyle textAppearance, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.typefaceDelegate = textAppearance;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated first, so it already uses the typeface when the wrapped callback is
        // told.
        this.typefaceDelegate.applyFont(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
