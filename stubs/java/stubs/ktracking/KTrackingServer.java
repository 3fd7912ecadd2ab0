// Stand-in for the KTracking SDK's collector server (POST {endpoint}/api/event), which cannot be had.
// Runs on a free port of 127.0.0.1, handed to the app as the system property ktracking_endpoint (read
// before R.string.ktracking_endpoint), accepts events only with the client-id / api-key pair the app is
// configured with, and keeps the accepted events in memory.
package stubs.ktracking;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class KTrackingServer {
    public static final String ENDPOINT_PROPERTY = "ktracking_endpoint";
    private static KTrackingServer running;

    private final String clientId;
    private final String apiKey;
    private final List<JsonObject> events = new ArrayList<>();

    /** Starts once per process, accepting the given credentials. */
    public static synchronized KTrackingServer start(String clientId, String apiKey) throws IOException {
        if (running == null) {
            running = new KTrackingServer(clientId, apiKey);
        }
        return running;
    }

    private KTrackingServer(String clientId, String apiKey) throws IOException {
        this.clientId = clientId;
        this.apiKey = apiKey;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        System.setProperty(ENDPOINT_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/api/event", this::event);
        http.start();
    }

    /** Accepted events, oldest first. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Accepted events with that code. */
    public synchronized List<JsonObject> events(String code) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events) {
            if (event.has("code") && code.equals(event.get("code").getAsString())) {
                found.add(event);
            }
        }
        return found;
    }

    public synchronized void reset() {
        events.clear();
    }

    private void event(HttpExchange exchange) throws IOException {
        int code;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
        } else if (!clientId.equals(exchange.getRequestHeaders().getFirst("client-id"))
                || !apiKey.equals(exchange.getRequestHeaders().getFirst("api-key"))) {
            code = 401;
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject event = JsonParser.parseString(body).getAsJsonObject();
            // An event must say what it is and where it belongs.
            if (!event.has("code") || !event.has("session_id") || !event.has("created_at")) {
                code = 422;
            } else {
                synchronized (this) {
                    events.add(event);
                }
                code = 201;
            }
        }
        byte[] answer = ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
