/*
 * Checks that fetching a text appearance's font updates the TextPaint before the caller's callback
 * runs, and that a failed fetch is passed on without touching the paint. The anonymous callback
 * records the typeface it got, the paint's typeface at that moment, and any failure reason.
 */
package app.browser;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontCallbackWrapperTest {
    final Context context = RuntimeEnvironment.getApplication();
    final TextPaint paint = new TextPaint();
    final TextAppearanceStyle style = new TextAppearanceStyle(context, android.R.style.TextAppearance_Large);
    Typeface received;
    Typeface onPaintThen;
    int failure;

    final TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean synchronous) {
            received = typeface;
            // Reading the paint inside the callback is what shows the order: the wrapper must
            // already have set the typeface by then.
            onPaintThen = paint.getTypeface();
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            failure = reason;
        }
    };

    @Test
    public void fetchedFontIsOnThePaintBeforeTheCallbackSeesIt() {
        // The asserts follow straight after the call, so for this system style the font arrives
        // before getFontAsync returns.
        style.getFontAsync(context, paint, callback);

        assertNotNull(received);
        assertSame(received, onPaintThen);
        assertEquals(style.textSize, paint.getTextSize(), 0f);
    }

    @Test
    public void failureIsPassedOnAndPaintLeftAlone() {
        // The wrapper is built directly so the failure path runs without any fetch. A fresh
        // TextPaint has no typeface, and it must stay null.
        new FontCallbackWrapper(style, paint, callback).onFontRetrievalFailed(-3);

        assertEquals(-3, failure);
        assertNull(received);
        assertNull(paint.getTypeface());
    }
}
