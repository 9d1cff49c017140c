/*
 * Layout modifier for a scrolling container that measures the child with room along the scroll
 * axis and sizes itself to the child, clamped to the parent's maximums. It publishes the hidden
 * overflow as the scroll state's maxValue and the visible length as viewportSize. The vertical
 * flag picks the axis for both measuring and the intrinsic queries.
 */
package unnamed;

public final class ScrollableIntrinsicPolicy extends ModifierNodeBase implements MeasuringModifier {

    public ScrollValueState state;
    public boolean vertical;

    /**
     * When vertical, minIntrinsicWidth and maxIntrinsicHeight query with Integer.MAX_VALUE and the
     * other two forward the given size; horizontal mode swaps which pairs do so.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicContext intrinsicScope, MeasurableChild measurable, int height) {
        return vertical
                ? measurable.minIntrinsicWidth(Integer.MAX_VALUE)
                : measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext intrinsicScope, MeasurableChild measurable, int height) {
        return vertical
                ? measurable.maxIntrinsicWidth(height)
                : measurable.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext intrinsicScope, MeasurableChild measurable, int height) {
        return vertical
                ? measurable.minIntrinsicHeight(height)
                : measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext intrinsicScope, MeasurableChild measurable, int height) {
        return vertical
                ? measurable.maxIntrinsicHeight(Integer.MAX_VALUE)
                : measurable.maxIntrinsicHeight(height);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long parentHeightWithoutIntrinsics) {
        PlacedChild placeable;
        int min;
        int argH;
        int argV;
        int coerceAtMost;
        EqualityUtil.checkConstraints(
                parentHeightWithoutIntrinsics,
                vertical
                        ? Orientation.Vertical
                        : Orientation.Horizontal
        );
        // argI is Integer.MAX_VALUE when vertical, else the parent's maxHeight. argV is the
        // parent's maxWidth when vertical, else Integer.MAX_VALUE. Both minimums passed are 0.
        int argI = vertical ? Integer.MAX_VALUE : PackedConstraints.maxHeight(parentHeightWithoutIntrinsics);
        argH = 0;
        argV = vertical ? PackedConstraints.maxWidth(parentHeightWithoutIntrinsics) : Integer.MAX_VALUE;
        min = 0;
        placeable = measurable.measure(
                PackedConstraints.copy(parentHeightWithoutIntrinsics, min, argV, argH, argI, 5)
        );
        int e = PackedConstraints.maxWidth(parentHeightWithoutIntrinsics);
        int parentWidth2 = placeable.width;
        coerceAtMost = parentWidth2 > e ? e : parentWidth2;
        int i2 = PackedConstraints.maxHeight(parentHeightWithoutIntrinsics);
        int result = placeable.height;
        // argV is reused here: from this line on it holds the child height clamped to the parent's
        // maxHeight.
        argV = result > i2 ? i2 : result;
        int n = placeable.height - argV;
        int n2 = placeable.width - coerceAtMost;
        // Overflow on the scroll axis. Example: vertical, a child height of 1200 and a maxHeight
        // of 800 give argV 800 and n 400.
        if (!vertical) {
            n = n2;
        }
        ScrollValueState holder = state;
        ParcelableMutableIntState targetHolder = holder.maxValue;
        ParcelableMutableIntState valueHolder = holder.value;
        targetHolder.setIntValue(n);
        StateSnapshot snap = TimeoutKt.currentSnapshot();
        ActionFunction readObserver = snap == null ? null : snap.readObserver();
        StateSnapshot previous = TimeoutKt.enterSnapshot(snap);
        try {
            // The value is read inside the entered snapshot, and the previous snapshot is restored
            // in finally. A value above the new maximum, say 500 against 400, is lowered to 400.
            int currentValue = valueHolder.readValue();
            if (currentValue > n) {
                valueHolder.setIntValue(n);
            }
        } finally {
            TimeoutKt.exitSnapshot(snap, previous, readObserver);
        }
        int viewportSize = vertical ? argV : coerceAtMost;
        state.viewportSize.setIntValue(viewportSize);
        PlaceAction placement = new PlaceAction(n, 1, this, placeable);
        return scope.layout(coerceAtMost, argV, EmptyMapHolder.INSTANCE, placement);
    }
}
