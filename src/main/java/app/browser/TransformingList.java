package app.browser;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * A live, lazy view: each element is mapped on access and nothing is stored. Changes to fromList
 * show through.
 */
public final class TransformingList<F, T> extends AbstractSequentialList<T> implements Serializable {
    public final List<F> fromList;
    public final Mapper<? super F, ? extends T> function;

    @Override // java.util.AbstractList
    public final void clear() {
        // Clearing the view clears the backing list.
        this.fromList.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.fromList.size();
    }

    public TransformingList(List<F> fromList, Mapper<? super F, ? extends T> function) {
        // Both arguments are required, so a null list or function fails at construction.
        Objects.requireNonNull(fromList);
        this.fromList = fromList;
        Objects.requireNonNull(function);
        this.function = function;
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
    public final ListIterator<T> listIterator(int index) {
        // Iteration starts at the given index of the backing list, and each element is mapped through the
        // function.
        return new TransformingListIterator<>(this, this.fromList.listIterator(index));
    }
}
