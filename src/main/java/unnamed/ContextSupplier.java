package unnamed;

import android.content.Context;

import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;

/**
 * Merged initializer lambda for the image loader's caches (MainActivity: ImageLoader.Builder
 * memoryCache / diskCache, built lazily). Kind 0: the memory cache with Coil's default sizing.
 * Kind 1: the logo disk cache, filesDir/logos_tv of 192 MiB, the same instance LogoLoader reads and
 * writes (LogoLoader.openCache; null when it cannot be opened, so no disk cache is used).
 */
public final class ContextSupplier implements Function0 {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MemoryCache.Builder(this.context).build();
            default:
                return LogoLoader.INSTANCE.openCache(this.context);
        }
    }
}
