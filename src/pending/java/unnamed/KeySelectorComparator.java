package unnamed;

import java.util.Comparator;

public final class KeySelectorComparator implements Comparator
{
    public final int direction;
    public final KeyExtractor selector;
    
    public KeySelectorComparator(final KeyExtractor selector, final int direction) {
        this.direction = direction;
        this.selector = selector;
    }
    
    @Override
    public final int compare(final Object first, final Object second) {
        final int direction = this.direction;
        final KeyExtractor keyExtractor = this.selector;
        // Direction 0 sorts keys in ascending order. Any other value swaps the arguments, which
        // gives descending order. Both entries must be KeyedEntry, or the cast fails.
        switch (direction) {
            default: {
                return Comparisons.compareValues(keyExtractor.extract(((KeyedEntry) second).getKey()), keyExtractor.extract(((KeyedEntry) first).getKey()));
            }
            case 0: {
                return Comparisons.compareValues(keyExtractor.extract(((KeyedEntry) first).getKey()), keyExtractor.extract(((KeyedEntry) second).getKey()));
            }
        }
    }
}
