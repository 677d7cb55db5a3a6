/*
 * Checks three iterator helpers. TransformingList is a lazy, live view over a backing list.
 * SingleValueIterator yields one value. StringSplitIterator splits on commas, trims whitespace and
 * stops at a limit.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IteratorsTest {

    @Test
    public void transformingListIsALiveLazyView() {
        List<Integer> backing = new ArrayList<>(Arrays.asList(1, 2, 3));
        int[] calls = {0};
        TransformingList<Integer, String> view = new TransformingList<>(backing, x -> { calls[0]++; return "n" + x; });
        assertEquals(3, view.size());
        ListIterator<String> it = view.listIterator(1);
        assertEquals("n2", it.next());
        // After one element is read there has been one call, so the function runs on each read,
        // not when the view or iterator is made.
        assertEquals(1, calls[0]);
        backing.add(4);
        assertEquals(Arrays.asList("n1", "n2", "n3", "n4"), new ArrayList<>(view));
        view.clear();
        // The view holds no copy: a later add to the backing list shows up, and clear reaches the
        // backing list.
        assertTrue(backing.isEmpty());
    }

    @Test
    public void singleValueIteratorYieldsItsValueOnce() {
        // A null value still counts as the one element.
        SingleValueIterator it = new SingleValueIterator(null);
        assertTrue(it.hasNext());
        assertNull(it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    static List<String> split(String s, int limit) {
        StringSplitIterator.Config config = new StringSplitIterator.Config(
                new StringSplitIterator.SeparatorStrategy(CharMatcher.is(',')), CharMatcher.whitespace(), limit);
        return ImmutableList.copyOf(new StringSplitIterator(config, s));
    }

    @Test
    public void splitYieldsTrimmedPiecesUpToItsLimit() {
        assertEquals(Arrays.asList("a", "b", "", "c", ""), split(" a , b,, c ,", Integer.MAX_VALUE));
        // With limit 2 the second piece is the whole rest of the input, commas included, trimmed
        // only at its ends.
        assertEquals(Arrays.asList("a", "b,, c ,"), split(" a , b,, c ,", 2));
        // Empty input gives one empty piece, not none. Empty pieces between and after commas are
        // kept as well.
        assertEquals(Arrays.asList(""), split("", Integer.MAX_VALUE));
    }
}
