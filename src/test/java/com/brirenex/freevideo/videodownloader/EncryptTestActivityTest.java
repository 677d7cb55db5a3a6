/*
 * Tests the encrypt screen. Encrypt replaces the text field's contents with a cipher text, send
 * shares that text through a chooser, and decrypt gives back the plain text, accents included.
 * Empty input and texts that are not a valid cipher text raise a toast and leave the field as it
 * was.
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EncryptTestActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    EncryptTestActivity activity = Robolectric.buildActivity(EncryptTestActivity.class).setup().get();
    TextView text = activity.findViewById(R.id.text);

    void click(int id, String shown) {
        text.setText(shown);
        activity.findViewById(id).performClick();
    }

    @Test
    public void encryptSendAndDecryptRoundTrip() {
        click(R.id.enccript, "héllo wörld");
        String sealed = text.getText().toString();
        assertNotEquals("héllo wörld", sealed);

        activity.findViewById(R.id.send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(sealed, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.decript).performClick();
        assertEquals("héllo wörld", text.getText().toString());
    }

    @Test
    public void emptyAndNonCipherTextsAreRefused() {
        click(R.id.enccript, "");
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());

        click(R.id.enccript, "secret");
        String sealed = text.getText().toString();
        // Not Base64, too short to hold an IV, and a cipher text with one character changed
        String changed = sealed.substring(0, 20) + (sealed.charAt(20) == 'A' ? 'B' : 'A') + sealed.substring(21);
        for (String shown : new String[] {"", "secret!", "c2VjcmV0", changed}) {
            // Resetting drops the previous toast, so each input has to raise its own.
            ShadowToast.reset();
            click(R.id.decript, shown);
            assertEquals(shown, "Not a cipher text", ShadowToast.getTextOfLatestToast());
            assertEquals(shown, text.getText().toString());
        }
    }
}
