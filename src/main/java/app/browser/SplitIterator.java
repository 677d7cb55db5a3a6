/*
 * Iterator whose hasNext() computes the next trimmed piece of a string on demand, and whose next()
 * hands that piece out. The state field moves between 2 (nothing computed yet), 4 (computing), 1
 * (piece ready) and 3 (finished). hasNext() looks the state up in StateSwitch.STATE_INDEX to
 * decide between reporting end, reporting ready or computing.
 */
package app.browser;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class SplitIterator<T> implements Iterator<T> {
	public int state = 2;
	@NullableDecl
	public T next;

	@Override
	public final boolean hasNext() {
		// State 4 is only seen when hasNext() is re-entered during computation, so that case
		// throws.
		if (this.state == 4) {
			throw new IllegalStateException();
		}
		switch (StateSwitch.STATE_INDEX[this.state - 1]) {
			case 1:
				return false;
			case 2:
				return true;
			default: {
				// Computation reads the splitter fields, which means the object must be a
				// StringSplitIterator.
				this.state = 4;
				// Compute the next trimmed piece of the input
				StringSplitIterator splitter = (StringSplitIterator) this;
				int start = splitter.offset;
				String piece;
				while (true) {
					int nextOffset = splitter.offset;
					// An offset of -1 means the input is used up, so the state becomes finished
					// and no piece is produced.
					if (nextOffset == -1) {
						splitter.state = 3;
						piece = null;
						break;
					}
					int end = splitter.config.strategy.separatorStart(splitter.toSplit, nextOffset);
					// When no separator follows, the piece runs to the end of the input and the
					// offset becomes -1. Otherwise the next search starts just after the
					// separator. Example: with "a, b", a separator at index 1 and whitespace
					// trimming, the first piece is "a" and the offset becomes 2. The second piece
					// spans 2 to 4, trims to "b", and sets the offset to -1.
					if (end == -1) {
						end = splitter.toSplit.length();
						splitter.offset = -1;
					} else {
						splitter.offset = end + 1;
					}
					int offset = splitter.offset;
					// If the new offset equals the piece start, the offset moves forward by one,
					// or to -1 when it passes the end. The loop then searches again without
					// producing a piece.
					if (offset == start) {
						offset++;
						splitter.offset = offset;
						if (offset > splitter.toSplit.length()) {
							splitter.offset = -1;
						}
						continue;
					}
					// Trimmer characters are stripped from the front, then from the back, without
					// ever crossing start.
					for (; start < end && splitter.trimmer.matches(splitter.toSplit.charAt(start)); start++) {
					}
					int previous;
					for (; end > start; end = previous) {
						previous = end - 1;
						if (!splitter.trimmer.matches(splitter.toSplit.charAt(previous))) {
							break;
						}
					}
					int limit = splitter.limit;
					// The limit counts the pieces still allowed. At 1, the piece is stretched to
					// the end of the input, trimmed from the right, and ends the iteration.
					// Otherwise the limit drops by one.
					if (limit == 1) {
						end = splitter.toSplit.length();
						splitter.offset = -1;
						int last;
						for (; end > start; end = last) {
							last = end - 1;
							if (!splitter.trimmer.matches(splitter.toSplit.charAt(last))) {
								break;
							}
						}
					} else {
						splitter.limit = limit - 1;
					}
					piece = splitter.toSplit.subSequence(start, end).toString();
					break;
				}
				this.next = (T) piece;
				// A piece was produced unless the state was set to finished during computation.
				if (this.state != 3) {
					this.state = 1;
					return true;
				}
				return false;
			}
		}
	}

	@Override
	public final T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		// Resetting to 2 makes the following hasNext() compute a fresh piece. The reference is
		// cleared so the iterator stops holding the returned value.
		this.state = 2;
		T t = this.next;
		this.next = null;
		return t;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
