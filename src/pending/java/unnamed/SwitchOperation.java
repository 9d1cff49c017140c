/*
 * A two-argument function whose behaviour is chosen by type. Cases 0, 1, 13, 15 and 16 fold over
 * ContextElement values: joining their text, merging them into an ExecutionContext, counting them,
 * or passing the accumulator through. Cases 5, 6, 8, 10, 11 and 12 map an index and an item to a
 * key or label. Cases 9 and 14 render composables, and case 7 tests equality.
 */
package unnamed;

public final class SwitchOperation implements BinaryFunction {
    public final int type;

    /**
     * type picks the case in combine; any value not listed there falls to the default, which
     * returns left unchanged.
     */
    public SwitchOperation(int i) {
        type = i;
    }

    @Override
    public final Object combine(Object left, Object right) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (type) {
            case 0: {
                String acc = (String) left;
                ContextElement element = (ContextElement) right;
                acc.getClass();
                element.getClass();
                // Joins element texts with ", ", e.g. "" then A gives "A", and "A" then B gives
                // "A, B".
                return acc.length() == 0 ? element.toString() : new StringBuilder(acc).append(", ").append(element).toString();
            }
            case 1: {
                // Adds the element to the context, keeping the interceptor outermost
                ExecutionContext acc = (ExecutionContext) left;
                ContextElement element = (ContextElement) right;
                ExecutionContext result = element;
                acc.getClass();
                result.getClass();
                // Any element with the same key is removed first, so the new one replaces it.
                ExecutionContext removed = acc.minusKey(element.getKey());
                EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                // If nothing remains after the removal, the element alone is the result.
                if (removed != empty) {
                    ContextKey interceptorKey = ContextKey.INTERCEPTOR;
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedExecutionContext(element, removed);
                    } else {
                        // When an interceptor is present, it is taken out and passed first,
                        // wrapping the element and whatever else remains.
                        ExecutionContext rest = removed.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new CombinedExecutionContext(interceptor, result);
                        } else {
                            result = new CombinedExecutionContext(interceptor, new CombinedExecutionContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 2:
                // Cases 2 and 3 defer to the context's own plus.
                return ((ExecutionContext) left).plus((ContextElement) right);
            case 3:
                return ((ExecutionContext) left).plus((ContextElement) right);
            case 4: {
                boolean value = (Boolean) left;
                ContextElement element = (ContextElement) right;
                // Ignores the element and returns the boolean as is.
                return value;
            }
            case 5: {
                ((Integer) left).intValue();
                // The index is ignored; the key comes from the provider alone.
                KeyProvider provider = (KeyProvider) right;
                provider.getClass();
                return provider.getKey();
            }
            case 6: {
                ((Integer) left).intValue();
                ItemHolder holder = (ItemHolder) right;
                holder.getClass();
                return holder.item.getKey();
            }
            case 7:
                return EqualityUtil.areEqual(left, right);
            case 8: {
                ((Integer) left).intValue();
                KeyedEntry entry = (KeyedEntry) right;
                entry.getClass();
                return entry.key;
            }
            case 9: {
                ComposerHandle composer = (ComposerHandle) left;
                ((Integer) right).getClass();
                // Renders with flags from ChangedFlags.update(1) and returns the unit result; the
                // Integer argument is not used.
                MovieScreensKt.MoviesContent(ChangedFlags.update(1), composer);
                return unit;
            }
            case 10: {
                int index = (Integer) left;
                LabeledItem item = (LabeledItem) right;
                item.getClass();
                // Builds a label such as "3:Drama" from the index and the item's label.
                return index + ":" + item.label;
            }
            case 11: {
                ((Integer) left).intValue();
                KeyedRow row = (KeyedRow) right;
                row.getClass();
                return row.key;
            }
            case 12: {
                int index = (Integer) left;
                NamedItem item = (NamedItem) right;
                item.getClass();
                return index + ":" + item.name;
            }
            case 13: {
                int count = (Integer) left;
                ContextElement element = (ContextElement) right;
                // Adds one per element, e.g. folding three elements from 0 gives 3.
                return count + 1;
            }
            case 14: {
                ComposerHandle composer = (ComposerHandle) left;
                ((Integer) right).getClass();
                ScreenComposables.render(ChangedFlags.update(1), composer);
                return unit;
            }
            case 15: {
                ContextElement element = (ContextElement) right;
                return left;
            }
            case 16:
                // Only a null accumulator is accepted; any other value goes to
                // Failures.unexpected.
                if (left == null) {
                    ContextElement element = (ContextElement) right;
                } else {
                    Failures.unexpected();
                }
                return null;
            default: {
                ContextState state = (ContextState) left;
                ContextElement element = (ContextElement) right;
                return state;
            }
        }

    }

    /**
     * The first argument is unused; only type is stored.
     */
    public SwitchOperation(int i, int type) {
        this.type = type;
    }
}
