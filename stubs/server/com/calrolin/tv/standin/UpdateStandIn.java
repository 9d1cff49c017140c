/*
 * Stand-in for the app's update server (its address is not in the app: the app reads the manifest's address
 * from the "updateUrl" setting of the "synapse" preferences, see unnamed.UpdateServer). It serves the update
 * manifest {versionCode, versionName, apkUrl, sha256, notes} and the package files from the folder it is
 * given, on 127.0.0.1 at the port it is given (0: any).
 *   GET /manifest.json  the folder's manifest.json, with "{base}" replaced by this server's address; when the
 *                       manifest has no "sha256", the SHA-256 of the folder's file that apkUrl names is filled in
 *   GET /<name>         the folder's file <name> (e.g. Synapse-186.apk), with its length
 * stubs/server/data/update holds a manifest for version 186 (2.49.0) and a stand-in package body.
 */
package com.calrolin.tv.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateStandIn {
    private final File folder;
    private final HttpServer server;

    public UpdateStandIn(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The manifest's address: what the app's "updateUrl" setting takes. */
    public String manifestUrl() {
        return url() + "/manifest.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(1);
            if (path.equals("/manifest.json")) {
                manifest(exchange);
            } else if (!name.isEmpty() && !name.contains("/") && !name.equals("..")) {
                file(exchange, new File(folder, name));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", "bad manifest: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void manifest(HttpExchange exchange) throws IOException, JSONException {
        File file = new File(folder, "manifest.json");
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", url());
        JSONObject manifest = new JSONObject(text);
        if (!manifest.has("sha256")) {
            String apkUrl = manifest.getString("apkUrl");
            manifest.put("sha256", sha256(new File(folder, apkUrl.substring(apkUrl.lastIndexOf('/') + 1))));
        }
        send(exchange, 200, "application/json", manifest.toString());
    }

    /** The lowercase hex SHA-256 of a file. */
    public static String sha256(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type",
                file.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        long length = file.length();
        exchange.sendResponseHeaders(200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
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

    /** Runs the stand-in on its own: UpdateStandIn [port] [folder]; prints the manifest's address. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File folder = new File(args.length > 1 ? args[1] : "stubs/server/data/update");
        UpdateStandIn standIn = new UpdateStandIn(folder, port);
        System.out.println(standIn.manifestUrl());
        Thread.currentThread().join();
    }
}
