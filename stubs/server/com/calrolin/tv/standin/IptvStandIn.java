/*
 * Stand-in for the IPTV server the app talks to (a server that can't be had here). It answers the Xtream
 * player_api.php actions the app calls, Xtream's get.php list, plain M3U lists and stream files, all from
 * the data folder it is given (accounts, categories, streams, VOD and series info, programme guide). It
 * checks username and password on every request and listens on 127.0.0.1 at the port it is given (0: any).
 * It also stands in for the TV-code sign-in service (not rebuilt here; the phone's page at
 * tv-login.example is not served): GET /login-tv/status?token=CODE answers {"status":"pending"} until a
 * test approves the code with an account of this server (approveTvCode) or expires it (expireTvCode).
 * The app reads this address from the "tvLoginUrl" key of its "synapse" preferences (tvLoginStatusUrl()).
 */
package com.calrolin.tv.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IptvStandIn {
    private static final Pattern STREAM = Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/([^/.]+)\\.(\\w+)");

    private final File data;
    private final HttpServer server;
    /** The stand-in sign-in service's answers by TV code; codes not here are pending. */
    private final Map<String, String> tvCodes = new ConcurrentHashMap<>();
    private volatile String lastTvCode;

    public IptvStandIn(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address, e.g. http://127.0.0.1:40123 (what the app's setup form takes as the server). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stand-in sign-in service's status address: what the app's "tvLoginUrl" setting takes. */
    public String tvLoginStatusUrl() {
        return url() + "/login-tv/status";
    }

    /** The TV code the app asked about last (null before any status request). */
    public String lastTvCode() {
        return lastTvCode;
    }

    /** The phone confirmed the code with this server's account user/pass: its status is approved with them. */
    public void approveTvCode(String code, String user, String pass) throws JSONException {
        JSONObject data = new JSONObject().put("server", url()).put("username", user).put("password", pass);
        tvCodes.put(code, new JSONObject().put("status", "approved").put("data", data).toString());
    }

    /** The phone confirmed the code with a list address: its status is approved in M3U mode. */
    public void approveTvCodeM3u(String code, String listUrl) throws JSONException {
        JSONObject data = new JSONObject().put("mode", "m3u").put("m3uUrl", listUrl);
        tvCodes.put(code, new JSONObject().put("status", "approved").put("data", data).toString());
    }

    /** The service dropped the code: its status is expired. */
    public void expireTvCode(String code) throws JSONException {
        tvCodes.put(code, new JSONObject().put("status", "expired").toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher stream = STREAM.matcher(path);
            if (path.equals("/player_api.php")) {
                playerApi(exchange, query);
            } else if (path.equals("/login-tv/status")) {
                // Stand-in for the TV-code sign-in service's status (see the top of this file).
                String code = query.get("token");
                if (code == null || code.isEmpty()) {
                    send(exchange, 200, "application/json", "{\"status\":\"invalid\"}");
                } else {
                    lastTvCode = code;
                    send(exchange, 200, "application/json", tvCodes.getOrDefault(code, "{\"status\":\"pending\"}"));
                }
            } else if (path.equals("/get.php")) {
                getPhp(exchange, query);
            } else if (path.startsWith("/lists/")) {
                File list = new File(data, path.substring(1));
                if (!list.isFile()) {
                    send(exchange, 404, "text/plain", "not found");
                } else {
                    String text = new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8);
                    send(exchange, 200, "audio/x-mpegurl", text.replace("{base}", url()));
                }
            } else if (stream.matches()) {
                if (account(URLDecoder.decode(stream.group(2), "UTF-8"), URLDecoder.decode(stream.group(3), "UTF-8")) == null) {
                    send(exchange, 403, "text/plain", "forbidden");
                } else {
                    // A stream named in media/redirects.json moves to another host name of this server, as CDN-backed panels do.
                    File redirects = new File(data, "media/redirects.json");
                    String moved = redirects.isFile() ? ((JSONObject) json("media/redirects.json")).optString(stream.group(1) + "/" + stream.group(4), null) : null;
                    if (moved != null) {
                        exchange.getResponseHeaders().set("Location", "http://localhost:" + server.getAddress().getPort() + "/" + moved);
                        send(exchange, 302, "text/plain", "moved");
                    } else {
                        // Live streams are served here as a finite file with a known length and
                        // range support, whereas an Xtream panel sends a live channel as an
                        // open-ended stream.
                        file(exchange, new File(data, "media/" + stream.group(1) + "/" + stream.group(4) + "." + stream.group(5)));
                    }
                }
            } else if (path.startsWith("/media/")) {
                file(exchange, new File(data, path.substring(1)));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", "bad data: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void playerApi(HttpExchange exchange, Map<String, String> query) throws IOException, JSONException {
        JSONObject account = account(query.get("username"), query.get("password"));
        if (account == null) {
            send(exchange, 200, "application/json", new JSONObject().put("user_info", new JSONObject().put("auth", 0)).toString());
            return;
        }
        String action = query.get("action");
        if (action == null) {
            JSONObject user = new JSONObject(account.toString()).put("auth", 1);
            user.remove("password");
            // This server_info carries only url, port, server_protocol and timestamp_now, while
            // Xtream panels also report fields such as https_port, rtmp_port, timezone and
            // time_now.
            JSONObject server = new JSONObject().put("url", "127.0.0.1").put("port", String.valueOf(this.server.getAddress().getPort()))
                    .put("server_protocol", "http").put("timestamp_now", System.currentTimeMillis() / 1000);
            send(exchange, 200, "application/json", new JSONObject().put("user_info", user).put("server_info", server).toString());
            return;
        }
        String category = query.get("category_id");
        Object answer;
        switch (action) {
            case "get_live_categories": answer = json("live_categories.json"); break;
            case "get_vod_categories": answer = json("vod_categories.json"); break;
            case "get_series_categories": answer = json("series_categories.json"); break;
            case "get_live_streams": answer = filter((JSONArray) json("live_streams.json"), category); break;
            case "get_vod_streams": answer = filter((JSONArray) json("vod_streams.json"), category); break;
            case "get_series": answer = filter((JSONArray) json("series.json"), category); break;
            case "get_vod_info": answer = vodInfo(query.get("vod_id")); break;
            case "get_series_info": answer = seriesInfo(query.get("series_id")); break;
            case "get_short_epg": answer = epg(query.get("stream_id"), query.get("limit"), true); break;
            case "get_simple_data_table": answer = epg(query.get("stream_id"), null, false); break;
            default: answer = new JSONArray();
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    /** Xtream's own list: every live stream of the account as an M3U entry pointing at this server. */
    private void getPhp(HttpExchange exchange, Map<String, String> query) throws IOException, JSONException {
        String user = query.get("username");
        String pass = query.get("password");
        if (account(user, pass) == null) {
            send(exchange, 403, "text/plain", "forbidden");
            return;
        }
        Map<String, String> groups = new LinkedHashMap<>();
        JSONArray categories = (JSONArray) json("live_categories.json");
        for (int i = 0; i < categories.length(); i++) {
            groups.put(categories.getJSONObject(i).optString("category_id"), categories.getJSONObject(i).optString("category_name"));
        }
        // Every entry gets tvg-id, tvg-name, tvg-logo and group-title whatever the type parameter
        // asks, since type is never read, while Xtream panels add these attributes only for
        // type=m3u_plus and list bare entries for type=m3u.
        String ext = "hls".equals(query.get("output")) ? "m3u8" : "ts";
        StringBuilder out = new StringBuilder("#EXTM3U\n");
        JSONArray streams = (JSONArray) json("live_streams.json");
        for (int i = 0; i < streams.length(); i++) {
            JSONObject s = streams.getJSONObject(i);
            out.append("#EXTINF:-1 tvg-id=\"").append(s.optString("epg_channel_id")).append("\" tvg-name=\"").append(s.optString("name"))
                    .append("\" tvg-logo=\"").append(s.optString("stream_icon")).append("\" group-title=\"")
                    .append(groups.getOrDefault(s.optString("category_id"), "")).append("\",").append(s.optString("name")).append('\n')
                    .append(url()).append("/live/").append(user).append('/').append(pass).append('/').append(s.optString("stream_id"))
                    .append('.').append(ext).append('\n');
        }
        send(exchange, 200, "audio/x-mpegurl", out.toString());
    }

    private Object vodInfo(String id) throws IOException, JSONException {
        JSONObject info = ((JSONObject) json("vod_info.json")).optJSONObject(String.valueOf(id));
        JSONObject stream = find((JSONArray) json("vod_streams.json"), "stream_id", id);
        if (info == null || stream == null) {
            return new JSONArray();
        }
        JSONObject movie = new JSONObject().put("stream_id", stream.opt("stream_id")).put("name", stream.optString("name"))
                .put("container_extension", stream.optString("container_extension")).put("category_id", stream.optString("category_id"));
        info = new JSONObject(info.toString()).put("name", stream.optString("name")).put("movie_image", stream.optString("stream_icon"));
        return new JSONObject().put("info", info).put("movie_data", movie);
    }

    private Object seriesInfo(String id) throws IOException, JSONException {
        JSONObject detail = ((JSONObject) json("series_info.json")).optJSONObject(String.valueOf(id));
        JSONObject series = find((JSONArray) json("series.json"), "series_id", id);
        if (detail == null || series == null) {
            return new JSONArray();
        }
        return new JSONObject(detail.toString()).put("info", series);
    }

    /**
     * The guide of one stream, with times laid out from the start of the current hour by each entry's
     * start_minutes and duration_minutes. Titles and descriptions go out in base64, as Xtream sends them.
     * With a limit (short EPG) only programmes that have not ended count, at most that many.
     */
    private Object epg(String streamId, String limit, boolean shortEpg) throws IOException, JSONException {
        JSONArray entries = ((JSONObject) json("epg.json")).optJSONArray(String.valueOf(streamId));
        JSONArray listings = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        long hour = now - now % 3600;
        int max = limit == null ? 4 : Integer.parseInt(limit);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            long start = hour + e.getLong("start_minutes") * 60;
            long stop = start + e.getLong("duration_minutes") * 60;
            if (shortEpg && (stop <= now || listings.length() >= max)) {
                continue;
            }
            Base64.Encoder b64 = Base64.getEncoder();
            listings.put(new JSONObject().put("id", String.valueOf(i + 1)).put("epg_id", String.valueOf(streamId))
                    .put("title", b64.encodeToString(e.getString("title").getBytes(StandardCharsets.UTF_8)))
                    .put("description", b64.encodeToString(e.optString("description").getBytes(StandardCharsets.UTF_8)))
                    .put("lang", "pt").put("start", format.format(new Date(start * 1000))).put("end", format.format(new Date(stop * 1000)))
                    .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop))
                    .put("now_playing", start <= now && now < stop ? 1 : 0).put("has_archive", 0));
        }
        return new JSONObject().put("epg_listings", listings);
    }

    private JSONObject account(String user, String pass) throws IOException {
        try {
            JSONArray accounts = (JSONArray) json("accounts.json");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject a = accounts.getJSONObject(i);
                if (a.getString("username").equals(user) && a.getString("password").equals(pass)) {
                    return a;
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray filter(JSONArray items, String category) throws JSONException {
        if (category == null) {
            return items;
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("category_id").equals(category)) {
                out.put(items.getJSONObject(i));
            }
        }
        return out;
    }

    private Object json(String name) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8).trim().replace("{base}", url());
        return text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
    }

    /** Serves a file, honouring a single "Range: bytes=a-b" as the app's chapter reader and preloader ask. */
    private static void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        boolean partial = m != null && m.matches();
        if (partial) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Long.parseLong(m.group(2)));
                }
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        String name = file.getName();
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mkv") ? "video/x-matroska" : "video/mp2t");
        long count = to - from + 1;
        exchange.sendResponseHeaders(partial ? 206 : 200, count == 0 ? -1 : count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[65536];
            while (count > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    /** Runs the stand-in on its own: IptvStandIn [port] [data folder]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File folder = new File(args.length > 1 ? args[1] : "stubs/server/data/iptv");
        IptvStandIn standIn = new IptvStandIn(folder, port);
        System.out.println(standIn.url());
        Thread.currentThread().join();
    }
}
