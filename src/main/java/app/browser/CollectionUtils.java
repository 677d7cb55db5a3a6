package app.browser;

import java.util.Collection;

public final class CollectionUtils {
    /** Adds every item of the array, in order, to the collection. */
    public static <T> void addAll(T[] items, Collection<T> out) {
        // A null array throws NullPointerException. Items go in as the collection accepts them,
        // duplicates included.
        for (T item : items) {
            out.add(item);
        }
    }
}
