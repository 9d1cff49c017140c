package unnamed;

public interface sw2 extends tw2 {
    // Sum of both values, converted from milliseconds to nanoseconds.
    @Override
    default long b(mb initial, mb target, mb velocity) {
        int offset = l();
        // For example, l() 100 and u() 200 give 300000000.
        return (u() + offset) * 1000000L;
    }

    int l();

    int u();
}
