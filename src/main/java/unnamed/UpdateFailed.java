package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checking, downloading or installing did not work out. message is the text the dialog shows; update
 * is the update to retry, or null when there is nothing to retry (a failed check). Equal exactly when
 * message and update are equal.
 */
public final class UpdateFailed implements UpdateStatus {

    public final String message;
    public final AppUpdate update;

    public UpdateFailed(String message, AppUpdate update) {
        this.message = Objects.requireNonNull(message);
        this.update = update;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFailed)) {
            return false;
        }
        UpdateFailed other = (UpdateFailed) obj;
        return Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(update, other.update);
    }

    @Override
    public final int hashCode() {
        return message.hashCode() * 31 + (update == null ? 0 : update.hashCode());
    }

    @Override
    public final String toString() {
        return "UpdateFailed(message=" + message + ", update=" + update + ")";
    }
}
