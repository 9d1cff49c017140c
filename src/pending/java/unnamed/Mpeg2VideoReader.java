/*
 * Splits an MPEG-2 video stream into timed samples. consume passes every byte to trackOutput and
 * scans for start codes. Until the first sequence header is complete, it copies bytes into
 * sequenceHeaderBuffer and then publishes a TrackFormat and frame duration from them; it also
 * gathers user data for userDataReader when one is given. At code 0 or 179 it closes the previous
 * sample with sampleMetadata. init must run first to create trackOutput, setPendingTimeUs supplies
 * the time of the next frame, flush closes the last sample, and reset clears buffers, counters and
 * times but not sequenceHeaderParsed.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
    /**
     * Indexed by the low four bits of header byte 7 minus one, so values 1 to 8 select an entry
     * and any other value leaves the frame duration at 0.
     */
    public static final double[] FRAME_RATES = {
            23.976023976023978,
            24.0,
            25.0,
            29.97002997002997,
            30.0,
            50.0,
            59.94005994005994,
            60.0
    };
    public final Registry userDataReader;
    /**
     * Carries start-code scanning state between calls to NalUtil.findStartCode.
     */
    public final boolean[] startCodeFlags;
    public final NalUnitBuffer sequenceHeaderBuffer;
    public final UserDataBuffer userDataBuffer;
    public final PacketBuffer userDataArray;
    public String trackId;
    public SampleOutput trackOutput;
    /**
     * Total bytes passed to consume since the last reset; sample positions and sizes are measured
     * against it.
     */
    public long bytesRead;
    public boolean frameStarted;
    public boolean sequenceHeaderParsed;
    public long frameDurationUs;
    public long currentTimeUs;
    /**
     * The value of bytesRead at the start code that opened the current sample.
     */
    public long lastPictureStartPos;
    /**
     * Time given by setPendingTimeUs, used for the next frame that opens and then cleared.
     * -9223372036854775807 marks it unset, as it does for currentTimeUs.
     */
    public long pendingTimeUs;
    /**
     * True when the last boundary start code seen was code 0 rather than 179.
     */
    public boolean lastWasPictureStart;
    /**
     * Set by start code 184 and cleared whenever a frame opens; it becomes flag 1 in the closed
     * sample's metadata.
     */
    public boolean gopHeaderSeen;

    public Mpeg2VideoReader(Registry userDataReader) {
        this.userDataReader = userDataReader;
        this.startCodeFlags = new boolean[4];
        NalUnitBuffer nalUnitBuffer = new NalUnitBuffer();
        nalUnitBuffer.buffer = new byte[128];
        this.sequenceHeaderBuffer = nalUnitBuffer;
        // User data is gathered only when a reader is supplied; UserDataBuffer(178) is started at
        // code 178.
        if (userDataReader != null) {
            this.userDataBuffer = new UserDataBuffer(178);
            this.userDataArray = new PacketBuffer();
        } else {
            this.userDataBuffer = null;
            this.userDataArray = null;
        }
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void reset() {
        NalUtil.clear(this.startCodeFlags);
        NalUnitBuffer it = this.sequenceHeaderBuffer;
        it.active = false;
        it.position = 0;
        it.dataOffset = 0;
        UserDataBuffer userDataBuffer = this.userDataBuffer;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        this.bytesRead = 0L;
        this.frameStarted = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(PacketBuffer data) {
        double multiplier;
        Checks.checkNotNull(this.trackOutput);
        int offset = data.position;
        int limit = data.limit;
        byte[] b = data.data;
        // The whole chunk is written to the output up front; sample boundaries are reported
        // afterwards through sampleMetadata, using positions derived from bytesRead.
        this.bytesRead = this.bytesRead + ((long) data.bytesLeft());
        this.trackOutput.sampleData(data, data.bytesLeft(), 0);
        int offset2 = offset;
        while (true) {
            int startCodeOffset = NalUtil.findStartCode(b, offset2, limit, this.startCodeFlags);
            NalUnitBuffer nalUnitBuffer = this.sequenceHeaderBuffer;
            UserDataBuffer userDataBuffer = this.userDataBuffer;
            // A result equal to limit means no start code remains in the chunk, and the else
            // branch stores the tail.
            if (startCodeOffset != limit) {
                byte[] bArr = data.data;
                // The code byte follows the three-byte prefix at startCodeOffset.
                int unsignedByteStartCode = (bArr[startCodeOffset + 3] & 255);
                // A negative distance means the start code began in an earlier chunk, so its first
                // bytes already sit in the buffers.
                int startCodeLength = startCodeOffset - offset2;
                if (!this.sequenceHeaderParsed) {
                    if (startCodeLength > 0) {
                        nalUnitBuffer.append(b, offset2, startCodeOffset);
                    }
                    // Bytes of the start code that were already added to the buffer
                    int bytesAlreadyPassed = startCodeLength < 0 ? -startCodeLength : 0;
                    if (nalUnitBuffer.active) {
                        int length2 = nalUnitBuffer.position - bytesAlreadyPassed;
                        nalUnitBuffer.position = length2;
                        // If the next code after the header is 181 and no extension is recorded
                        // yet, dataOffset marks where it begins and collection goes on. Any other
                        // code completes the header.
                        if (nalUnitBuffer.dataOffset == 0 && unsignedByteStartCode == 181) {
                            nalUnitBuffer.dataOffset = length2;
                            nalUnitBuffer.append(NalUnitBuffer.NAL_PREFIX, 0, 3);
                        } else {
                            nalUnitBuffer.active = false;
                            String str = this.trackId;
                            byte[] header = Arrays.copyOf(nalUnitBuffer.buffer, nalUnitBuffer.position);
                            // Width and height take 12 bits each across header bytes 4 to 6; e.g.
                            // bytes 0x2D 0x01 0xE0 give width 0x2D0 = 720 and height 0x1E0 = 480.
                            int width = ((header[4] & 255) << 4) | ((header[5] & 240) >> 4);
                            int height = ((header[5] & 15) << 8) | (header[6] & 255);
                            int aspectRatio = (header[7] & 240) >> 4;
                            float pixelWidthHeightRatio = 1.0f;
                            // Codes 2, 3 and 4 multiply the ratios 4/3, 16/9 and 121/100 by height
                            // over width; e.g. code 2 at 720x480 gives 1920/2160, about 0.889.
                            // Other codes keep 1.0.
                            if (aspectRatio != 2) {
                                if (aspectRatio != 3) {
                                    if (aspectRatio == 4) {
                                        pixelWidthHeightRatio = (float) (height * 121) / (width * 100);
                                    }
                                } else {
                                    pixelWidthHeightRatio = (float) (height * 16) / (width * 9);
                                }
                            } else {
                                pixelWidthHeightRatio = (float) (height * 4) / (width * 3);
                            }
                            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                            formatBuilder.id = str;
                            formatBuilder.sampleMimeType = MimeTypeUtil.fromString("video/mpeg2");
                            formatBuilder.width = width;
                            formatBuilder.height = height;
                            formatBuilder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                            formatBuilder.initializationData = Collections.singletonList(header);
                            TrackFormat sequenceHeaderFormat = new TrackFormat(formatBuilder);
                            int frameRateIndex = (header[7] & 15) - 1;
                            long frameDurationUs = 0L;
                            if (frameRateIndex >= 0) {
                                double[] dArr = FRAME_RATES;
                                if (frameRateIndex < dArr.length) {
                                    double d = dArr[frameRateIndex];
                                    // The byte 9 past dataOffset scales the rate by (n + 1) / (d +
                                    // 1), taken from its two-bit and five-bit fields. For example,
                                    // index 3 (29.97) with n 1 and d 0 doubles to 59.94, a
                                    // duration of 16,683 µs.
                                    byte b2 = header[nalUnitBuffer.dataOffset + 9];
                                    int rateNumerator = (b2 & 96) >> 5;
                                    int rateDenominator = b2 & 31;
                                    if (rateNumerator != rateDenominator) {
                                        double multiplier2 = rateNumerator + 1.0d;
                                        multiplier = multiplier2 / (rateDenominator + 1);
                                    } else {
                                        multiplier = 1.0d;
                                    }
                                    d *= multiplier;
                                    frameDurationUs = (long) (1000000.0d / d);
                                }
                            }
                            Pair headerInfo = Pair.create(sequenceHeaderFormat, Long.valueOf(frameDurationUs));
                            this.trackOutput.format((TrackFormat) headerInfo.first);
                            this.frameDurationUs = ((Long) headerInfo.second).longValue();
                            this.sequenceHeaderParsed = true;
                        }
                    } else if (unsignedByteStartCode == 179) {
                        nalUnitBuffer.active = true;
                        nalUnitBuffer.append(NalUnitBuffer.NAL_PREFIX, 0, 3);
                    } else {
                        nalUnitBuffer.append(NalUnitBuffer.NAL_PREFIX, 0, 3);
                    }
                }
                if (userDataBuffer != null) {
                    int bytesAlreadyPassed;
                    // bytesAlreadyPassed tells isComplete how many bytes of the current start code
                    // were already appended in an earlier chunk.
                    if (startCodeLength > 0) {
                        userDataBuffer.append(b, offset2, startCodeOffset);
                        bytesAlreadyPassed = 0;
                    } else {
                        bytesAlreadyPassed = -startCodeLength;
                    }
                    if (userDataBuffer.isComplete(bytesAlreadyPassed)) {
                        int length = NalUtil.unescapedLength((byte[]) userDataBuffer.data, userDataBuffer.length);
                        int runtimeVersion = RuntimeInfo.version;
                        byte[] userData = (byte[]) userDataBuffer.data;
                        PacketBuffer temData = this.userDataArray;
                        temData.setData(userData, length);
                        // The unescaped payload is handed to userDataReader with the time of the
                        // current frame.
                        this.userDataReader.consume(this.currentTimeUs, temData);
                    }
                    // A new user data unit opens only at code 178, and only when the byte just
                    // before the code byte is 1.
                    if (unsignedByteStartCode == 178 && data.data[startCodeOffset + 2] == 1) {
                        userDataBuffer.start(unsignedByteStartCode);
                    }
                }
                if (!(unsignedByteStartCode == 0 || unsignedByteStartCode == 179)) {
                    if (unsignedByteStartCode == 184) {
                        this.gopHeaderSeen = true;
                    }
                } else {
                    // Counts bytes from the start code to the chunk end; they are already written
                    // to the output, so the closed sample ends that far before bytesRead.
                    int picBytesRemaining = limit - startCodeOffset;
                    if (this.lastWasPictureStart && this.sequenceHeaderParsed) {
                        long currentTimeUs = this.currentTimeUs;
                        if (currentTimeUs != -9223372036854775807L) {
                            int flags = this.gopHeaderSeen ? 1 : 0;
                            // For example, bytesRead 5,000, lastPictureStartPos 1,000 and 300
                            // bytes remaining give a 3,700-byte sample.
                            int size = ((int) (bytesRead - lastPictureStartPos)) - picBytesRemaining;
                            trackOutput.sampleMetadata(currentTimeUs, flags, size, picBytesRemaining, null);
                        }
                    }
                    // A frame opens on the first boundary after reset or on any boundary after a
                    // picture. A picture right after code 179 therefore stays in the sample that
                    // the sequence header opened.
                    if (!this.frameStarted || this.lastWasPictureStart) {
                        this.lastPictureStartPos = this.bytesRead - ((long) picBytesRemaining);
                        long timeUs;
                        long pendingTimeUs = this.pendingTimeUs;
                        if (pendingTimeUs != -9223372036854775807L) {
                            timeUs = pendingTimeUs;
                        } else {
                            long currentTimeUs2 = this.currentTimeUs;
                            if (currentTimeUs2 != -9223372036854775807L) {
                                // Without a pending time, frames advance by frameDurationUs, e.g.
                                // 40,000 plus 40,000 gives 80,000; with no current time either,
                                // the frame stays untimed.
                                timeUs = currentTimeUs2 + this.frameDurationUs;
                            } else {
                                timeUs = -9223372036854775807L;
                            }
                        }
                        this.currentTimeUs = timeUs;
                        this.gopHeaderSeen = false;
                        this.pendingTimeUs = -9223372036854775807L;
                        this.frameStarted = true;
                    }
                    this.lastWasPictureStart = unsignedByteStartCode == 0;
                }
                // Scanning resumes just after the three-byte prefix.
                offset2 = startCodeOffset + 3;
            } else {
                // Bytes after the last start code are kept, so a unit split across chunks is
                // completed on the next call.
                if (!sequenceHeaderParsed) {
                    nalUnitBuffer.append(b, offset2, limit);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.append(b, offset2, limit);
                    return;
                }
                return;
            }
        }
    }

    /**
     * When residual is set, closes the open sample as all bytes from lastPictureStartPos to
     * bytesRead, at currentTimeUs.
     */
    @Override
    public final void flush(boolean residual) {
        Checks.checkNotNull(this.trackOutput);
        if (residual) {
            int flags = this.gopHeaderSeen ? 1 : 0;
            int size = (int) (this.bytesRead - this.lastPictureStartPos);
            this.trackOutput.sampleMetadata(this.currentTimeUs, flags, size, 0, null);
        }
    }

    /**
     * Only initialPosition is used; it becomes the time of the next frame that opens.
     */
    @Override
    public final void setPendingTimeUs(long initialPosition, int pesPayloadOffset) {
        this.pendingTimeUs = initialPosition;
    }

    /**
     * Takes the track ID from formatId after the first commit and the output track of type 2 from
     * trackId after the second. userDataReader is initialized with the same outputs.
     */
    @Override
    public final void init(TrackOutputFactory extractorOutput, TrackIdSource idGenerator) {
        idGenerator.clear();
        idGenerator.commit();
        this.trackId = idGenerator.formatId;
        idGenerator.commit();
        this.trackOutput = extractorOutput.track(idGenerator.trackId, 2);
        Registry registry = this.userDataReader;
        if (registry != null) {
            registry.init(extractorOutput, idGenerator);
        }
    }
}
