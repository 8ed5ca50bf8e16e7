// Stand-in for the house-ad (AdX) server that com.soldarel.app.AdRequest addresses: a small HTTP server on this
// machine that answers GET <base>/adx/single, /adx/multiple and /adx/appwall with gzip-compressed JSON in the
// shapes com.soldarel.app.AdResponse parses, built from the ads file it is given. The code reaches it when the
// system properties adx.scheme=http and adx.host=127.0.0.1:<port> are set.
//
// Ads file: {"ads": [{"app_id", "title", "description", "icon", "media", "rating", "target", "cta",
// "is_featured"}, ...], "tabs": ["<app wall tab name>", ...]}
// Run alone: java -cp gson-2.8.5.jar stubs/com/soldarel/server/HouseAdServer.java ads.json [port]
package com.soldarel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

public final class HouseAdServer {

    private final JsonArray ads;
    private final JsonArray tabs;
    private final HttpServer server;
    private int nextSingle;

    /** Reads the ads file and listens on the loopback address; port 0 takes a free one. */
    public HouseAdServer(File adsFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(adsFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject file = new JsonParser().parse(reader).getAsJsonObject();
            ads = file.has("ads") ? file.getAsJsonArray("ads") : new JsonArray();
            tabs = file.has("tabs") ? file.getAsJsonArray("tabs") : new JsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/adx/", this::handle);
        server.start();
    }

    /** The value for the adx.host property: loopback address and port. */
    public String getHost() {
        return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        if (path.equals("/adx/single") && ads.size() > 0) {
            synchronized (this) {
                answer.add("msg", ads.get(nextSingle++ % ads.size()));
            }
        } else if (path.equals("/adx/multiple") && ads.size() > 0) {
            answer.add("msg", ads);
        } else if (path.equals("/adx/appwall") && tabs.size() > 0) {
            JsonObject wall = new JsonObject();
            wall.addProperty("api", "http://" + getHost() + "/adx/multiple");
            wall.addProperty("tab_total", String.valueOf(tabs.size()));
            wall.add("tab_names", tabs);
            answer.add("msg", wall);
        } else {
            send(exchange, 404, null);
            return;
        }
        send(exchange, 200, answer);
    }

    /** The body is gzip data without a Content-Encoding header: the client gunzips it itself. */
    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] body = new byte[0];
        if (answer != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(answer.toString().getBytes(StandardCharsets.UTF_8));
            }
            body = bytes.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HouseAdServer server = new HouseAdServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("House-ad server: run the app with -Dadx.scheme=http -Dadx.host=" + server.getHost());
    }
}
