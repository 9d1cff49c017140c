/*
 * Lazily filters an iterator, yielding only the elements that pass a predicate (mode 0) or that
 * appear in a FilterSource's allowed collection (mode 1). hasNext looks one element ahead, buffers
 * it in nextValue and tracks progress in state. next hands out the buffered value and resets state
 * so that the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends av2 {
    public int mode;
    /**
     * Values set in this class: 2 before a lookahead, 4 during a search, 1 with a value buffered,
     * and 3 once the source is exhausted.
     */
    public int state = 2;
    public Object nextValue;
    public Iterator iterator;
    public Object source;

    public FilteredIterator(Iterator iterator, ty1 filter) {
        // Chains to the no-arg constructor, so state starts at 2 in both modes.
        this();
        this.mode = 0;
        this.iterator = iterator;
        this.source = filter;
    }

    public FilteredIterator(FilterSource filteredSource) {
        this();
        this.mode = 1;
        this.source = filteredSource;
        this.iterator = filteredSource.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 means a search is already running, so re-entering hasNext from inside the filter
        // goes to w02.l() and returns false.
        if (state != 4) {
            // db.v turns the state into a code: 0 returns true without advancing, 2 returns false,
            // and any other code starts a search.
            int setMode = db.v(state);
            if (setMode != 0) {
                if (setMode != 2) {
                    this.state = 4;
                    Object obj = null;
                    Object source = this.source;
                    Iterator it = this.iterator;
                    Object candidate;
                    search:
                    switch (this.mode) {
                        case 0:
                            do {
                                if (!it.hasNext()) {
                                    this.state = 3;
                                    break search;
                                }
                                candidate = it.next();
                            } while (!((ty1) source).apply(candidate));
                            obj = candidate;
                            break;
                        default:
                            do {
                                if (!it.hasNext()) {
                                    this.state = 3;
                                    break search;
                                }
                                candidate = it.next();
                            } while (!((FilterSource) source).allowed.contains(candidate));
                            obj = candidate;
                            break;
                    }
                    // A failed search stores null here and leaves state at 3.
                    this.nextValue = obj;
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        w02.l();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 and clearing nextValue makes the next hasNext fetch a fresh element
            // and drops the reference to the returned one.
            this.state = 2;
            Object oldNext = this.nextValue;
            this.nextValue = null;
            return oldNext;
        }
        // With nothing left, sh0.d() is called and null is returned.
        sh0.d();
        return null;
    }

    public FilteredIterator() {
    }
}
