/*
 * Callback interface that receives an item together with its integer index.
 */
package unnamed;

public interface ItemConsumer {
    void accept(int index, Object item);
}
