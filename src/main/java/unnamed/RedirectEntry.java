package unnamed;

/**
 * A destination that RedirectProber found behind a stream address, and when it was found
 * (SystemClock.elapsedRealtime, ms). RedirectProber.redirectCache keeps them by address; an entry
 * older than 6 hours is not used.
 */
public final class RedirectEntry {
    public final String destination;
    public final long timestamp;

    public RedirectEntry(String destination, long timestamp) {
        this.destination = destination;
        this.timestamp = timestamp;
    }
}
