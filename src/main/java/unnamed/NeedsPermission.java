package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two instances are equal exactly when their updates are equal, and the hash follows the update to
 * match.
 */
public final class NeedsPermission implements UpdateStatus {

  public final AppUpdate update;

  /**
   * Creates a state for an update that needs permission.
   *
   * @param update the update that needs permission
   */
  public NeedsPermission(AppUpdate update) {
    // A null update is rejected here, so hashCode and toString never see one.
    this.update = Objects.requireNonNull(update);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NeedsPermission)) {
      return false;
    }

    NeedsPermission other = (NeedsPermission) obj;
    return Intrinsics.areEqual(update, other.update);
  }

  @Override
  public final int hashCode() {
    return update.hashCode();
  }

  @Override
  public final String toString() {
    return "NeedsPermission(update=" + update + ")";
  }
}
