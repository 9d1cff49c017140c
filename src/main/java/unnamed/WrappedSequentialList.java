/*
 * A list view whose elements are the delegate's elements passed through transform. Size and
 * emptiness come straight from the delegate. Iteration goes through Guava's Lists.transform, and
 * range removal clears the matching sublist of the delegate. Elements are computed as they are
 * read, not stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

public final class WrappedSequentialList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final Function transform;

    public WrappedSequentialList(List delegate, Function transform) {
        // Fails fast with NullPointerException when no delegate is given.
        delegate.getClass();
        this.delegate = delegate;
        this.transform = transform;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Builds a fresh transformed view for each iterator, so each element is transformed again
        // every time it is visited.
        return Lists.transform(this.delegate, this.transform).listIterator(index);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the subList removes indices [fromIndex, toIndex) from the backing list in one call.
        this.delegate.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
