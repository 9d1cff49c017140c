package unnamed;

/**
 * A copy of kotlin.Unit; the code uses kotlin.Unit itself.
 * Single shared value returned by actions that produce nothing.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
