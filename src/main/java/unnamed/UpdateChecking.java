package unnamed;

/**
 * A check of the update server is running.
 */
public final class UpdateChecking implements UpdateStatus {

    public static final UpdateChecking INSTANCE = new UpdateChecking();

    private UpdateChecking() {
    }

    @Override
    public final String toString() {
        return "UpdateChecking";
    }
}
