/*
 * Orders Map entries by a key derived from each entry's key: the selector is applied to both entry
 * keys and the results are compared as Comparables, ascending when direction is 0 and descending
 * otherwise.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map.Entry;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class KeySelectorComparator implements Comparator
{
    public final int direction;
    public final Function1 selector;
    
    public KeySelectorComparator(final Function1 selector, final int direction) {
        this.direction = direction;
        this.selector = selector;
    }
    
    @Override
    public final int compare(final Object first, final Object second) {
        final int direction = this.direction;
        final Function1 keyExtractor = this.selector;
        // Any direction other than 0 swaps the operands. Keys mapping to 1 and 2 give a negative
        // result with direction 0 and a positive one with direction 1. compareValues treats null
        // as smaller than any non-null value.
        switch (direction) {
            default: {
                return ComparisonsKt.compareValues((Comparable) keyExtractor.invoke(((Entry) second).getKey()), (Comparable) keyExtractor.invoke(((Entry) first).getKey()));
            }
            case 0: {
                return ComparisonsKt.compareValues((Comparable) keyExtractor.invoke(((Entry) first).getKey()), (Comparable) keyExtractor.invoke(((Entry) second).getKey()));
            }
        }
    }
}
