package unnamed;

/**
 * Header of one EBML (Matroska) element: its ID, the offset where its data starts, and the size
 * of the data, or null when the file marks the size as unknown.
 */
public final class EbmlElement {
    public final long id;
    public final int dataStart;
    public final Long size;

    public EbmlElement(long id, int dataStart, Long size) {
        this.id = id;
        this.dataStart = dataStart;
        this.size = size;
    }

    /**
     * Offset just past the element's data, when the size is known and the data ends at or before
     * limit; otherwise null. For example, data at 10 of size 5 gives 15 for a limit of 15 and null
     * for a limit of 14.
     */
    public Integer resolveSize(int limit) {
        Long size = this.size;
        if (size == null) {
            return null;
        }
        // A size has at most 56 bits, so the sum cannot overflow.
        long dataEnd = this.dataStart + size.longValue();
        if (dataEnd > limit) {
            return null;
        }
        return Integer.valueOf((int) dataEnd);
    }
}
