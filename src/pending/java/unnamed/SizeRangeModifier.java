/*
 * Applies optional minimum and maximum widths and heights, given in dp, to a child's layout.
 * resolveConstraints converts the set bounds to pixels and packs them into constraints. The
 * intrinsic-size methods and measure all start from that result. In measure the resolved bounds
 * are either fitted to the incoming constraints through ConstraintsUtil.constrain or merged with
 * them bound by bound. The reported size is then exactly the size the child measures to.
 */
package unnamed;

public final class SizeRangeModifier extends ModifierNode implements LayoutModifier {

  /**
   * A bound equal to NaN, as tested with DpUtil.isEqual, counts as unset throughout.
   */
  public float minWidth;
  public float minHeight;
  public float maxWidth;
  public float maxHeight;
  public boolean keepAspectRatio;

  // Integer.MAX_VALUE stands for an unbounded maximum.
  public final long resolveConstraints(MeasureScope measureScope) {
    // Maxima are resolved first because the minima are capped by them. An unset maximum becomes
    // Integer.MAX_VALUE; a set one is rounded to pixels and floored at 0.
    boolean maxWidthUnset = DpUtil.isEqual(maxWidth, Float.NaN);
    int minHeightPx = 0;
    int maxWidthPx;
    if (!maxWidthUnset) {
      maxWidthPx = measureScope.roundToPx(maxWidth);
      if (maxWidthPx < 0) {
        maxWidthPx = 0;
      }
    } else {
      maxWidthPx = Integer.MAX_VALUE;
    }
    int maxHeightPx;
    if (!DpUtil.isEqual(maxHeight, Float.NaN)) {
      maxHeightPx = measureScope.roundToPx(maxHeight);
      if (maxHeightPx < 0) {
        maxHeightPx = 0;
      }
    } else {
      maxHeightPx = Integer.MAX_VALUE;
    }
    int minWidthPx;
    // A set minimum is capped at the maximum, floored at 0, and reset to 0 if it still equals
    // Integer.MAX_VALUE, because a minimum cannot be unbounded. Example: at 2 px per dp, minWidth
    // 200 and maxWidth 150 give 300 px for both.
    if (!DpUtil.isEqual(minWidth, Float.NaN)) {
      minWidthPx = measureScope.roundToPx(minWidth);
      if (minWidthPx > maxWidthPx) {
        minWidthPx = maxWidthPx;
      }
      if (minWidthPx < 0) {
        minWidthPx = 0;
      }
      if (minWidthPx == Integer.MAX_VALUE) {
        minWidthPx = 0;
      }
    } else {
      minWidthPx = 0;
    }
    if (!DpUtil.isEqual(minHeight, Float.NaN)) {
      int roundedMinHeight = measureScope.roundToPx(minHeight);
      if (roundedMinHeight > maxHeightPx) {
        roundedMinHeight = maxHeightPx;
      }
      if (roundedMinHeight < 0) {
        roundedMinHeight = 0;
      }
      if (roundedMinHeight != Integer.MAX_VALUE) {
        minHeightPx = roundedMinHeight;
      }
    }
    return ConstraintsUtil.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
  }

  @Override
  public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
    // When the resolved width is fixed, that width is returned and the child is not asked.
    // Otherwise the child's intrinsic width is clamped into the resolved range. The three methods
    // below follow the same rule.
    long resolved = resolveConstraints(intrinsicMeasureScope);
    return ConstraintsExt.hasFixedWidth(resolved) ? ConstraintsExt.width(resolved) : ConstraintsUtil.constrainWidth(resolved, measurable.minIntrinsicWidth(i));
  }

  @Override
  public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
    long resolved = resolveConstraints(intrinsicMeasureScope);
    return ConstraintsExt.hasFixedHeight(resolved) ? ConstraintsExt.height(resolved) : ConstraintsUtil.constrainHeight(resolved, measurable.minIntrinsicHeight(i));
  }

  @Override
  public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
    long resolved = resolveConstraints(intrinsicMeasureScope);
    return ConstraintsExt.hasFixedHeight(resolved) ? ConstraintsExt.height(resolved) : ConstraintsUtil.constrainHeight(resolved, measurable.maxIntrinsicHeight(i));
  }

  @Override
  public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
    long resolved = resolveConstraints(intrinsicMeasureScope);
    return ConstraintsExt.hasFixedWidth(resolved) ? ConstraintsExt.width(resolved) : ConstraintsUtil.constrainWidth(resolved, measurable.maxIntrinsicWidth(i));
  }

  @Override
  public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
    long resolved = resolveConstraints(scope);

    long effective;
    if (keepAspectRatio) {
      // Fits the resolved constraints against the incoming ones in a single step through
      // ConstraintsUtil.constrain.
      effective = ConstraintsUtil.constrain(constraints, resolved);
    } else {
      // minWidth: if minWidth is set, use the resolved one; else clamp the incoming one
      int resolvedMinWidth;
      if (!DpUtil.isEqual(minWidth, Float.NaN)) {
        resolvedMinWidth = ConstraintsExt.minWidth(resolved);
      } else {
        // The clamp keeps the incoming minimum from exceeding the resolved maximum. Example: with
        // maxWidth resolved to 100 px, an incoming minimum of 150 becomes 100.
        resolvedMinWidth = ConstraintsExt.minWidth(constraints);
        int resolvedMaxWidthBound = ConstraintsExt.width(resolved);
        if (resolvedMinWidth > resolvedMaxWidthBound) {
          resolvedMinWidth = resolvedMaxWidthBound;
        }
      }

      // maxWidth: if maxWidth is set, use the resolved one; else clamp the incoming one
      int resolvedMaxWidth;
      if (!DpUtil.isEqual(maxWidth, Float.NaN)) {
        resolvedMaxWidth = ConstraintsExt.width(resolved);
      } else {
        // With maxWidth unset, the incoming maximum survives unless it is below a set minimum.
        // Example: with minWidth resolved to 300 px, an incoming maximum of 200 is raised to 300.
        resolvedMaxWidth = ConstraintsExt.width(constraints);
        int resolvedMinWidthBound = ConstraintsExt.minWidth(resolved);
        if (resolvedMaxWidth < resolvedMinWidthBound) {
          resolvedMaxWidth = resolvedMinWidthBound;
        }
      }

      // minHeight: if minHeight is set, use the resolved one; else clamp the incoming one
      int resolvedMinHeight;
      if (!DpUtil.isEqual(minHeight, Float.NaN)) {
        resolvedMinHeight = ConstraintsExt.minHeight(resolved);
      } else {
        resolvedMinHeight = ConstraintsExt.minHeight(constraints);
        int resolvedMaxHeightBound = ConstraintsExt.height(resolved);
        if (resolvedMinHeight > resolvedMaxHeightBound) {
          resolvedMinHeight = resolvedMaxHeightBound;
        }
      }

      // maxHeight: if maxHeight is set, use the resolved one; else clamp the incoming one
      int resolvedMaxHeight;
      if (!DpUtil.isEqual(maxHeight, Float.NaN)) {
        resolvedMaxHeight = ConstraintsExt.height(resolved);
      } else {
        resolvedMaxHeight = ConstraintsExt.height(constraints);
        int resolvedMinHeightBound = ConstraintsExt.minHeight(resolved);
        if (resolvedMaxHeight < resolvedMinHeightBound) {
          resolvedMaxHeight = resolvedMinHeightBound;
        }
      }

      effective = ConstraintsUtil.createConstraints(
              resolvedMinWidth, resolvedMaxWidth,
              resolvedMinHeight, resolvedMaxHeight);
    }

    // The layout takes the child's measured width and height as they are, with no extra space
    // added.
    Placeable placeable = measurable.measure(effective);
    int width = placeable.width;
    int height = placeable.height;
    PlacementBlock placementBlock = new PlacementBlock(placeable, 9);
    return scope.layout(width, height, Alignments.empty, placementBlock);
  }
}
