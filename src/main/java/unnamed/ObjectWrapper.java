/*
 * Serializable mutable holder whose string form is its value's string, or "null" when the value is
 * unset.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectWrapper implements Serializable {
    public Object value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
