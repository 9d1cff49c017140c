/*
 * ValueSource that forwards get and getCached to source.current(), which is looked up afresh on
 * each call. It also holds an IdCache and a structural-equality state that starts at LongBox(0).
 */
package unnamed;

public final class ProviderDelegate implements ValueSource {
    public final SourceHolder source;
    public final MutableState stateFlow;
    public final IdCache cache;

    public ProviderDelegate(SourceHolder source) {
        this.source = source;
        stateFlow = State.mutableOf(new LongBox(0L), SharedPolicySingleton.STRUCTURAL_EQUALITY);
        long[] emptyLongs = EmptyArrays.LONGS;
        cache = new IdCache();
    }

    @Override
    public final Object get() {
        return source.current().get();
    }

    @Override
    public final Object getCached() {
        return source.current().getCached();
    }
}
