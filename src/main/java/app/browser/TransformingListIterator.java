package app.browser;

import java.util.ListIterator;

/**
 * TransformingList's iterator: moves over the backing list and maps each element through the
 * list's function as it is reached. Removal reaches the backing list; set and add are refused.
 */
public final class TransformingListIterator<F, T> implements ListIterator<T> {
    public final TransformingList<F, T> list;
    public final ListIterator<F> backing;

    public TransformingListIterator(TransformingList<F, T> list, ListIterator<F> backing) {
        this.list = list;
        this.backing = backing;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public T next() {
        // Mapped on every call, so stepping back and forth applies the function again each time.
        return list.function.apply(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public T previous() {
        return list.function.apply(backing.previous());
    }

    @Override
    public int nextIndex() {
        // Indices pass through unchanged, since each element maps to exactly one.
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        // Removes the element last returned by next or previous, under the backing iterator's own
        // rules.
        backing.remove();
    }

    @Override
    public void set(T t) {
        // A mapped value cannot be turned back into the backing type, so set and add are refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(T t) {
        throw new UnsupportedOperationException();
    }
}
