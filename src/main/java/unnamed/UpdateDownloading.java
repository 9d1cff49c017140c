package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The update's package is being downloaded; percent (0..100) is how much of it arrived. Equal
 * exactly when update and percent are equal.
 */
public final class UpdateDownloading implements UpdateStatus {

    public final AppUpdate update;
    public final int percent;

    public UpdateDownloading(AppUpdate update, int percent) {
        this.update = Objects.requireNonNull(update);
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDownloading)) {
            return false;
        }
        UpdateDownloading other = (UpdateDownloading) obj;
        return Intrinsics.areEqual(update, other.update) && percent == other.percent;
    }

    @Override
    public final int hashCode() {
        return update.hashCode() * 31 + Integer.hashCode(percent);
    }

    @Override
    public final String toString() {
        return "UpdateDownloading(update=" + update + ", percent=" + percent + ")";
    }
}
