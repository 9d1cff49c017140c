package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.Ac3Reader;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.InterruptedIOException;
import java.io.IOException;

public final class AudioStreamExtractor implements Extractor {
    public boolean started;
    public final Ac3Reader reader = new Ac3Reader("audio/ac3");
    public final ParsableByteArray scratch = new ParsableByteArray(2786);

    public final void release() {
    }

    /**
     * Each pass peeks a 10-byte header. When it matches, the tag body is skipped and i accumulates
     * the total: a tag of size 1000 adds 1010.
     */
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        ParsableByteArray scratchBuffer = new ParsableByteArray(10);
        int i = 0;
        while (true) {
            byte[] bArr = scratchBuffer.getData();
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
            defaultExtractorInput.peekFully(bArr, 0, 10, false);
            scratchBuffer.setPosition(0);
            if (scratchBuffer.readUnsignedInt24() != 4801587) {
                // No further ID3 header: look for four consecutive sync frames after it.
                defaultExtractorInput.resetPeekPosition();
                defaultExtractorInput.advancePeekPosition(i, false);
                int i3 = 0;
                // i2 is the candidate start and i3 counts consecutive frames found. A miss resets
                // i3 and shifts the start one byte. After 8192 shifts past the tags, sniffing
                // fails.
                int i2 = i;
                while (true) {
                    defaultExtractorInput.peekFully(scratchBuffer.getData(), 0, 6, false);
                    scratchBuffer.setPosition(0);
                    if (scratchBuffer.readUnsignedShort() != 2935) {
                        defaultExtractorInput.resetPeekPosition();
                        i2++;
                        if (i2 - i < 8192) {
                            defaultExtractorInput.advancePeekPosition(i2, false);
                            i3 = 0;
                            continue;
                        }
                    } else {
                        i3++;
                        if (i3 >= 4) {
                            return true;
                        }
                        byte[] bArr2 = scratchBuffer.getData();
                        int adtsFrameLength;
                        // Two header layouts are handled. In the first, bytes 0x01 and 0x7F at
                        // indices 2 and 3 give (383 + 1) * 2 = 768 bytes. The other uses a lookup
                        // on two bit fields of byte 4, and -1 ends sniffing.
                        if (bArr2.length < 6) {
                            adtsFrameLength = -1;
                        } else if ((bArr2[5] & 248) >> 3 > 10) {
                            adtsFrameLength = (((bArr2[2] & 7) << 8 | bArr2[3] & 255) + 1) * 2;
                        } else {
                            byte b = bArr2[4];
                            adtsFrameLength = Ac3Util.parseAc3SyncframeSize(bArr2);
                        }
                        if (adtsFrameLength != -1) {
                            // The 6 header bytes were already peeked, so only the rest of the
                            // frame is skipped.
                            defaultExtractorInput.advancePeekPosition(adtsFrameLength - 6, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratchBuffer.skipBytes(3);
            int readSynchSafeInt = scratchBuffer.readSynchSafeInt();
            i += readSynchSafeInt + 10;
            defaultExtractorInput.advancePeekPosition(readSynchSafeInt, false);
        }
    }

    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        ParsableByteArray scratchBuffer = this.scratch;
        // Returns -1 only at end of input. Each call feeds at most one 2786-byte chunk.
        int read = extractorInput.read(scratchBuffer.getData(), 0, 2786);
        if (read == -1) {
            return -1;
        }
        scratchBuffer.setPosition(0);
        scratchBuffer.setLimit(read);
        Ac3Reader audioReader = this.reader;
        // The first chunk after construction or a seek restarts the reader's clock at zero.
        if (!this.started) {
            audioReader.packetStarted(0L, 4);
            this.started = true;
        }
        audioReader.consume(scratchBuffer);
        return 0;
    }

    /**
     * Both positions are ignored. Every seek just clears the reader and re-arms the clock reset.
     */
    public final void seek(long j, long j2) {
        this.started = false;
        this.reader.seek();
    }

    /**
     * A new track ID generator is created each time tracks are built, and the output is marked
     * unseekable.
     */
    public final void init(ExtractorOutput extractorOutput) {
        TsPayloadReader.TrackIdGenerator trackIdGenerator = new TsPayloadReader.TrackIdGenerator(0, 1);
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }
}
