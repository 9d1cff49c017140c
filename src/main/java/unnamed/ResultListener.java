/*
 * Single-method callback that accepts one result object of any type.
 */
package unnamed;

public interface ResultListener {
    void accept(Object result);
}
