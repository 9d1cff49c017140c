package unnamed;

import java.util.Comparator;

/**
 * Merged comparator lambdas chosen by kind. Kind 10 orders guide programmes by start time.
 */
public final class ProgramStartComparator implements Comparator {
    public final int kind;

    public ProgramStartComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((EpgProgram) first).start), Long.valueOf(((EpgProgram) second).start));
        }
    }
}
