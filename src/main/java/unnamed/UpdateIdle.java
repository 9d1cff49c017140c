package unnamed;

/**
 * Nothing going on: no check running and no update offered.
 */
public final class UpdateIdle implements UpdateStatus {

    public static final UpdateIdle INSTANCE = new UpdateIdle();

    private UpdateIdle() {
    }

    @Override
    public final String toString() {
        return "UpdateIdle";
    }
}
