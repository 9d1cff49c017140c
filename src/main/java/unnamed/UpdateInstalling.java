package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The downloaded package was handed to the PackageInstaller session; the outcome arrives through
 * UpdateResultReceiver. Equal exactly when the updates are equal.
 */
public final class UpdateInstalling implements UpdateStatus {

    public final AppUpdate update;

    public UpdateInstalling(AppUpdate update) {
        this.update = Objects.requireNonNull(update);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInstalling)) {
            return false;
        }
        return Intrinsics.areEqual(update, ((UpdateInstalling) obj).update);
    }

    @Override
    public final int hashCode() {
        return update.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateInstalling(update=" + update + ")";
    }
}
