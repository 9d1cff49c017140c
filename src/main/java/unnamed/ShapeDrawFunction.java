/*
 * Draws one of four small vector icons into a Compose draw scope, chosen by a variant number and
 * drawn in one packed color. Every coordinate, radius and stroke width is a fraction of the
 * scope's size, so each icon scales with the area it is given. The drawing helpers and
 * PackedOffset are used to turn those fractions into lines, circles, rounded rects and paths, and
 * each call returns Unit.
 */
package unnamed;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

/**
 * Used as a one-argument draw callback. Variants 0, 1 and 2 pick specific icons, and any other
 * value falls through to the node-graph icon.
 */
public final class ShapeDrawFunction implements Function1 {
   public final int variant;
   public final long color;

   public ShapeDrawFunction(long color, int variant) {
      this.variant = variant;
      this.color = color;
   }

   @Override
   public final Object invoke(Object drawScope) {
      int variant = this.variant;
      // Loop counter that only the ray loop in variant 1 uses.
      int i = 0;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            // Bin outline: lid bar, handle, tapered body and two inner lines
            DrawScope scope = (DrawScope) drawScope;
            // The stroke width is 1.8 density-scaled units rather than a size fraction, so the
            // line weight stays fixed while the shape scales.
            float strokeWidth = DrawingScope.toPx(scope, 1.8F);
            float width = GeometrySizes.width(DrawingScope.size(scope));
            float height = GeometrySizes.height(DrawingScope.size(scope));
            Stroke stroke = DrawingScope.stroke(strokeWidth, 0.0F, 1, 0, 26);
            // For a 100 by 100 scope the lid bar runs from (12, 24) to (88, 24), and the handle
            // box sits above it from y 10 to 24.
            float lidY = height * 0.24F;
            long lidStart = OffsetKt.Offset(0.12F * width, lidY);
            long lidEnd = OffsetKt.Offset(0.88F * width, lidY);
            long color = this.color;
            DrawingScope.drawLine(scope, color, lidStart, lidEnd, strokeWidth, 1, 480);
            DrawingScope.drawRoundRect(scope, color, OffsetKt.Offset(0.38F * width, 0.1F * height), SizeKt.Size(0.24F * width, 0.14F * height), CornerRadiusKt.CornerRadius(2.0F, 2.0F), stroke, 224);
            Path path = AndroidPath_androidKt.Path();
            float rimY = 0.3F * height;
            // The body narrows from 0.22 to 0.78 of the width at the rim to 0.28 to 0.72 at the
            // bottom. The path is left open, so the top edge is not stroked.
            path.moveTo(0.22F * width, rimY);
            float bottomY = 0.9F * height;
            path.lineTo(0.28F * width, bottomY);
            path.lineTo(0.72F * width, bottomY);
            path.lineTo(width * 0.78F, rimY);
            DrawingScope.drawPath(scope, path, color, stroke, 52);
            float innerTopY = 0.42F * height;
            long leftTop = OffsetKt.Offset(width * 0.42F, innerTopY);
            float innerBottomY = height * 0.78F;
            long leftBottom = OffsetKt.Offset(0.43F * width, innerBottomY);
            // The two inner lines use 80% of the outline stroke and lean slightly toward each
            // other, from 0.42 to 0.43 and from 0.58 to 0.57 of the width.
            float innerWidth = strokeWidth * 0.8F;
            DrawingScope.drawLine(scope, color, leftTop, leftBottom, innerWidth, 0, 496);
            DrawingScope.drawLine(scope, color, OffsetKt.Offset(0.58F * width, innerTopY), OffsetKt.Offset(width * 0.57F, innerBottomY), innerWidth, 0, 496);
            return unit;
         }
         case 1: {
            // Ring with eight rays around it
            DrawScope scope = (DrawScope) drawScope;
            float width = GeometrySizes.width(DrawingScope.size(scope));
            float height = GeometrySizes.height(DrawingScope.size(scope));
            long center = OffsetKt.Offset(width / 2.0F, height / 2.0F);
            // The ring's radius is a quarter of the width and its stroke is 0.13 of the width, so
            // the ring's band covers radii from about 0.185 to 0.315 of the width.
            Stroke stroke = DrawingScope.stroke(width * 0.13F, 0.0F, 0, 0, 30);
            long color = this.color;
            DrawingScope.drawCircle(scope, color, width * 0.25F, center, stroke, 104);
            for (; i < 8; i++) {
               // The eight rays are spaced 45 degrees apart. Each starts at 0.3 and ends at 0.44
               // of the size from the center, so on a 100 by 100 scope the ray at angle 0 runs
               // from (80, 50) to (94, 50). The x offset scales with the width and the y offset
               // with the height, so a non-square scope stretches the rays onto an ellipse.
               double angle = Math.toRadians(i * 45.0);
               float cos = (float) Math.cos(angle);
               float sin = (float) Math.sin(angle);
               float centerX = PackedOffset.getX(center);
               float dx = cos * width;
               float centerY = PackedOffset.getY(center);
               float dy = sin * height;
               DrawingScope.drawLine(scope, color, OffsetKt.Offset(dx * 0.3F + centerX, dy * 0.3F + centerY),
                     OffsetKt.Offset(dx * 0.44F + PackedOffset.getX(center), dy * 0.44F + PackedOffset.getY(center)), width * 0.15F, 0, 496);
            }
            return unit;
         }
         case 2: {
            // Bell body with a clapper below it
            DrawScope scope = (DrawScope) drawScope;
            float width = GeometrySizes.width(DrawingScope.size(scope));
            float height = GeometrySizes.height(DrawingScope.size(scope));
            Path path = AndroidPath_androidKt.Path();
            float centerX = 0.5F * width;
            float topY = height * 0.08F;
            // The outline starts at the top center and curves down to the left shoulder. It drops
            // to the flare, steps out to the base corner and crosses the base. It then mirrors the
            // same steps up the right side back to the top. With a 100-wide scope the base spans x
            // 8 to 92 at y 80.
            path.moveTo(centerX, topY);
            float leftX = width * 0.2F;
            float shoulderY = height * 0.48F;
            float controlY = height * 0.3F;
            path.cubicTo(width * 0.24F, topY, leftX, controlY, leftX, shoulderY);
            float flareY = 0.66F * height;
            path.lineTo(leftX, flareY);
            float baseY = height * 0.8F;
            path.lineTo(0.08F * width, baseY);
            path.lineTo(0.92F * width, baseY);
            float rightX = width * 0.8F;
            path.lineTo(rightX, flareY);
            path.lineTo(rightX, shoulderY);
            path.cubicTo(rightX, controlY, width * 0.76F, topY, centerX, topY);
            path.close();
            long color = this.color;
            // A null style fills the closed path. The clapper is a filled circle of radius 0.11 of
            // the width, centered below the base at 0.88 of the height.
            DrawingScope.drawPath(scope, path, color, null, 60);
            DrawingScope.drawCircle(scope, color, width * 0.11F, OffsetKt.Offset(centerX, height * 0.88F), null, 120);
            return unit;
         }
         default: {
            // Four nodes linked to a central hub
            PackedOffset[] nodes = new PackedOffset[4];
            DrawScope scope = (DrawScope) drawScope;
            float width = GeometrySizes.width(DrawingScope.size(scope));
            // Both axes here scale from the width alone, so the icon stays square even in a
            // non-square scope. With width 100 the hub is at (50, 52) and the nodes are at (20,
            // 24), (80, 17), (18, 84) and (84, 80).
            long hub = OffsetKt.Offset(0.5F * width, 0.52F * width);
            long firstNode = OffsetKt.Offset(0.2F * width, 0.24F * width);
            nodes[0] = new PackedOffset(firstNode);
            float farSide = 0.8F * width;
            float nearTop = 0.17F * width;
            long secondNode = OffsetKt.Offset(farSide, nearTop);
            nodes[1] = new PackedOffset(secondNode);
            float farBottom = 0.84F * width;
            long thirdNode = OffsetKt.Offset(0.18F * width, farBottom);
            nodes[2] = new PackedOffset(thirdNode);
            long fourthNode = OffsetKt.Offset(farBottom, farSide);
            nodes[3] = new PackedOffset(fourthNode);
            List list = CollectionsKt.listOf(nodes);
            float strokeWidth = width * 0.075F;
            long start = ((PackedOffset) list.get(0)).packedValue;
            long end = ((PackedOffset) list.get(1)).packedValue;
            long color = this.color;
            // An extra edge joins the first two nodes before every node is linked to the hub.
            DrawingScope.drawLine(scope, color, start, end, strokeWidth, 1, 480);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               DrawingScope.drawLine(scope, color, ((PackedOffset) iterator.next()).packedValue, hub, strokeWidth, 1, 480);
            }
            // The node circles are drawn after all lines, so the filled discs cover the line ends.
            Iterator nodeIterator = list.iterator();
            while (nodeIterator.hasNext()) {
               DrawingScope.drawCircle(scope, color, width * 0.105F, ((PackedOffset) nodeIterator.next()).packedValue, null, 120);
            }
            // The hub radius reuses the 0.17 width fraction from the second node's y coordinate,
            // so it is larger than the 0.105 node radius.
            DrawingScope.drawCircle(scope, color, nearTop, hub, null, 120);
            return unit;
         }
      }
   }
}
