package unnamed;

/**
 * State of the in-app update (UpdateInstaller.getState()): nothing going on, checking, up to date, an
 * update offered, the install permission missing, downloading (with its percentage), installing, or
 * failed. UpdateUi's dialog shows it, UpdateResultReceiver moves it on when the installer reports.
 * The permission case is the Java class NeedsPermission, so the family is sealed here rather than in
 * Kotlin (a Kotlin sealed type cannot have a Java case).
 */
public sealed interface UpdateStatus
        permits UpdateIdle, UpdateChecking, UpToDate, UpdateAvailable, NeedsPermission, UpdateDownloading, UpdateInstalling,
        UpdateFailed {
}
