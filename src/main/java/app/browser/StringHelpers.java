package app.browser;

import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public final class StringHelpers {

    /** A signed 32-bit hash (MurmurHash3 of the UTF-8 bytes) of a word, as a long. */
    public static long hashToLong(String word) {
        // asInt is sign-extended into the long, so results run from -2^31 to 2^31 - 1.
        return Hashing.murmur3_32_fixed().hashString(word, StandardCharsets.UTF_8).asInt();
    }

    /** Fills each %s in turn, never throwing for a bad argument or count. */
    public static String lenientFormat(String template, Object... args) {
        // A missing argument leaves its %s as it is; extra arguments are appended in square
        // brackets.
        return Strings.lenientFormat(template, args);
    }
}
