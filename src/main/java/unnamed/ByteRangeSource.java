package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads byte ranges of a remote video file with HTTP Range requests, one request per read, over
 * ChapterParser.sharedClient. length is the size of the whole file in bytes.
 */
public final class ByteRangeSource {
    /**
     * Bytes read when no count is given: enough for the EBML header, the SeekHead and a Chapters
     * element of usual size.
     */
    public static final int DEFAULT_CHUNK = 65536;

    public final String url;
    public final long length;

    public ByteRangeSource(String url, long length) {
        this.url = url;
        this.length = length;
    }

    /**
     * Reads count bytes from position, or DEFAULT_CHUNK bytes (cut at the end of the file) when
     * count is null. Returns null when the range does not lie inside the file, when the request
     * fails or when the server does not answer with that range. Throws EOFException when the
     * server ends the body before the promised bytes.
     */
    public byte[] read(long position, Integer count) throws EOFException {
        long length = this.length;
        if (position < 0 || position >= length) {
            return null;
        }
        long available = length - position;
        int wanted;
        if (count == null) {
            wanted = (int) Math.min(DEFAULT_CHUNK, available);
        } else {
            // A range running past the end of the file is a short read.
            if (count.intValue() <= 0 || count.intValue() > available) {
                return null;
            }
            wanted = count.intValue();
        }
        long last = position + wanted - 1;
        Request request = PlaylistUtils.buildRequest(this.url).newBuilder().header("Range", "bytes=" + position + "-" + last).build();
        try (Response response = ChapterParser.sharedClient.newCall(request).execute()) {
            int code = response.code();
            // 206 must carry the asked range; a plain 200 carries the whole file, which is only of
            // use when reading from its start.
            if (code == 206) {
                String contentRange = response.header("Content-Range");
                if (contentRange == null || !contentRange.startsWith("bytes " + position + "-")) {
                    return null;
                }
            } else if (code != 200 || position != 0) {
                return null;
            }
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            return body.source().readByteArray(wanted);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            return null;
        }
    }
}
