package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The one Unsafe instance that CoroutineState and LockFreeTaskQueue reach their volatile fields
 * through (field offsets, compare-and-swap). Unsafe.getUnsafe refuses callers outside the boot
 * class path, so the instance is read from its theUnsafe field.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
