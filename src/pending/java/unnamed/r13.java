package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base implementation with neutral defaults. The accessors return k01.e or false, and the setters
 * do nothing.
 */
public class r13 {
    public static final int b;
    public final InsetsImpl a;

    static {
        // b is always 0. The builder chain picks a variant by SDK level (30+, 29, older) and runs
        // once when the class loads.
        b = 0;
        int i = Build.VERSION.SDK_INT;
        (i >= 30 ? new InsetsBuilder30() : i >= 29 ? new InsetsBuilder29() : new InsetsBuilder()).build().impl.a().impl.b().impl.c();
    }

    public r13(InsetsImpl insetsImpl) {
        this.a = insetsImpl;
    }

    public InsetsImpl a() {
        return this.a;
    }

    public InsetsImpl b() {
        return this.a;
    }

    public InsetsImpl c() {
        return this.a;
    }

    public void d(View view) {
    }

    public x60 e() {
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

    public k01 f() {
        return k01.e;
    }

    public k01 g() {
        return k01.e;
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

    public void j(k01[] insetsArr) {
    }

    public void k(InsetsImpl insetsImpl) {
    }

    public void l(k01 insets) {
    }
}
