/*
 * Encrypts the text in EncryptTestActivity's text view in place with AES/GCM, under a key made
 * once per class load, and writes the 12-byte IV and then the sealed bytes as one Base64 string.
 * The key lives only in memory, so only that same run's key opens the result.
 */
package app.browser;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.EncryptTestActivity;
import com.downloadallvideos.freevideodownloader.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Replaces the screen's text with its AES/GCM cipher text, shown as Base64 (the IV first). */
public final class EncryptClickListener implements View.OnClickListener {
    // Made at run time, once, so no key sits in the code; DecryptClickListener uses it too
    static final SecretKey KEY;
    static {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            KEY = generator.generateKey();
        } catch (GeneralSecurityException e) {
            // A failure here surfaces as an ExceptionInInitializerError on the class's first use.
            throw new IllegalStateException(e);
        }
    }

    public final EncryptTestActivity activity;

    public EncryptClickListener(EncryptTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView text = (TextView) activity.getViewCached(R.id.text);
        // An empty field is left alone, and a second click seals the Base64 now shown rather than
        // the first text.
        if (text.getText().length() == 0) {
            WindowUtils.showToast("Type a text first");
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With no IV given, init makes a fresh random IV, so the same text seals differently
            // on each click.
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            // sealed is the cipher text followed by the 16-byte GCM tag: for "hello" (5 bytes) it
            // is 21 bytes, out is 33 bytes and the Base64 is 44 characters.
            byte[] sealed = cipher.doFinal(text.getText().toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[12 + sealed.length];
            System.arraycopy(cipher.getIV(), 0, out, 0, 12);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            text.setText(Base64.encodeToString(out, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
