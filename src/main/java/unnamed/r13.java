package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

/**
 * Base implementation with neutral defaults. The accessors return k01.e or false, and the setters
 * do nothing.
 */
public class r13 {
    public static final int b;
    public final WindowInsetsCompat a;

    static {
        // b is always 0. The builder chain picks a variant by SDK level (30+, 29, older) and runs
        // once when the class loads.
        b = 0;
        int i = Build.VERSION.SDK_INT;
        new WindowInsetsCompat.Builder().build().consumeDisplayCutout().consumeStableInsets().consumeSystemWindowInsets();
    }

    public r13(WindowInsetsCompat insetsImpl) {
        this.a = insetsImpl;
    }

    public WindowInsetsCompat a() {
        return this.a;
    }

    public WindowInsetsCompat b() {
        return this.a;
    }

    public WindowInsetsCompat c() {
        return this.a;
    }

    public void d(View view) {
    }

    public DisplayCutoutCompat e() {
        return null;
    }

    /**
     * Equality and hashing are built on the overridable accessors, so subclasses compare by
     * whatever those return rather than by field a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof r13)) {
            return false;
        }
        r13 other = (r13) obj;
        if (i() == other.i() && h() == other.h() && Objects.equals(g(), other.g()) && Objects.equals(f(), other.f()) && Objects.equals(e(), other.e())) {
            return true;
        }
        return false;
    }

    public Insets f() {
        return Insets.NONE;
    }

    public Insets g() {
        return Insets.NONE;
    }

    public boolean h() {
        return false;
    }

    public int hashCode() {
        return Objects.hash(Boolean.valueOf(i()), Boolean.valueOf(h()), g(), f(), e());
    }

    public boolean i() {
        return false;
    }

    public void j(Insets[] insetsArr) {
    }

    public void k(WindowInsetsCompat insetsImpl) {
    }

    public void l(Insets insets) {
    }
}
