package adsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ads server, which can't be had here. It answers GET /appInitCall from the apps
 * of a JSON data file (apps.json beside this file): the app whose access_token matches gets its
 * ad units and more-games URL under "data"; an unknown app gets 404. It listens on 127.0.0.1 on a
 * free port.
 */
public final class AdsServer {
    public static final Path APPS = Paths.get("stubs", "adsserver", "apps.json");

    private final HttpServer server;
    private final JsonArray apps;

    private AdsServer(Path appsFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(appsFile, StandardCharsets.UTF_8)) {
            apps = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("apps");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appInitCall", this::appInitCall);
        server.start();
    }

    public static AdsServer start(Path appsFile) throws IOException {
        return new AdsServer(appsFile);
    }

    /** The base URL that the id request is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void appInitCall(HttpExchange exchange) throws IOException {
        String token = query(exchange, "access_token");
        JsonObject body = null;
        for (JsonElement app : apps) {
            JsonObject entry = app.getAsJsonObject();
            if (entry.get("access_token").getAsString().equals(token)) {
                JsonObject data = new JsonObject();
                data.add("adUnits", entry.get("adUnits"));
                data.add("moreGamesUrl", entry.get("moreGamesUrl"));
                body = new JsonObject();
                body.add("data", data);
            }
        }
        byte[] bytes = (body == null ? "{\"error\":\"unknown app\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
