/*
 * Immutable name and value pair; name.getClass() rejects a null name, while value may be null.
 */
package unnamed;

public final class NamedValue {

    public final String name;
    public final Object value;

    public NamedValue(String name, Object value) {
        name.getClass();
        this.name = name;
        this.value = value;
    }
}
