package unnamed;

/**
 * The check found no version newer than the installed one.
 */
public final class UpToDate implements UpdateStatus {

    public static final UpToDate INSTANCE = new UpToDate();

    private UpToDate() {
    }

    @Override
    public final String toString() {
        return "UpToDate";
    }
}
