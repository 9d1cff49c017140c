/*
 * Sniffs an input for a run of sync frames, then streams it in chunks of up to 2786 bytes to an
 * AudioReader. b first passes over leading tagged headers. It then needs four back-to-back frames
 * starting within 8192 bytes after those headers. l builds the reader's tracks and registers an
 * unseekable seek map. d feeds each chunk, zeroing the reader's timestamp on the first chunk after
 * construction or after e.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class AudioStreamExtractor implements ni0 {
    public boolean started;
    public final AudioReader reader = new AudioReader();
    public final ScratchBuffer scratch = new ScratchBuffer(2786);

    public final void a() {
    }

    public final boolean b(oi0 extractorInput) {
        ScratchBuffer scratchBuffer = new ScratchBuffer(10);
        int i = 0;
        while (true) {
            byte[] bArr = scratchBuffer.data;
            c20 defaultExtractorInput = (c20) extractorInput;
            defaultExtractorInput.A(bArr, 0, 10, false);
            scratchBuffer.setPosition(0);
            // Each matching 10-byte header is passed over by its synch-safe size, and i counts all
            // bytes skipped so far. For example, a size of 1000 makes i grow by 1010.
            if (scratchBuffer.readUnsignedInt24() != 4801587) {
                // No further ID3 header: look for four consecutive sync frames after it.
                defaultExtractorInput.o = 0;
                defaultExtractorInput.y(i, false);
                int i3 = 0;
                int i2 = i;
                while (true) {
                    defaultExtractorInput.A(scratchBuffer.data, 0, 6, false);
                    scratchBuffer.setPosition(0);
                    // On a miss, the candidate start moves on one byte and the frame count resets.
                    // The scan gives up once the candidate is 8192 bytes past i.
                    if (scratchBuffer.readAdtsSyncWord() != 2935) {
                        defaultExtractorInput.o = 0;
                        i2++;
                        if (i2 - i < 8192) {
                            defaultExtractorInput.y(i2, false);
                            i3 = 0;
                            continue;
                        }
                    } else {
                        // Four consecutive sync words confirm the format, each found one computed
                        // frame length after the previous one.
                        i3++;
                        if (i3 >= 4) {
                            return true;
                        }
                        byte[] bArr2 = scratchBuffer.data;
                        int adtsFrameLength;
                        if (bArr2.length < 6) {
                            adtsFrameLength = -1;
                        } else if ((bArr2[5] & 248) >> 3 > 10) {
                            adtsFrameLength = (((bArr2[2] & 7) << 8 | bArr2[3] & 255) + 1) * 2;
                        } else {
                            byte b = bArr2[4];
                            adtsFrameLength = EqualityUtil.adtsFrequency((b & 192) >> 6, b & 63);
                        }
                        if (adtsFrameLength != -1) {
                            // Six header bytes were already read, so only the remainder is passed
                            // on: 514 - 6 = 508 in the example.
                            defaultExtractorInput.y(adtsFrameLength - 6, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratchBuffer.skipBytes(3);
            int readSynchSafeInt = scratchBuffer.readSynchSafeInt();
            i += readSynchSafeInt + 10;
            defaultExtractorInput.y(readSynchSafeInt, false);
        }
    }

    public final int d(oi0 extractorInput, o8 positionHolder) throws InterruptedIOException, g00, ExtractorException {
        ScratchBuffer scratchBuffer = this.scratch;
        int read = extractorInput.read(scratchBuffer.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        scratchBuffer.setPosition(0);
        // The limit confines consume to the bytes actually read, which may be fewer than 2786.
        scratchBuffer.setLimit(read);
        AudioReader audioReader = this.reader;
        if (!this.started) {
            audioReader.timeUs = 0L;
            this.started = true;
        }
        audioReader.consume(scratchBuffer);
        return 0;
    }

    public final void e(long j, long j2) {
        this.started = false;
        this.reader.reset();
    }

    public final void l(pi0 extractorOutput) {
        rt2 trackIdGenerator = new rt2(0, 1);
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.e();
        extractorOutput.r(new UnseekableSeekMap(-9223372036854775807L));
    }
}
