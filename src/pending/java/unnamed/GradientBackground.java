/*
 * Takes a gradient, colors, shape and content, and hands six provided values plus a wrapped
 * content lambda to x23.n. When the change flags and composer.B() allow it, the work is skipped
 * and the given colors and shape are kept. Otherwise it resolves colors and shape, caches a pair
 * built from gradient.a and mr.b(brush, 0.4F), and fills the array. In both paths it finally
 * registers hz with the current scope so the same arguments can be replayed.
 */
package unnamed;

public abstract class GradientBackground {
    static {
        final wu style = wu.E;
        new l81(style);
    }

    public static final void GradientBackground(final rr gradient, final le2 colors, final nu2 shape, final lt content, hu composer, final int changed) {
        composer.X(-2127166334);
        le2 resolvedColors;
        nu2 resolvedShape;
        // Skip when nothing tracked has changed
        if (((changed | (composer.f(gradient) ? 4 : 2) | 0x90) & 1171) == 1170 && composer.B()) {
            composer.P();
            resolvedColors = colors;
            resolvedShape = shape;
        } else {
            composer.R();
            // With bit 1 of changed set and composer.z() false, the caller's colors and shape are
            // kept. Otherwise both are read through composer.k, which replaces the arguments.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.P();
                resolvedColors = colors;
                resolvedShape = shape;
            } else {
                resolvedColors = (le2) composer.k(ne2.a);
                resolvedShape = (nu2) composer.k(ou2.a);
            }
            composer.q();
            nz0 indication = u62.a(0, 7, composer);
            long brush = gradient.a;
            boolean brushChanged = composer.e(brush);
            Object selectionColors = composer.K();
            // The pair is rebuilt only when brush differs from the remembered value or the slot
            // still holds cu.a. It is then stored with e0 so later passes reuse it.
            if (brushChanged || selectionColors == cu.a) {
                selectionColors = new qp2(brush, mr.b(brush, 0.4F));
                composer.e0(selectionColors);
            }
            // The entries carry the resolved colors, shape and cached pair, so content sees the
            // resolved values and not necessarily the arguments.
            t02[] array = new t02[6];
            array[0] = sr.a.a(gradient);
            array[1] = androidx.compose.foundation.d.LocalIndication.a(indication);
            array[2] = y62.a.a(qs.b);
            array[3] = ne2.a.a(resolvedColors);
            array[4] = rp2.a.a((qp2) selectionColors);
            array[5] = ou2.a.a(resolvedShape);
            x23.n(array, cg1.D(-1066563262, new h6(resolvedShape, 13, content), composer), composer, 56);
        }
        // Restart this function with the same arguments on recomposition
        final e22 scope = composer.t();
        if (scope != null) {
            scope.d = new hz(gradient, resolvedColors, resolvedShape, content, changed, 2);
        }
    }
}
