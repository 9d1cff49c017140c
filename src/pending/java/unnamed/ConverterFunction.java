/*
 * Function object whose mode picks one conversion in invoke: packed offsets to and from Point2, a
 * number to an IntHolder and back, a rectangle to bounds and back, a step up the view tree, a read
 * of a view-tree owner tag, a traversal step, or a fixed result. Modes 0 to 19 have shared
 * instances in the static fields, and the PredicateOwner constructor gives mode 23.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.calrolin.tv.R;

public final class ConverterFunction extends FunctionBase implements ActionFunction {
    public static final ConverterFunction packedToOffset = new ConverterFunction(1, 0);
    public static final ConverterFunction offsetToPacked = new ConverterFunction(1, 1);
    public static final ConverterFunction packedIntToOffset = new ConverterFunction(1, 2);
    public static final ConverterFunction offsetToPackedInt = new ConverterFunction(1, 3);
    public static final ConverterFunction numberToIntHolder = new ConverterFunction(1, 4);
    public static final ConverterFunction intHolderToInt = new ConverterFunction(1, 5);
    public static final ConverterFunction packedCoToOffset = new ConverterFunction(1, 6);
    public static final ConverterFunction offsetToPackedCo = new ConverterFunction(1, 7);
    public static final ConverterFunction rectToBounds = new ConverterFunction(1, 8);
    public static final ConverterFunction boundsToRect = new ConverterFunction(1, 9);
    public static final ConverterFunction packedRfToOffset = new ConverterFunction(1, 10);
    public static final ConverterFunction offsetToPackedRf = new ConverterFunction(1, 11);
    public static final ConverterFunction viewParentLookup = new ConverterFunction(1, 12);
    public static final ConverterFunction viewLifecycleOwnerLookup = new ConverterFunction(1, 13);
    public static final ConverterFunction viewParentLookupTwo = new ConverterFunction(1, 14);
    public static final ConverterFunction backPressedOwnerLookup = new ConverterFunction(1, 15);
    public static final ConverterFunction viewParentLookupThree = new ConverterFunction(1, 16);
    public static final ConverterFunction savedStateOwnerLookup = new ConverterFunction(1, 17);
    public static final ConverterFunction viewParentLookupFour = new ConverterFunction(1, 18);
    public static final ConverterFunction viewModelOwnerLookup = new ConverterFunction(1, 19);
    /**
     * Fixed at construction; any value outside 0 to 22 reaches the default branch.
     */
    public final int mode;

    // Variant that accepts every value (mode 23).
    public ConverterFunction(PredicateOwner owner) {
        super(1);
        this.mode = 23;
    }

    public ConverterFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                long packed = ((PackedIntOffset) value).packedValue;
                // The high 32 bits become x and the low 32 bits become y, so packed
                // 0x0000000300000005 gives (3, 5); the int casts keep negative halves.
                return new Point2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 1: {
                Point2 point = (Point2) value;
                // Floats are rounded to the nearest int before packing, so (1.5, 2.4) becomes (2,
                // 2).
                long packedPair = IntPacking.pack(Math.round(point.x), Math.round(point.y));
                return new PackedIntOffset(packedPair);
            }
            case 2: {
                long packed = ((PackedNonNegOffset) value).packedValue;
                return new Point2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 3: {
                Point2 point = (Point2) value;
                // Coordinates are rounded and then clamped at zero, so (-1.4, 2.5) rounds to (-1,
                // 3) and becomes (0, 3).
                int x = Math.round(point.x);
                if (x < 0) x = 0;
                int y = Math.round(point.y);
                if (y < 0) y = 0;
                long packedPair = Subscriber.packIntPair(x, y);
                return new PackedNonNegOffset(packedPair);
            }
            case 4: {
                int intValue = ((Number) value).intValue();
                return new IntHolder(intValue);
            }
            case 5:
                return (int) ((IntHolder) value).value;
            case 6: {
                long packed = ((PackedOffset) value).packedValue;
                return new Point2(PackedOffset.getX(packed), PackedOffset.getY(packed));
            }
            case 7: {
                Point2 point = (Point2) value;
                long packedPair = CoroutineBuilders.pack(point.x, point.y);
                return new PackedOffset(packedPair);
            }
            case 8: {
                MarqueeAnimationSpec rect = (MarqueeAnimationSpec) value;
                return new Event(rect.x, rect.y, rect.width, rect.height);
            }
            case 9: {
                Event bounds = (Event) value;
                return new MarqueeAnimationSpec(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
            case 10: {
                long packed = ((FloatUtils) value).packedValue;
                return new Point2(FloatUtils.getX(packed), FloatUtils.getY(packed));
            }
            case 11: {
                Point2 point = (Point2) value;
                long packedPair = FloatPacking.pack(point.x, point.y);
                return new FloatUtils(packedPair);
            }
            case 12: {
                View view = (View) value;
                view.getClass();
                ViewParent parent = view.getParent();
                // Returns null when the parent is not a View, as at the root of an attached
                // hierarchy or for a detached view.
                return parent instanceof View ? (View) parent : null;
            }
            case 13: {
                View view = (View) value;
                view.getClass();
                Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
                // A missing lifecycle owner tag, or a tag of another type, gives null.
                return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            }
            case 14: {
                View view = (View) value;
                view.getClass();
                // Same parent step as mode 12.
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 15: {
                View view = (View) value;
                view.getClass();
                Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                // A missing back-pressed dispatcher owner tag, or a tag of another type, gives
                // null.
                return tag instanceof OwnerRef ? (OwnerRef) tag : null;
            }
            case 16: {
                View view = (View) value;
                view.getClass();
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 17: {
                View view = (View) value;
                view.getClass();
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                // A missing saved-state registry owner tag, or a tag of another type, gives null.
                return tag instanceof SavedStateOwnerRef ? (SavedStateOwnerRef) tag : null;
            }
            case 18: {
                View view = (View) value;
                view.getClass();
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 19: {
                View view = (View) value;
                view.getClass();
                Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                // A missing view-model store owner tag, or a tag of another type, gives null.
                return tag instanceof OwnerRef ? (OwnerRef) tag : null;
            }
            case 20: {
                TraversalState state = (TraversalState) value;
                TraversalResult result;
                // The subtree of a detached node is skipped; an attached node has its pending
                // value cleared, and traversal continues into it.
                if (!state.node.attached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    state.pending = null;
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
            case 21: {
                ((Number) value).intValue();
                // Modes 21 and 22 unbox the number, which throws on null or on anything that is
                // not a Number, and return null.
                return null;
            }
            case 22: {
                ((Number) value).intValue();
                return null;
            }
            default: {
                PointerHoverIconNode node = (PointerHoverIconNode) value;
                node.getClass();
                // The default branch, which includes mode 23, answers true for every node; a null
                // node throws at getClass.
                return Boolean.TRUE;
            }
        }
    }
}
