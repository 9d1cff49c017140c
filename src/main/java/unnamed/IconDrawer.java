/*
 * Works as one Kotlin function object whose behaviour is chosen by kind. Kind 0 is a predicate
 * over EpgProgram values. Kind 1 draws a category icon, picked by a string key, onto a DrawScope.
 * Every other kind draws a player status icon, picked by a PlayerMenuAction ordinal. The color
 * field is passed to every draw call, and kind 0 reuses it as a numeric threshold. The drawing
 * kinds return Unit, and kind 0 returns a boxed boolean.
 */
package unnamed;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconDrawer implements Function1 {
    /**
     * 0 selects the predicate and 1 the category icon. Any other value selects the status icon
     * branch.
     */
    public final int kind;
    /**
     * Holds an EpgProgram for kind 0, which may be null, a String key for kind 1, and a
     * PlayerMenuAction otherwise; each branch casts it to its own type.
     */
    public final Object payload;
    /**
     * Used as the draw colour in kinds 1 and above. In kind 0 it is the fallback threshold when
     * there is no reference program.
     */
    public final long color;

    /**
     * The parameter order (kind, color, payload) differs from the field order, so check the order
     * at call sites.
     */
    public IconDrawer(int kind, long color, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // The reference may be null, but the span must not be, because its start is read
                // unconditionally.
                EpgProgram reference = (EpgProgram) payload;
                // The comparison is inclusive: with a reference ending at 1000, a span starting at
                // 1000 passes and one starting at 999 does not.
                EpgProgram span = (EpgProgram) obj;
                // without a reference span the stored value is the threshold
                return span.start >= (reference != null ? reference.end : this.color);
            }
            case 1: {
                String name = (String) payload;
                DrawScope drawScope = (DrawScope) obj;
                // Width and height are read once here and reused by every shape below, so all
                // icons in this branch scale from the same size.
                float width = GeometrySizes.width(DrawingScope.size(drawScope));
                float height = GeometrySizes.height(DrawingScope.size(drawScope));
                // Every coordinate is a fraction of width w or height h, so icons scale with the
                // canvas. A non-square canvas stretches them. The stroke is 8.5% of width: a
                // 48-wide canvas gives 4.08.
                float strokeWidth = width * 0.085f;
                Stroke stroke = DrawingScope.stroke(strokeWidth, 0.0f, 1, 1, 18);
                // Switching on hashCode and then confirming with equals in each case means a
                // different string with a colliding hash breaks out to the fallback dot. A null
                // name fails here with a NullPointerException.
                int hashCode = name.hashCode();
                // Read into a local because two keys, "anime" and "variedades", both draw this
                // same entry.
                MenuEntry anime = MenuEntry.Anime;
                long color = this.color;
                switch (hashCode) {
                    case -1785238643: {
                        if (!name.equals("favoritos")) {
                            break;
                        }
                        // Centre (0.5w, 0.54h), outer radius 0.42w and inner radius 0.18w. Both
                        // radii scale with width only.
                        float centerX = width * 0.5f;
                        float centerY = height * 0.54f;
                        float outerRadius = width * 0.42f;
                        float innerRadius = width * 0.18f;
                        Path path = AndroidPath_androidKt.Path();
                        // star: ten points alternating between outer and inner radius
                        for (int i = 0; i < 10; i++) {
                            float radius = i % 2 == 0 ? outerRadius : innerRadius;
                            double angle = Math.toRadians(i * 36.0 + -90.0);
                            double distance = radius;
                            float pointX = (float) (Math.cos(angle) * distance) + centerX;
                            float pointY = (float) (Math.sin(angle) * distance) + centerY;
                            if (i == 0) {
                                path.moveTo(pointX, pointY);
                            } else {
                                path.lineTo(pointX, pointY);
                            }
                        }
                        // Closing joins the last inner point, at 234 degrees, back to the top tip,
                        // so the outline has ten edges.
                        path.close();
                        DrawingScope.drawPath(drawScope, path, color, stroke, 52);
                        return unit;
                    }
                    case -1452201962: {
                        if (!name.equals("esporte")) {
                            break;
                        }
                        // A circle of radius 0.38w, then two curves mirrored about the vertical
                        // centre line: 0.2w against 0.8w, and control points at 0.42w against
                        // 0.58w.
                        DrawingScope.drawCircle(drawScope, color, width * 0.38f, OffsetKt.Offset(width * 0.5f, height * 0.5f), stroke, 104);
                        Path path = AndroidPath_androidKt.Path();
                        float leftX = width * 0.2f;
                        float topY = height * 0.26f;
                        path.moveTo(leftX, topY);
                        float leftControlX = width * 0.42f;
                        float upperControlY = height * 0.38f;
                        float lowerControlY = height * 0.62f;
                        float bottomY = height * 0.74f;
                        // The left curve runs from (0.2w, 0.26h) to (0.2w, 0.74h) and bows toward
                        // the centre through its two 0.42w control points.
                        path.cubicTo(leftControlX, upperControlY, leftControlX, lowerControlY, leftX, bottomY);
                        float rightX = width * 0.8f;
                        // A second moveTo starts a new subpath, so the right curve is not joined
                        // to the end of the left one.
                        path.moveTo(rightX, topY);
                        float rightControlX = width * 0.58f;
                        path.cubicTo(rightControlX, upperControlY, rightControlX, lowerControlY, rightX, bottomY);
                        DrawingScope.drawPath(drawScope, path, color, stroke, 52);
                        return unit;
                    }
                    case -1274498766:
                        if (!name.equals("filmes")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, MenuEntry.Movies, color);
                        return unit;
                    case -1204012534: {
                        if (!name.equals("abertos")) {
                            break;
                        }
                        // The box spans 0.1w to 0.9w and 0.32h to 0.86h. The two lines then start
                        // at 0.36w and 0.64w near the top and meet at (0.5w, 0.3h), just above the
                        // box.
                        long offset = OffsetKt.Offset(0.1f * width, 0.32f * height);
                        long size = SizeKt.Size(width * 0.8f, 0.54f * height);
                        float cornerRadius = width * 0.08f;
                        DrawingScope.drawRoundRect(drawScope, color, offset, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), stroke, 224);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.36f, 0.12f, 0.5f, 0.3f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.64f, 0.12f, 0.5f, 0.3f);
                        return unit;
                    }
                    case -1184092571:
                        if (!name.equals("inicio")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, MenuEntry.Home, color);
                        return unit;
                    case -905838985: {
                        if (!name.equals("series")) {
                            break;
                        }
                        // The inset is used both as the left offset and as the corner radius, so
                        // the frame spans 0.08w to 0.92w and 0.18h to 0.82h.
                        float inset = width * 0.08f;
                        long offset = OffsetKt.Offset(inset, height * 0.18f);
                        float frameHeight = height * 0.64f;
                        DrawingScope.drawRoundRect(drawScope, color, offset, SizeKt.Size(width * 0.84f, frameHeight), CornerRadiusKt.CornerRadius(inset, inset), stroke, 224);
                        Path path = AndroidPath_androidKt.Path();
                        float triangleLeft = width * 0.42f;
                        path.moveTo(triangleLeft, height * 0.36f);
                        path.lineTo(width * 0.64f, height * 0.5f);
                        // frameHeight (0.64h) also serves as the triangle's bottom y coordinate,
                        // which mirrors its top at 0.36h about the middle line at 0.5h.
                        path.lineTo(triangleLeft, frameHeight);
                        path.close();
                        // The triangle is drawn without the stroke that the frame uses.
                        DrawingScope.drawPath(drawScope, path, color, null, 60);
                        return unit;
                    }
                    case 1719: {
                        if (!name.equals("4k")) {
                            break;
                        }
                        float inset = width * 0.08f;
                        DrawingScope.drawRoundRect(drawScope, color, OffsetKt.Offset(inset, height * 0.2f), SizeKt.Size(width * 0.84f, height * 0.6f), CornerRadiusKt.CornerRadius(inset, inset), stroke, 224);
                        // The eight segments form four corner brackets inside the frame. Each pair
                        // shares a corner point such as (0.26, 0.36), and from there one segment
                        // runs vertically to 0.46 and one runs horizontally to 0.36.
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.26f, 0.36f, 0.26f, 0.46f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.26f, 0.36f, 0.36f, 0.36f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.74f, 0.36f, 0.74f, 0.46f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.74f, 0.36f, 0.64f, 0.36f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.26f, 0.64f, 0.26f, 0.54f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.26f, 0.64f, 0.36f, 0.64f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.74f, 0.64f, 0.74f, 0.54f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.74f, 0.64f, 0.64f, 0.64f);
                        return unit;
                    }
                    case 3088955:
                        if (!name.equals("docs")) {
                            break;
                        }
                        // This draws a centred circle, then a narrow oval 0.34w wide and 0.76h
                        // tall centred at 0.5w, then a horizontal line across the middle from
                        // 0.12w to 0.88w.
                        DrawingScope.drawCircle(drawScope, color, width * 0.38f, OffsetKt.Offset(width * 0.5f, height * 0.5f), stroke, 104);
                        DrawingScope.drawOval(drawScope, color, OffsetKt.Offset(0.33f * width, height * 0.12f), SizeKt.Size(width * 0.34f, height * 0.76f), stroke);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.12f, 0.5f, 0.88f, 0.5f);
                        return unit;
                    case 92962932:
                        if (!name.equals("anime")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, anime, color);
                        return unit;
                    case 108879610: {
                        if (!name.equals("rural")) {
                            break;
                        }
                        // The two cubics leave (0.2w, 0.8h), reach (0.84w, 0.16h) and return to
                        // the start, so the outline closes without a close call.
                        Path path = AndroidPath_androidKt.Path();
                        float f1 = width * 0.2f;
                        float f2 = height * 0.8f;
                        path.moveTo(f1, f2);
                        path.cubicTo(width * 0.18f, height * 0.36f, width * 0.48f, height * 0.14f, width * 0.84f, height * 0.16f);
                        path.cubicTo(width * 0.86f, height * 0.52f, width * 0.62f, height * 0.82f, f1, f2);
                        DrawingScope.drawPath(drawScope, path, color, stroke, 52);
                        // The line starts at the shape's base point and runs inward to (0.6w,
                        // 0.4h).
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.2f, 0.8f, 0.6f, 0.4f);
                        return unit;
                    }
                    case 110534893:
                        if (!name.equals("todos")) {
                            break;
                        }
                        // Three rows at heights 0.26, 0.50 and 0.74, each a small dot at 0.18w
                        // with a line from 0.36w to 0.86w.
                        for (int i = 0; i < 3; i++) {
                            float rowY = i * 0.24f + 0.26f;
                            // Each dot is drawn without the stroke, unlike the row lines.
                            DrawingScope.drawCircle(drawScope, color, width * 0.06f, OffsetKt.Offset(width * 0.18f, height * rowY), null, 120);
                            LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.36f, rowY, 0.86f, rowY);
                        }
                        return unit;
                    case 165795337:
                        if (!name.equals("infantil")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, MenuEntry.Kids, color);
                        return unit;
                    case 209377785: {
                        if (!name.equals("religioso")) {
                            break;
                        }
                        // boxHeight is used both as the top y and as the height, so the box runs
                        // from 0.44h down to 0.88h, between 0.36w and 0.64w.
                        float boxHeight = height * 0.44f;
                        long offset = OffsetKt.Offset(width * 0.36f, boxHeight);
                        long size = SizeKt.Size(width * 0.28f, boxHeight);
                        float cornerRadius = width * 0.04f;
                        DrawingScope.drawRoundRect(drawScope, color, offset, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), stroke, 224);
                        Path path = AndroidPath_androidKt.Path();
                        float centerX = width * 0.5f;
                        float dropTop = height * 0.08f;
                        path.moveTo(centerX, dropTop);
                        float dropShoulderY = height * 0.24f;
                        float dropBottom = height * 0.36f;
                        // Together with the next curve, this traces a shape from (0.5w, 0.08h)
                        // down to (0.5w, 0.36h) and back. The control points are mirrored: 0.66w
                        // against 0.34w and 0.6w against 0.4w.
                        path.cubicTo(0.66f * width, dropShoulderY, width * 0.6f, dropBottom, centerX, dropBottom);
                        path.cubicTo(width * 0.4f, dropBottom, width * 0.34f, dropShoulderY, centerX, dropTop);
                        path.close();
                        DrawingScope.drawPath(drawScope, path, color, null, 60);
                        return unit;
                    }
                    case 1585273870: {
                        if (!name.equals("noticias")) {
                            break;
                        }
                        long offset = OffsetKt.Offset(width * 0.12f, height * 0.16f);
                        long size = SizeKt.Size(width * 0.76f, 0.68f * height);
                        float cornerRadius = width * 0.06f;
                        DrawingScope.drawRoundRect(drawScope, color, offset, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), stroke, 224);
                        // blockWidth is both the x offset and the width, so the block covers 0.24w
                        // to 0.48w, from 0.28h to 0.46h. Two short lines sit to its right, and two
                        // longer lines run below it.
                        float blockWidth = 0.24f * width;
                        DrawingScope.drawRect(drawScope, color, OffsetKt.Offset(blockWidth, height * 0.28f), SizeKt.Size(blockWidth, 0.18f * height), 120);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.58f, 0.31f, 0.76f, 0.31f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.58f, 0.43f, 0.76f, 0.43f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.24f, 0.58f, 0.76f, 0.58f);
                        LineDrawing.drawScaledLine(strokeWidth, drawScope, color, width, height, 0.24f, 0.7f, 0.64f, 0.7f);
                        return unit;
                    }
                    case 1688843677:
                        if (!name.equals("pesquisar")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, MenuEntry.Search, color);
                        return unit;
                    case 1854193106:
                        if (!name.equals("variedades")) {
                            break;
                        }
                        MenuKt.drawMenuIcon(drawScope, anime, color);
                        return unit;
                    default:
                        break;
                }
                // unknown key: plain dot
                float dotRadius = width * 0.12f;
                DrawingScope.drawCircle(drawScope, color, dotRadius, OffsetKt.Offset(width * 0.5f, height * 0.5f), null, 120);
                return unit;
            }
            default: {
                // Ordinal 0 draws the indicator with false, and ordinals 2 and 4 draw it with
                // true. Ordinal 1 draws the arc with arrow head and triangle, and ordinal 3 draws
                // the flag path. Any other ordinal throws NoWhenBranchMatchedException.
                PlayerMenuAction statusIcon = (PlayerMenuAction) payload;
                DrawScope drawScope = (DrawScope) obj;
                int ordinal = statusIcon.ordinal();
                long color = this.color;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    WatchdogConstants.drawIndicator(drawScope, color, true);
                                } else {
                                    if (true) throw new NoWhenBranchMatchedException();
                                    unit = null;
                                }
                            } else {
                                Path path = AndroidPath_androidKt.Path();
                                // The path starts at the bottom of a pole at 0.24w, goes up to
                                // 0.18h, and then traces a notched pennant: out to 0.79w, in to
                                // 0.68w at 0.39h, out again at 0.6h, and back to the pole. It is
                                // left open and stroked at 9% of width, and the size is re-read
                                // for each coordinate.
                                path.moveTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.24f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.86f);
                                path.lineTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.24f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.18f);
                                path.lineTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.79f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.18f);
                                path.lineTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.68f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.39f);
                                path.lineTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.79f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.6f);
                                path.lineTo(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.24f, GeometrySizes.height(DrawingScope.size(drawScope)) * 0.6f);
                                DrawingScope.drawPath(drawScope, path, color, DrawingScope.stroke(GeometrySizes.width(DrawingScope.size(drawScope)) * 0.09f, 0.0f, 1, 0, 26), 52);
                            }
                        } else {
                            WatchdogConstants.drawIndicator(drawScope, color, true);
                        }
                    } else {
                        float width = GeometrySizes.width(DrawingScope.size(drawScope));
                        float height = GeometrySizes.height(DrawingScope.size(drawScope));
                        // The arc is placed in the square from 0.12 to 0.88 of each side and
                        // stroked at 9% of width.
                        DrawingScope.drawArc(drawScope, color, -60.0f, 300.0f, OffsetKt.Offset(width * 0.12f, 0.12f * height), SizeKt.Size(width * 0.76f, 0.76f * height), DrawingScope.stroke(width * 0.09f, 0.0f, 1, 0, 26));
                        Path arrowHead = AndroidPath_androidKt.Path();
                        // The filled arrow head sits near the top right of the arc, between 0.47w
                        // and 0.74w and between 0.02h and 0.3h.
                        arrowHead.moveTo(0.7f * width, 0.02f * height);
                        arrowHead.lineTo(width * 0.74f, 0.3f * height);
                        arrowHead.lineTo(0.47f * width, 0.22f * height);
                        arrowHead.close();
                        DrawingScope.drawPath(drawScope, arrowHead, color, null, 60);
                        Path triangle = AndroidPath_androidKt.Path();
                        // This uses the same triangle coordinates as the "series" icon, with the
                        // bottom given directly as 0.64h.
                        float triangleLeft = width * 0.42f;
                        triangle.moveTo(triangleLeft, height * 0.36f);
                        triangle.lineTo(width * 0.64f, height * 0.5f);
                        triangle.lineTo(triangleLeft, height * 0.64f);
                        triangle.close();
                        DrawingScope.drawPath(drawScope, triangle, color, null, 60);
                    }
                } else {
                    WatchdogConstants.drawIndicator(drawScope, color, false);
                }
                return unit;
            }
        }
    }
}
