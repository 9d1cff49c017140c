/*
 * Declares a get/set pair for one untyped state object.
 */
package unnamed;

public interface StateHolder {
    void setState(Object state);

    Object getState();
}
