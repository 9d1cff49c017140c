package unnamed;

public interface ScrollableState {
  /**
   * Both defaults report scrolling as possible unless an implementation overrides them.
   */
  public default boolean canScrollBackward() {
    return true;
  }

  public default boolean canScrollForward() {
    return true;
  }

  public abstract Object scroll(ScrollPriority priority, ComposeFunction2 composeFunction2, Continuation continuation);

  public abstract float scrollBy(float x);

  public abstract boolean isScrollInProgress();
}
