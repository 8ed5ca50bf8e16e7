// Stand-in for the app-update server that com.norvarix asks (GET /latest?app_id=...): a small HTTP server on this
// machine that answers from a versions file it is given. Each line of the file is "app_id version_code update_url"
// ('#' starts a comment). The answer is the newest entry for the asked app id as {"version":..,"updateUrl":".."},
// or 404 when the file has none. The app reaches it through the setting norvarix.update.server=http://localhost:PORT.
// Run by hand: java stubs/updateserver/UpdateServer.java versions.txt 8080
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class UpdateServer {
    private final HttpServer server;
    private final Path versions;

    private UpdateServer(Path versions, int port) throws IOException {
        this.versions = versions;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/latest", this::answer);
        server.start();
    }

    /** Starts a server for the versions file on a free port (port 0) or the given one. */
    public static UpdateServer start(Path versions, int port) throws IOException {
        return new UpdateServer(versions, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String appId = query(exchange.getRequestURI().getRawQuery(), "app_id");
        String body = null;
        int newest = Integer.MIN_VALUE;
        for (String line : Files.readAllLines(versions, StandardCharsets.UTF_8)) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            if (parts.length == 3 && parts[0].equals(appId) && Integer.parseInt(parts[1]) > newest) {
                newest = Integer.parseInt(parts[1]);
                body = "{\"version\":" + newest + ",\"updateUrl\":\"" + parts[2].replace("\"", "\\\"") + "\"}";
            }
        }
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        UpdateServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Update server on http://localhost:" + server.getPort());
    }
}
