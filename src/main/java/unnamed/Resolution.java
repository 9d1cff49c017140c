package unnamed;

/**
 * Picture quality read from a channel name, best first. rank grows with the quality; a name that
 * names none ranks lowest.
 */
public enum Resolution {
    UHD(4),
    FHD(3),
    HD(2),
    SD(1),
    UNKNOWN(0);

    public final int rank;

    Resolution(int rank) {
        this.rank = rank;
    }
}
