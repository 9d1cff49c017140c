/*
 * Reassembles Ogg packets from pages read off a MediaInput, using each page's lacing values.
 * readPacket totals runs of lace values with readSegmentLength and appends their bytes to payload
 * until a lace below 255 ends the packet. segmentIndex keeps the position within the current page
 * between calls, and −1 means a new page must be read.
 */
package unnamed;

import java.io.EOFException;

public final class OggPacketReader {
    public int bytesRead;
    public boolean packetIncomplete;
    public final PageHeader header = new PageHeader();
    /**
     * 65025 is 255 × 255, the most data one page's lace values can describe. ensureCapacity grows
     * the buffer for packets that span pages.
     */
    public final PacketBuffer payload = new PacketBuffer(new byte[65025], 0);
    public int segmentIndex = -1;

    /**
     * Sums lace values from startSegment while they equal 255, stopping after the first smaller
     * value or at the page's last segment. bytesRead ends as the number of lace entries used:
     * laces 255, 255, 10 give 520 with bytesRead 3.
     */
    public final int readSegmentLength(int startSegment) {
        int laceValue;
        this.bytesRead = 0;
        int length = 0;
        do {
            int consumed = this.bytesRead;
            if (startSegment + consumed >= this.header.segmentCount) {
                break;
            }
            laceValue = this.header.laceValues[startSegment + consumed];
            length += laceValue;
            this.bytesRead = consumed + 1;
        } while (laceValue == 255);
        return length;
    }

    public final boolean readPacket(MediaInput input) throws MalformedDataException {
        Helpers.checkArgument(input != null);
        boolean complete = this.packetIncomplete;
        PacketBuffer buffer = this.payload;
        // The flag is true after the previous call finished a packet, so the buffer is emptied
        // before reading the next one.
        if (complete) {
            this.packetIncomplete = false;
            buffer.reset(0);
        }
        while (!this.packetIncomplete) {
            int segment = this.segmentIndex;
            PageHeader pageHeader = this.header;
            if (segment < 0) {
                if (!pageHeader.skipToNextPage(input, -1L) || !pageHeader.populate(input, true)) {
                    return false;
                }
                int skipBytes = pageHeader.headerSize;
                // Bit 0 of headerType marks a page that continues a packet. With nothing buffered
                // there is no start to join, so that leftover packet's bytes are skipped along
                // with the header and reading begins at the segment after it.
                if ((pageHeader.headerType & 1) == 1 && buffer.limit == 0) {
                    skipBytes += readSegmentLength(0);
                    segment = this.bytesRead;
                } else {
                    segment = 0;
                }
                try {
                    input.skipFully(skipBytes);
                    this.segmentIndex = segment;
                } catch (EOFException unused) {
                    return false;
                }
            }
            int segmentLength = readSegmentLength(segment);
            int nextSegment = this.segmentIndex + this.bytesRead;
            if (segmentLength > 0) {
                buffer.ensureCapacity(buffer.limit + segmentLength);
                try {
                    input.readFully(buffer.data, buffer.limit, segmentLength);
                    buffer.setLimit(buffer.limit + segmentLength);
                    // The packet ends when the last lace consumed is below 255; a 255 there means
                    // the packet continues on the next page.
                    this.packetIncomplete = pageHeader.laceValues[nextSegment - 1] != 255;
                } catch (EOFException unused) {
                    return false;
                }
            }
            // Reaching segmentCount sets −1, so the next pass reads a new page.
            if (nextSegment == pageHeader.segmentCount) {
                nextSegment = -1;
            }
            this.segmentIndex = nextSegment;
        }
        return true;
    }
}
