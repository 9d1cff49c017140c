package unnamed;

/**
 * Yields two view holders for the same index, one from bindFirst and one from bindSecond.
 */
public interface IndexedBinder extends ViewHolderBase {
    ViewHolderBase bindFirst(int i);

    ViewHolderBase bindSecond(int i);
}
