/*
 * Declares a single accessor that returns a Kotlin coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DrawableProvider {
    CoroutineContext getDrawable();
}
