package app.browser;

import com.google.common.base.CharMatcher;

/**
 * Iterates over the pieces of toSplit between separator characters, each trimmed of the
 * trimmer's characters; empty pieces are kept. At most limit pieces: the last holds the rest.
 * SplitIterator does the walking.
 */
public final class StringSplitIterator extends SplitIterator<String> {

    /** Finds where the next separator character stands. */
    public static final class SeparatorStrategy {
        /**
         * Matches single characters, so every separator is one char long.
         */
        public final CharMatcher separator;

        public SeparatorStrategy(CharMatcher separator) {
            this.separator = separator;
        }

        /** Index of the first separator at or after start, or -1. */
        public int separatorStart(CharSequence toSplit, int start) {
            return separator.indexIn(toSplit, start);
        }
    }

    /** How a string is split: its separator strategy, what is trimmed, how many pieces at most. */
    public static final class Config {
        public final SeparatorStrategy strategy;
        public final CharMatcher trimmer;
        public final int limit;

        public Config(SeparatorStrategy strategy, CharMatcher trimmer, int limit) {
            this.strategy = strategy;
            this.trimmer = trimmer;
            this.limit = limit;
        }
    }

    public final Config config;
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    /**
     * Where the next piece starts in toSplit; it starts at 0.
     */
    public int offset;
    /**
     * A copy of config.limit, so changing it here leaves config untouched.
     */
    public int limit;

    public StringSplitIterator(Config config, CharSequence toSplit) {
        this.config = config;
        this.toSplit = toSplit;
        this.trimmer = config.trimmer;
        this.limit = config.limit;
    }
}
