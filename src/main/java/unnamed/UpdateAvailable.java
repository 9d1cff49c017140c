package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * A newer version is published and offered (the dialog's "Atualizar agora"). Equal exactly when the
 * updates are equal.
 */
public final class UpdateAvailable implements UpdateStatus {

    public final AppUpdate update;

    public UpdateAvailable(AppUpdate update) {
        this.update = Objects.requireNonNull(update);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAvailable)) {
            return false;
        }
        return Intrinsics.areEqual(update, ((UpdateAvailable) obj).update);
    }

    @Override
    public final int hashCode() {
        return update.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateAvailable(update=" + update + ")";
    }
}
