/*
 * Abstract per-axis measuring helper over a layout owner. Subclasses report decorated child
 * bounds, padding, total space and mode along the main and other axis, and they shift children.
 * create returns a LinearOrientationHelper for orientation 0 or 1 and passes the value through.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {

    /**
     * Typed Object because one constructor stores a RecyclerLayoutManager and the other a
     * HelperOwner.
     */
    public final Object layoutManager;

    public int cachedSize;

    /**
     * Holds a Rect or a HelperState, depending on which constructor ran.
     */
    public final Object tmpRect;

    public OrientationHelper(RecyclerLayoutManager layoutManager) {
        // This constructor starts cachedSize at Integer.MIN_VALUE; the HelperOwner constructor
        // starts it at 0.
        this.cachedSize = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper create(RecyclerLayoutManager layoutManager, int orientation) {
        OrientationHelper orientationHelper;
        if (orientation != 0) {
            if (orientation == 1) {
                orientationHelper = new LinearOrientationHelper(layoutManager, 1);
            } else {
                // Any other orientation is reported through Logger.invalidArgument.
                Logger.invalidArgument("invalid orientation");
                orientationHelper = null;
            }
        } else {
            orientationHelper = new LinearOrientationHelper(layoutManager, 0);
        }
        return orientationHelper;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getEndPadding();

    public abstract int getStartPadding();

    public abstract int getModeInOther();

    public abstract int getTotalSpaceInOther();

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract void offsetChildren(int i);

    public OrientationHelper(HelperOwner owner) {
        this.cachedSize = 0;
        this.tmpRect = new HelperState();
        this.layoutManager = owner;
    }
}
