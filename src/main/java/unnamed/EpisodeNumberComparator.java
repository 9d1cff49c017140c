package unnamed;

import java.util.Comparator;

/**
 * Merged comparator lambdas chosen by kind. Kind 22 orders the episodes of a season by their
 * number (ContentInfoLoader).
 */
public final class EpisodeNumberComparator implements Comparator {
    public final int kind;

    public EpisodeNumberComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Episode) first).number), Integer.valueOf(((Episode) second).number));
        }
    }
}
