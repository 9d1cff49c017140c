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

public abstract class PlaylistUtils {

    public static final HttpClient httpClient;

    public static final RegexPattern attributePattern;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeout(20L);
        builder.readTimeout(60L);
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        httpClient = new HttpClient(builder);
        // Captures name="value" pairs. Names hold word characters and hyphens, and values cannot
        // contain quotes. For tvg-logo="a.png", group 1 is tvg-logo and group 2 is a.png.
        attributePattern = new RegexPattern("([\\w-]+)=\"([^\"]*)\"");
    }


    /**
     * serverUrl should have no trailing slash (see normalizeServerUrl). With a null action the
     * parameter is left out.
     */
    public static final String buildPlayerApiUrl(String serverUrl, String username, String password, String action) {
        String apiUrl = serverUrl.concat("/player_api.php");
        UrlBuilder parser = new UrlBuilder();
        parser.parse(null, apiUrl);
        UrlBuilder builder = parser.build().newBuilder();
        builder.addQueryParameter("username", username);
        builder.addQueryParameter("password", password);
        if (action != null) {
            builder.addQueryParameter("action", action);
        }
        return builder.build().url;
    }

    public static final void downloadToFile(String url, File file, ComposeFunction2 onProgress, SuspendBlock suspendBlock) throws IOException, ServerException {
        // Data goes to a sibling ".baixando" file and reaches the target name only after the whole
        // body was written. A failed download leaves the target untouched.
        File tempFile = new File(file.getParentFile(), file.getName() + ".baixando");
        HttpRequest request = buildRequest(url);
        HttpClient client = PlaylistUtils.httpClient;
        Response2 response = new HttpCall(client, request).execute();
        int status = response.code;
        // Each resource is closed on both paths: by closeFinally when something is thrown, by an
        // explicit close otherwise. The output file closes first, then the body stream, then the
        // response.
        try {
            // Checked before the general success test so bad credentials get their own message.
            if (status == 401 || status == 403) {
                throw new ServerException("Usu\u00e1rio ou senha incorretos.");
            }
            if (!response.isSuccessful()) {
                throw new ServerException("O servidor n\u00e3o respondeu como esperado (erro " + status + ").");
            }
            HttpBody body = response.body;
            if (body == null) {
                throw new ServerException("O servidor n\u00e3o enviou nada.");
            }
            // Passed through unchanged as the total in every progress report.
            long contentLength = body.contentLength();
            InputStream input = body.source().inputStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[65536];
                    long written = 0L;
                    long lastReported = 0L;
                    while (true) {
                        // Runs before every read, so a cancelled caller stops the download between
                        // chunks.
                        Delays.ensureActive(suspendBlock.context);
                        int read = input.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        written += (long) read;
                        // report progress roughly every 256 KiB
                        if (written - lastReported > 262144L) {
                            onProgress.invoke(new Long(written), new Long(contentLength));
                            lastReported = written;
                        }
                    }
                    // Always fires after the end of the stream, so the caller sees the final count
                    // even for bodies under 256 KiB or empty ones.
                    onProgress.invoke(new Long(written), new Long(contentLength));
                } catch (Throwable t) {
                    Delays.closeFinally(fileOutputStream, t);
                    throw t;
                }
                fileOutputStream.close();
            } catch (Throwable t) {
                Delays.closeFinally(input, t);
                throw t;
            }
            input.close();
        } catch (Throwable t) {
            Delays.closeFinally(response, t);
            throw t;
        }
        response.close();
        if (!tempFile.renameTo(file)) {
            // rename failed: copy the temporary file over the destination instead
            if (!tempFile.exists()) {
                throw new FileTransferException(tempFile, null, "The source file doesn't exist.");
            }
            // The old target is deleted before copying. If the copy then fails, neither the old
            // nor the new file remains at the target.
            if (file.exists() && !file.delete()) {
                throw new FileTransferException(tempFile, file, "Tried to overwrite the destination, but failed to delete it.");
            }
            // A directory at the temporary path only creates the target directory. Its contents
            // are not copied.
            if (!tempFile.isDirectory()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileInputStream copyInput = new FileInputStream(tempFile);
                try {
                    FileOutputStream copyOutput = new FileOutputStream(file);
                    try {
                        IoUtils.copy(copyInput, copyOutput);
                    } catch (Throwable t) {
                        Delays.closeFinally(copyOutput, t);
                        throw t;
                    }
                    copyOutput.close();
                } catch (Throwable t) {
                    Delays.closeFinally(copyInput, t);
                    throw t;
                }
                copyInput.close();
            } else if (!file.mkdirs()) {
                throw new TargetDirectoryException(tempFile, file, "Failed to create target directory.");
            }
            // The result of the delete is ignored, so a leftover temporary file does not fail the
            // download.
            tempFile.delete();
        }
    }

    /**
     * Consumes exactly one value whatever its type. Strings and numbers yield their text and
     * booleans yield "true" or "false". Null, objects and arrays yield null.
     */
    public static final String readNullableString(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == null) {
            jsonReader.skipValue();
            return null;
        }
        switch (peek) {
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
        String trimmed = TextHelpers.trimEnd(TextHelpers.trim(url).toString(), '/');
        if (StringMatch.startsWith(trimmed, "http://", true)) {
            return trimmed;
        }
        if (StringMatch.startsWith(trimmed, "https://", true)) {
            return trimmed;
        }
        return "http://".concat(trimmed);
    }

    /**
     * Tag lines build up state until a non-comment line, which closes the entry. Tags after the
     * last stream line are dropped. Entries keep appending to whatever the caller's list already
     * holds.
     */
    public static final void parseM3u(ViewHolderBase lines, ArrayList channels) {
        Iterator it = lines.iterator();
        entries:
        while (true) {
            // per-entry state, reset after each stream line
            String extInf = null;
            String userAgent = null;
            String group = null;
            String referer = null;
            while (it.hasNext()) {
                // A leading byte order mark is removed after trimming, so the first line's tag
                // still matches.
                String line = TextHelpers.removePrefix(TextHelpers.trim((String) it.next()).toString(), "\ufeff");
                if (line.length() == 0) {
                    continue;
                }
                // A later #EXTINF replaces an earlier one within the same entry.
                if (StringMatch.startsWith(line, "#EXTINF", true)) {
                    extInf = line;
                    continue;
                }
                if (StringMatch.startsWith(line, "#EXTGRP:", true)) {
                    group = TextHelpers.trim(TextHelpers.substringAfter(line, ':', line)).toString();
                    if (group.length() == 0) {
                        group = null;
                    }
                    continue;
                }
                if (StringMatch.startsWith(line, "#EXTVLCOPT:", true)) {
                    String option = TextHelpers.substringAfter(line, ':', line);
                    String value = TextHelpers.trim(TextHelpers.substringAfter(option, '=', "")).toString();
                    if (value.length() == 0) {
                        value = null;
                    }
                    String key = TextHelpers.trim(TextHelpers.substringBefore(option, '=')).toString().toLowerCase(Locale.ROOT);
                    if (key.equals("http-user-agent")) {
                        userAgent = value;
                    } else if (key.equals("http-referrer") || key.equals("http-referer")) {
                        referer = value;
                    }
                    continue;
                }
                if (StringMatch.startsWith(line, "#", false)) {
                    continue;
                }
                if (TextHelpers.containsChar(line, '|')) {
                    // "url|key=value&key=value" carries request headers after the pipe
                    String streamUrl = TextHelpers.substringBefore(line, '|');
                    // Pipe headers are read after the #EXTVLCOPT lines, so non-empty ones override
                    // those values.
                    for (String param : (List<String>) TextHelpers.split(TextHelpers.substringAfter(line, '|', line), new char[]{'&'}, 6)) {
                        String name = TextHelpers.trim(TextHelpers.substringBefore(param, '=')).toString().toLowerCase(Locale.ROOT);
                        String value = TextHelpers.trim(TextHelpers.substringAfter(param, '=', "")).toString();
                        if (name.equals("user-agent") && value.length() > 0) {
                            userAgent = value;
                        }
                        if ((name.equals("referer") || name.equals("referrer")) && value.length() > 0) {
                            referer = value;
                        }
                    }
                    line = streamUrl;
                }
                // Movie and series URLs (case-insensitive) still close the entry and reset its
                // state, but add no channel.
                if (!TextHelpers.containsText(line, "/movie/", true) && !TextHelpers.containsText(line, "/series/", true)) {
                    String info = extInf == null ? "" : extInf;
                    RegexPattern pattern = attributePattern;
                    if (info.length() < 0) {
                        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + info.length());
                    }
                    CapturedLambda firstMatch = new CapturedLambda(pattern, 14, info);
                    SequenceSteps nextMatch = SequenceSteps.nextMatch;
                    GeneratedSequence matches = new GeneratedSequence(firstMatch, nextMatch);
                    LinkedHashMap attributes = new LinkedHashMap();
                    SequenceIterator matchIterator = new SequenceIterator(matches);
                    while (matchIterator.hasNext()) {
                        RegexMatch match = (RegexMatch) matchIterator.next();
                        // Names are lowercased. If a name repeats, the later value wins.
                        String attributeName = ((String) ((MatchGroupValues) match.groupValues()).get(1)).toLowerCase(Locale.ROOT);
                        attributes.put(attributeName, ((MatchGroupValues) match.groupValues()).get(2));
                    }
                    // the title follows the last comma outside quotes
                    int lastComma = -1;
                    int quoted = 0;
                    // Quotes only toggle, with no escape handling. For #EXTINF:-1 tvg-name="A,
                    // B",News the last counted comma is the one before News, so the title is
                    // "News".
                    for (int index = 0; index < info.length(); index++) {
                        char c = info.charAt(index);
                        if (c == '"') {
                            quoted ^= 1;
                        } else if (c == ',' && quoted == 0) {
                            lastComma = index;
                        }
                    }
                    String title;
                    if (lastComma >= 0) {
                        title = TextHelpers.trim(info.substring(lastComma + 1)).toString();
                    } else {
                        title = "";
                    }
                    // Title fallback: text after the comma, then tvg-name, then "Canal N", where N
                    // is the list size plus one. With two channels already present, that gives
                    // "Canal 3".
                    if (title.length() == 0) {
                        String tvgName = (String) attributes.get("tvg-name");
                        title = tvgName == null ? "" : tvgName;
                    }
                    if (TextHelpers.isBlank(title)) {
                        title = Concat.join("Canal ", channels.size() + 1);
                    }
                    String logo = (String) attributes.get("tvg-logo");
                    if (logo == null || TextHelpers.isBlank(logo)) {
                        logo = null;
                    }
                    // A missing or blank group-title falls back to the #EXTGRP value.
                    String groupTitle = (String) attributes.get("group-title");
                    if (groupTitle != null) {
                        if (TextHelpers.isBlank(groupTitle)) {
                            groupTitle = null;
                        }
                        if (groupTitle == null) {
                            groupTitle = group;
                        }
                    } else {
                        groupTitle = group;
                    }
                    // Values from #EXTVLCOPT or the pipe take precedence over #EXTINF attributes.
                    // For the referer, "referer" is tried before "referrer".
                    if (userAgent == null) {
                        userAgent = (String) attributes.get("user-agent");
                        if (userAgent == null || TextHelpers.isBlank(userAgent)) {
                            userAgent = null;
                        }
                    }
                    if (referer == null) {
                        referer = (String) attributes.get("referer");
                        if (referer == null) {
                            referer = (String) attributes.get("referrer");
                        }
                        if (referer == null || TextHelpers.isBlank(referer)) {
                            referer = null;
                        }
                    }
                    channels.add(new ChannelEntry(title, line, logo, groupTitle, userAgent, referer, null, 192));
                }
                // Restarts the outer loop, which resets the per-entry state.
                continue entries;
            }
            return;
        }
    }

    public static final HttpRequest buildRequest(String url) {
        Repository repository = new Repository();
        repository.url(url);
        // Every request carries this fixed User-Agent.
        repository.header("User-Agent", "SynapseTV/2.0 (Linux; Android TV)");
        return repository.build();
    }
}
