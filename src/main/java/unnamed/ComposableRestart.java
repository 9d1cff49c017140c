/*
 * Reruns a small composable when Compose restarts its scope, chosen by kind. Only kind 1, KeyHint,
 * is handled; any other kind throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Merged restart block of the small composables of ChannelComposables, by kind:
 * 1 = KeyHint(key, label).
 */
public final class ComposableRestart extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposableRestart(int changed, int kind, Object first, Object second) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        switch (this.kind) {
            case 1:
                // Mind the order: second is passed as KeyHint's key and first as its label. The
                // flags from the first call are reused with the lowest bit set, passed through
                // updateChangedFlags.
                ChannelComposables.KeyHint((String) this.second, (String) this.first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposableRestart kind " + this.kind);
        }
    }
}
