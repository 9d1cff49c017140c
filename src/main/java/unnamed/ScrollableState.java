/*
 * Declares a scrollable contract: scroll runs a block at a priority as a suspending call, and
 * scrollBy applies one delta.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollableState {
  /**
   * Both direction checks default to true unless an implementation overrides them.
   */
  public default boolean canScrollBackward() {
    return true;
  }

  public default boolean canScrollForward() {
    return true;
  }

  public abstract Object scroll(MutatePriority priority, Function2 block, Continuation continuation);

  public abstract float scrollBy(float delta);

  public abstract boolean isScrollInProgress();
}
