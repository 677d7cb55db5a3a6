/*
 * Gives layouts an appcompat EditText; only the two-argument constructor, which layout inflation
 * calls, is declared.
 */
package app.browser;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** appcompat's EditText, which ExtendedEditText builds on. */
public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
