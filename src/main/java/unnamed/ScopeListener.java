/*
 * Ties a coroutine scope to a Compose remembered value: leaving composition (onForgotten) or never
 * entering it (onAbandoned) cancels the scope, while onRemembered does nothing.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeListener implements RememberObserver {
    public final CoroutineScope owner;

    public ScopeListener(CoroutineScope owner) {
        this.owner = owner;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {

        // A new exception is made on each call; cancelling a scope that is already cancelled has
        // no further effect.
        CancellationException cause = new CancellationException();

        CoroutineScopeKt.cancel(this.owner, cause);
    }

    @Override
    public final void onAbandoned() {

        CancellationException cause = new CancellationException();

        CoroutineScopeKt.cancel(this.owner, cause);
    }
}
