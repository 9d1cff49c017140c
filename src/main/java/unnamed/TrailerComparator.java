package unnamed;

import java.util.Comparator;

/**
 * Merged comparator lambdas chosen by kind. Kinds 17 (pt-BR) and 18 (en-US) order TMDB trailers
 * ("type|name" label, key) by TrailerFetcher.trailerPriority: dubbed trailers first, teasers last.
 */
public final class TrailerComparator implements Comparator {
    public final int kind;

    public TrailerComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 17:
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(TrailerFetcher.trailerPriority((kotlin.Pair) first)), Integer.valueOf(TrailerFetcher.trailerPriority((kotlin.Pair) second)));
        }
    }
}
