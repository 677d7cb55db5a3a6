package browser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Decodes the links that deep links and the install referrer carry URL-encoded. */
public final class UrlDecoder {
    /** The decoded link, or null when the value is not validly encoded (a stray '%'). */
    public static String decode(String value) {
        try {
            // '+' becomes a space and %XX a character: "a+b%2Fc" gives "a b/c".
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return null;
        }
    }
}
