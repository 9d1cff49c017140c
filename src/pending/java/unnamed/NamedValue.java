package unnamed;

public final class NamedValue {

    public final String name;
    public final ValueSpec value;

    public NamedValue(String name, ValueSpec value) {
        // getClass() makes a null name throw NullPointerException at construction.
        name.getClass();
        this.name = name;
        this.value = value;
    }
}
