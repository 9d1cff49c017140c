/*
 * Provides networking and parsing helpers for a playlist server. A shared OkHttp client has fixed
 * timeouts and follows redirects. Other helpers build player_api.php URLs with credentials as
 * query parameters, stream a download into a side file before moving it into place, read JSON
 * scalars as strings, normalize server URLs, and parse M3U text. downloadToFile builds its request
 * with buildRequest, which adds a fixed User-Agent header. parseM3u appends ChannelEntry objects
 * to a list the caller supplies, carrying tag state from the lines before each stream URL.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.sequences.Sequence;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.io.NoSuchFileException;
import kotlin.io.FileSystemException;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;
import kotlin.Unit;
import java.util.concurrent.TimeUnit;

public abstract class PlaylistUtils {

    /**
     * downloadToFile uses this client directly, and ValueFactory derives clients from it with
     * newBuilder, keeping its settings except the timeouts they override.
     */
    public static final OkHttpClient httpClient;

    /**
     * Captures name="value" pairs such as tvg-logo="x.png". Names may contain word characters and
     * hyphens, and values cannot contain a double quote.
     */
    public static final Regex attributePattern;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        httpClient = new OkHttpClient(builder);
        attributePattern = new Regex("([\\w-]+)=\"([^\"]*)\"");
    }


    public static final String buildPlayerApiUrl(String serverUrl, String username, String password, String action) {
        String apiUrl = serverUrl.concat("/player_api.php");
        HttpUrl.Builder builder = HttpUrl.get(apiUrl).newBuilder();
        builder.addQueryParameter("username", username);
        builder.addQueryParameter("password", password);
        if (action != null) {
            builder.addQueryParameter("action", action);
        }
        return builder.build().toString();
    }

    /**
     * The body is written to a sibling file named with ".baixando" appended, so the destination
     * changes only after the whole body has been read. onProgress receives the bytes written and
     * the Content-Length, which OkHttp reports as -1 when the server sent none. The continuation
     * is used only to check for cancellation.
     */
    public static final void downloadToFile(String url, File file, Function2<Long, Long, Unit> onProgress, Continuation continuation) throws IOException, ServerException {
        File tempFile = new File(file.getParentFile(), file.getName() + ".baixando");
        Request request = buildRequest(url);
        OkHttpClient client = PlaylistUtils.httpClient;
        // execute blocks the calling thread, and cancellation is checked only between reads, not
        // while connecting.
        Response response = client.newCall(request).execute();
        int status = response.code();
        try {
            // Status 401 and 403 are checked before the general success check so that rejected
            // credentials get their own message.
            if (status == 401 || status == 403) {
                throw new ServerException("Usu\u00e1rio ou senha incorretos.");
            }
            if (!response.isSuccessful()) {
                throw new ServerException("O servidor n\u00e3o respondeu como esperado (erro " + status + ").");
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new ServerException("O servidor n\u00e3o enviou nada.");
            }
            long contentLength = body.contentLength();
            InputStream input = body.source().inputStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[65536];
                    long written = 0L;
                    long lastReported = 0L;
                    while (true) {
                        // ensureActive throws CancellationException once the coroutine's job is
                        // cancelled. This stops the loop between reads and leaves the partial
                        // temporary file in place.
                        JobKt.ensureActive(continuation.getContext());
                        int read = input.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        written += (long) read;
                        // report progress roughly every 256 KiB
                        if (written - lastReported > 262144L) {
                            // The threshold is strict. With full 64 KiB reads, 4 reads total
                            // exactly 262144 bytes and do not report, so the first report comes at
                            // 327680 bytes and the next at 655360.
                            onProgress.invoke(new Long(written), new Long(contentLength));
                            lastReported = written;
                        }
                    }
                    // This final report always runs, so the caller sees the total even for bodies
                    // below the threshold or empty ones.
                    onProgress.invoke(new Long(written), new Long(contentLength));
                } catch (Throwable t) {
                    // closeFinally closes the stream and attaches any close failure to t as a
                    // suppressed exception before t is rethrown.
                    CloseableKt.closeFinally(fileOutputStream, t);
                    throw t;
                }
                fileOutputStream.close();
            } catch (Throwable t) {
                CloseableKt.closeFinally(input, t);
                throw t;
            }
            input.close();
        } catch (Throwable t) {
            CloseableKt.closeFinally(response, t);
            throw t;
        }
        response.close();
        if (!tempFile.renameTo(file)) {
            // rename failed: copy the temporary file over the destination instead
            if (!tempFile.exists()) {
                throw new NoSuchFileException(tempFile, null, "The source file doesn't exist.");
            }
            // An existing destination is deleted first. If that delete fails, the downloaded data
            // remains only in the temporary file.
            if (file.exists() && !file.delete()) {
                throw new FileAlreadyExistsException(tempFile, file, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (!tempFile.isDirectory()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileInputStream copyInput = new FileInputStream(tempFile);
                try {
                    FileOutputStream copyOutput = new FileOutputStream(file);
                    try {
                        ByteStreamsKt.copyTo(copyInput, copyOutput, 8192);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(copyOutput, t);
                        throw t;
                    }
                    copyOutput.close();
                } catch (Throwable t) {
                    CloseableKt.closeFinally(copyInput, t);
                    throw t;
                }
                copyInput.close();
            } else if (!file.mkdirs()) {
                throw new FileSystemException(tempFile, file, "Failed to create target directory.");
            }
            // The delete result is ignored. A leftover temporary file is truncated by the next
            // download to the same destination, because FileOutputStream opens it fresh.
            tempFile.delete();
        }
    }

    /**
     * Consumes exactly one JSON value whatever its type, so the reader stays positioned for the
     * next one. Numbers come back in their textual form and booleans as "true" or "false". null,
     * arrays and objects give null.
     */
    public static final String readNullableString(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        if (token == null) {
            jsonReader.skipValue();
            return null;
        }
        switch (token) {
            case NULL:
                jsonReader.nextNull();
                return null;
            case STRING:
            case NUMBER:
                return jsonReader.nextString();
            case BOOLEAN:
                return String.valueOf(jsonReader.nextBoolean());
            default:
                jsonReader.skipValue();
                return null;
        }
    }

    public static final String normalizeServerUrl(String url) {
        String trimmed = StringsKt.trimEnd(StringsKt.trim(url).toString(), '/');
        if (StringsKt.startsWith(trimmed, "http://", true)) {
            return trimmed;
        }
        if (StringsKt.startsWith(trimmed, "https://", true)) {
            return trimmed;
        }
        return "http://".concat(trimmed);
    }

    /**
     * Tags (#EXTINF, #EXTGRP, #EXTVLCOPT) accumulate until a line that is neither empty nor a
     * comment, which is taken as the stream URL. After that URL, continue entries restarts the
     * outer loop, which resets all four tag variables. The method returns when the lines run out,
     * so tags after the last URL are dropped.
     */
    public static final void parseM3u(Sequence lines, ArrayList channels) {
        Iterator lineIterator = lines.iterator();
        entries:
        while (true) {
            // per-entry state, reset after each stream line
            String extInf = null;
            String userAgent = null;
            String group = null;
            String referer = null;
            while (lineIterator.hasNext()) {
                // The byte order mark is stripped after trimming on every line, not only the
                // first.
                String line = StringsKt.removePrefix(StringsKt.trim((String) lineIterator.next()).toString(), "\ufeff");
                if (line.length() == 0) {
                    continue;
                }
                // A later #EXTINF before the same URL replaces the earlier one.
                if (StringsKt.startsWith(line, "#EXTINF", true)) {
                    extInf = line;
                    continue;
                }
                if (StringsKt.startsWith(line, "#EXTGRP:", true)) {
                    // "#EXTGRP: News" gives "News", and an empty group becomes null.
                    group = StringsKt.trim(StringsKt.substringAfter(line, ':', line)).toString();
                    if (group.length() == 0) {
                        group = null;
                    }
                    continue;
                }
                if (StringsKt.startsWith(line, "#EXTVLCOPT:", true)) {
                    String option = StringsKt.substringAfter(line, ':', line);
                    // "#EXTVLCOPT:http-user-agent=Foo" gives key "http-user-agent" and value
                    // "Foo". An empty value resets the field to null, and other keys are ignored.
                    String value = StringsKt.trim(StringsKt.substringAfter(option, '=', "")).toString();
                    if (value.length() == 0) {
                        value = null;
                    }
                    String key = StringsKt.trim(StringsKt.substringBefore(option, '=', option)).toString().toLowerCase(Locale.ROOT);
                    if (key.equals("http-user-agent")) {
                        userAgent = value;
                    } else if (key.equals("http-referrer") || key.equals("http-referer")) {
                        referer = value;
                    }
                    continue;
                }
                // Every other line starting with # is skipped, including #EXTM3U.
                if (StringsKt.startsWith(line, "#", false)) {
                    continue;
                }
                if (StringsKt.contains(line, '|', false)) {
                    // "url|key=value&key=value" carries request headers after the pipe
                    String streamUrl = StringsKt.substringBefore(line, '|', line);
                    for (String param : (List<String>) StringsKt.split(StringsKt.substringAfter(line, '|', line), new char[]{'&'}, false, 0)) {
                        String name = StringsKt.trim(StringsKt.substringBefore(param, '=', param)).toString().toLowerCase(Locale.ROOT);
                        String value = StringsKt.trim(StringsKt.substringAfter(param, '=', "")).toString();
                        if (name.equals("user-agent") && value.length() > 0) {
                            userAgent = value;
                        }
                        if ((name.equals("referer") || name.equals("referrer")) && value.length() > 0) {
                            referer = value;
                        }
                    }
                    line = streamUrl;
                }
                // URLs containing /movie/ or /series/ in any letter case add no channel but still
                // end the entry and reset its state.
                if (!StringsKt.contains(line, "/movie/", true) && !StringsKt.contains(line, "/series/", true)) {
                    String info = extInf == null ? "" : extInf;
                    Regex pattern = attributePattern;
                    if (info.length() < 0) {
                        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + info.length());
                    }
                    Sequence matches = pattern.findAll(info, 0);
                    LinkedHashMap attributes = new LinkedHashMap();
                    Iterator matchIterator = matches.iterator();
                    while (matchIterator.hasNext()) {
                        MatchResult match = (MatchResult) matchIterator.next();
                        String attributeName = ((String) match.getGroupValues().get(1)).toLowerCase(Locale.ROOT);
                        // Names are lowercased so that TVG-LOGO matches tvg-logo. For a duplicate
                        // name, the last value wins.
                        attributes.put(attributeName, match.getGroupValues().get(2));
                    }
                    // the title follows the last comma outside quotes
                    int lastComma = -1;
                    int quoted = 0;
                    for (int index = 0; index < info.length(); index++) {
                        char c = info.charAt(index);
                        if (c == '"') {
                            // Each quote toggles the quoted state, so commas inside values are
                            // ignored. For '#EXTINF:-1 group-title="A, B",News', the last unquoted
                            // comma is the one before News, so the title is "News".
                            quoted ^= 1;
                        } else if (c == ',' && quoted == 0) {
                            lastComma = index;
                        }
                    }
                    String title;
                    if (lastComma >= 0) {
                        title = StringsKt.trim(info.substring(lastComma + 1)).toString();
                    } else {
                        title = "";
                    }
                    // The title falls back first to tvg-name, then to "Canal N", where N is the
                    // list size plus one. A list that already holds two entries gives "Canal 3",
                    // counting entries the caller put there.
                    if (title.length() == 0) {
                        String tvgName = (String) attributes.get("tvg-name");
                        title = tvgName == null ? "" : tvgName;
                    }
                    if (StringsKt.isBlank(title)) {
                        title = "Canal " + (channels.size() + 1);
                    }
                    String logo = (String) attributes.get("tvg-logo");
                    if (logo == null || StringsKt.isBlank(logo)) {
                        logo = null;
                    }
                    // The group-title attribute wins over #EXTGRP. A blank group-title falls back
                    // to the #EXTGRP value.
                    String groupTitle = (String) attributes.get("group-title");
                    if (groupTitle != null) {
                        if (StringsKt.isBlank(groupTitle)) {
                            groupTitle = null;
                        }
                        if (groupTitle == null) {
                            groupTitle = group;
                        }
                    } else {
                        groupTitle = group;
                    }
                    // The user-agent and referer attributes apply only when neither #EXTVLCOPT nor
                    // a pipe suffix supplied a value. referer is checked before referrer.
                    if (userAgent == null) {
                        userAgent = (String) attributes.get("user-agent");
                        if (userAgent == null || StringsKt.isBlank(userAgent)) {
                            userAgent = null;
                        }
                    }
                    if (referer == null) {
                        referer = (String) attributes.get("referer");
                        if (referer == null) {
                            referer = (String) attributes.get("referrer");
                        }
                        if (referer == null || StringsKt.isBlank(referer)) {
                            referer = null;
                        }
                    }
                    // The stored URL is the line with any pipe suffix already removed.
                    channels.add(new ChannelEntry(title, line, logo, groupTitle, userAgent, referer, null));
                }
                continue entries;
            }
            return;
        }
    }

    /**
     * Builds a GET request carrying a fixed User-Agent header. Request.Builder.url throws
     * IllegalArgumentException for a string that is not an http or https URL.
     */
    public static final Request buildRequest(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("User-Agent", "SynapseTV/2.0 (Linux; Android TV)");
        return builder.build();
    }
}
