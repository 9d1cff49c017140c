package unnamed;

import java.util.Comparator;

/**
 * Merged comparator lambdas chosen by kind. Kind 19 orders the known channel names longest first,
 * so a longer name such as "globo news" is tried before "globo".
 */
public final class NameComparator implements Comparator {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((String) second).length()), Integer.valueOf(((String) first).length()));
        }
    }
}
