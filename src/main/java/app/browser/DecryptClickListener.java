package app.browser;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.EncryptTestActivity;
import com.downloadallvideos.freevideodownloader.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/** Turns the cipher text that EncryptClickListener shows back into the text; refuses anything else. */
public final class DecryptClickListener implements View.OnClickListener {
    public final EncryptTestActivity activity;

    public DecryptClickListener(EncryptTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView text = (TextView) activity.getViewCached(R.id.text);
        try {
            byte[] in = Base64.decode(text.getText().toString(), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the nonce, and the rest is cipher text with a 128-bit tag.
            cipher.init(Cipher.DECRYPT_MODE, EncryptClickListener.KEY, new GCMParameterSpec(128, in, 0, 12));
            // doFinal checks the tag before giving any text. A 40-byte input leaves 28, which is
            // 12 bytes of text once the 16-byte tag is gone.
            text.setText(new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            // Not Base64, too short for an IV, or not sealed under this key
            WindowUtils.showToast("Not a cipher text");
        }
    }
}
