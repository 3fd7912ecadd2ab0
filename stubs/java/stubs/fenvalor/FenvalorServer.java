// Stand-in for the Fenvalor SDK's servers, which cannot be had: its REST API (event tracking and
// in-app delivery, push identify, application info, in-app template and view info, app inbox, reader
// segment), its tracking pixel, the in-app template page, push images, and the inbox's socket.io
// live updates. Runs on free ports of 127.0.0.1 and points the SDK's settings (system properties
// fenvalor.baseUrl, fenvalor.socketUrl) at itself, so start it before the SDK is built. Keeps
// everything in memory; seed data (applications, in-app campaigns, inbox messages, labels) comes from
// stubs/fenvalor/data.json.
package stubs.fenvalor;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class FenvalorServer {
    static final String UNREAD = "1", READ = "2", DELETED = "3";

    private static FenvalorServer running;

    private final JsonObject data;
    private final HttpServer http;
    private final SocketIOServer socket;
    private final SocketIONamespace inboxNamespace;
    /** Every request received, in order: {"path", "query", "headers", "body"}. */
    private final List<JsonObject> requests = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> pushUids = new HashMap<>();
    private final Map<String, List<JsonObject>> inboxes = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    /** Starts the stand-in once per process (later calls return the running one). */
    public static synchronized FenvalorServer start() throws IOException {
        if (running == null) {
            running = new FenvalorServer();
        }
        return running;
    }

    private FenvalorServer() throws IOException {
        File file = new File(System.getProperty("stubs.dir", "stubs"), "fenvalor/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        int socketPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            socketPort = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        socket = new SocketIOServer(config);
        inboxNamespace = socket.addNamespace("/app-inbox");
        // Each client joins the room of the reader it authenticates as (auth.lookupId).
        inboxNamespace.addConnectListener(client -> {
            Object auth = client.getHandshakeData().getAuthToken();
            if (auth instanceof Map && ((Map<?, ?>) auth).get("lookupId") != null) {
                client.joinRoom(String.valueOf(((Map<?, ?>) auth).get("lookupId")));
            }
        });
        socket.start();
        System.setProperty("fenvalor.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        System.setProperty("fenvalor.socketUrl", "http://127.0.0.1:" + socketPort + "/app-inbox");
    }

    /** Forgets everything received and every change made (sessions, subscribers, inbox states). */
    public synchronized void reset() {
        requests.clear();
        sessions.clear();
        pushUids.clear();
        inboxes.clear();
    }

    /** The requests whose path starts with the prefix, oldest first. */
    public synchronized List<JsonObject> requests(String pathPrefix) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject request : requests) {
            if (request.get("path").getAsString().startsWith(pathPrefix)) {
                found.add(request);
            }
        }
        return found;
    }

    /** A new inbox message for a reader, stored and sent live to the reader's connected clients. */
    public void pushInboxMessage(String lookupId, String heading, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("item_id", "msg-live-" + counter.incrementAndGet());
        message.addProperty("heading", heading);
        message.addProperty("content", content);
        message.addProperty("status", UNREAD);
        message.add("catalog_ids", new JsonArray());
        message.addProperty("date_created", java.time.Instant.now().toString());
        synchronized (this) {
            inbox(lookupId).add(0, message);
        }
        JsonObject payload = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        payload.add("data", list);
        inboxNamespace.getRoomOperations(lookupId).sendEvent("messages", payload.toString());
    }

    /** Whether a client of that reader is connected for live updates. */
    public boolean isConnected(String lookupId) {
        return !inboxNamespace.getRoomOperations(lookupId).getClients().isEmpty();
    }

    /** Address of a generated image (a PNG of one colour). */
    public String imageUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/images/" + name + ".png";
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            record(exchange, path, query, body);
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            if (path.equals("/html/mobile-template.html")) {
                send(exchange, 200, "text/html", templatePage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (this) {
                answer = route(exchange, path, query, body);
            }
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement route(HttpExchange exchange, String path, Map<String, List<String>> query, JsonObject body) {
        Matcher m;
        if ((m = match("/api/track/([^/]+)/([^/]+)", path)) != null) {
            // One session per visitor (uid), kept until the stand-in is reset.
            String uid = str(body, "uid");
            String session = sessions.computeIfAbsent(uid, u -> "sess-" + counter.incrementAndGet());
            return obj("session_id", session);
        }
        if ((m = match("/api/delivery/([^/]+)/([^/]+)", path)) != null) {
            JsonObject contents = new JsonObject();
            for (JsonObject campaign : campaignsFor(str(body, "en"))) {
                JsonObject template = campaign.getAsJsonObject("template");
                contents.add(template.get("storyId").getAsString(), template);
            }
            JsonObject answer = obj("status", true);
            if (contents.size() > 0) {
                answer.add("webContents", contents);
            }
            return answer;
        }
        if ((m = match("/api/media-json/([^/]+)/([^/]+)", path)) != null) {
            JsonObject contents = new JsonObject();
            JsonObject answer = obj("status", true);
            for (JsonObject campaign : campaignsFor(str(body, "en"))) {
                JsonObject template = campaign.getAsJsonObject("template");
                contents.add(template.get("storyId").getAsString(), template);
                answer.add("storyId", template.get("storyId"));
                answer.add("variantId", template.get("variantId"));
            }
            JsonObject webContents = new JsonObject();
            webContents.add("contents", contents);
            answer.add("webContents", webContents);
            return answer;
        }
        if (path.equals("/api/template-info")) {
            JsonObject campaign = campaignByStory(body);
            if (campaign == null) return null;
            JsonObject answer = new JsonObject();
            answer.add("codeModeSettings", campaign.get("codeModeSettings"));
            answer.add("options", campaign.get("options"));
            return obj("data", answer);
        }
        if (path.equals("/api/view-info")) {
            // A view is served only to a signed request.
            for (String header : new String[]{"x-timestamp", "x-signature", "x-uid"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value == null || value.isEmpty()) throw new IllegalArgumentException("missing " + header);
            }
            JsonObject campaign = campaignByStory(body);
            if (campaign == null) return null;
            String story = campaign.getAsJsonObject("template").get("storyId").getAsString();
            JsonObject answer = new JsonObject();
            answer.add("content", obj("html", campaign.get("html").getAsString()));
            JsonObject tracking = new JsonObject();
            tracking.addProperty("impression", "en=impression&story_id=" + story);
            tracking.addProperty("viewable", "en=viewable&story_id=" + story);
            answer.add("trackingUrls", tracking);
            return obj("data", answer);
        }
        if ((m = match("/api/applications/([^/]+)/([^/]+)", path)) != null) {
            JsonElement app = data.getAsJsonObject("applications").get(m.group(1) + "/" + m.group(2));
            return app == null ? null : obj("data", app);
        }
        if ((m = match("/api/identify/([^/]+)/([^/]+)", path)) != null) {
            String token = str(body, "token");
            if (token == null || token.isEmpty()) throw new IllegalArgumentException("missing token");
            String uid = pushUids.computeIfAbsent(token, t -> "apppush-" + counter.incrementAndGet());
            return obj("data", obj("uid", uid));
        }
        if ((m = match("/api/(custom-event|event)/.+", path)) != null) {
            return obj("status", true);
        }
        if ((m = match("/tracking/([^/]+)/event", path)) != null) {
            // The click's landing link and a beacon for it.
            JsonObject answer = new JsonObject();
            String url = first(query, "url");
            if (url != null) answer.addProperty("_clk_url", url);
            answer.addProperty("_clk_bc", "bc-" + counter.incrementAndGet());
            return answer;
        }
        if (path.equals("/api/app-inbox/labels")) {
            return obj("data", obj("entries", data.getAsJsonArray("labels")));
        }
        if (path.equals("/api/app-inbox/messages/unread-count")) {
            int total = 0;
            for (JsonObject message : inbox(first(query, "lookupId"))) {
                if (UNREAD.equals(str(message, "status"))) total++;
            }
            return obj("data", obj("total", total));
        }
        if (path.equals("/api/app-inbox/messages")) {
            List<String> labels = query.getOrDefault("labelIds", new ArrayList<>());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject message : inbox(first(query, "lookupId"))) {
                if (DELETED.equals(str(message, "status"))) continue;
                if (!labels.isEmpty() && !hasAnyLabel(message, labels)) continue;
                shown.add(message);
            }
            shown.sort((a, b) -> str(b, "date_created").compareTo(str(a, "date_created")));
            int limit = Math.max(1, Integer.parseInt(first(query, "limit")));
            int page = Math.max(1, Integer.parseInt(first(query, "page")));
            JsonArray entries = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(shown.size(), page * limit); i++) {
                entries.add(shown.get(i));
            }
            JsonObject answer = obj("entries", entries);
            answer.addProperty("total", shown.size());
            return obj("data", answer);
        }
        if (path.equals("/api/app-inbox/messages/update")) {
            String status = body.get("status").getAsString();
            boolean changed = false;
            for (JsonElement id : body.getAsJsonArray("itemIds")) {
                JsonObject message = find(str(body, "lookupId"), id.getAsString());
                if (message != null) {
                    message.addProperty("status", status);
                    if (READ.equals(status)) message.addProperty("read_at", java.time.LocalDate.now().toString());
                    changed = true;
                }
            }
            return obj("data", obj("status", changed));
        }
        if (path.equals("/api/app-inbox/messages/mark-all-read")) {
            // Only the reader's own inbox.
            for (JsonObject message : inbox(str(body, "lookupId"))) {
                if (UNREAD.equals(str(message, "status"))) {
                    message.addProperty("status", READ);
                    message.addProperty("read_at", java.time.LocalDate.now().toString());
                }
            }
            return obj("data", obj("status", true));
        }
        if ((m = match("/api/app-inbox/messages/([^/]+)", path)) != null) {
            JsonObject message = find(first(query, "lookupId"), m.group(1));
            return message == null ? null : obj("data", message);
        }
        if ((m = match("/api/reader-segment/([^/]+)", path)) != null) {
            // Messages the reader has read today.
            int readToday = 0;
            String today = java.time.LocalDate.now().toString();
            for (JsonObject message : inbox(m.group(1))) {
                if (today.equals(str(message, "read_at"))) readToday++;
            }
            JsonObject answer = obj("customerId", m.group(1));
            answer.addProperty("segmentName", readToday > 0 ? "reader" : data.getAsJsonObject("segments").get("default").getAsString());
            answer.addProperty("totalReadToday", readToday);
            return answer;
        }
        return null;
    }

    /** A reader's inbox: the seeded messages, unread, on first use. */
    private List<JsonObject> inbox(String lookupId) {
        return inboxes.computeIfAbsent(String.valueOf(lookupId), id -> {
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement seed : data.getAsJsonArray("inbox")) {
                JsonObject message = seed.getAsJsonObject().deepCopy();
                message.addProperty("status", UNREAD);
                message.addProperty("lookup_type", "visitor");
                messages.add(message);
            }
            return messages;
        });
    }

    private JsonObject find(String lookupId, String itemId) {
        for (JsonObject message : inbox(lookupId)) {
            if (itemId.equals(str(message, "item_id"))) return message;
        }
        return null;
    }

    private static boolean hasAnyLabel(JsonObject message, List<String> labels) {
        for (JsonElement label : message.getAsJsonArray("catalog_ids")) {
            if (labels.contains(label.getAsString())) return true;
        }
        return false;
    }

    private List<JsonObject> campaignsFor(String eventName) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement campaign : data.getAsJsonArray("campaigns")) {
            if (campaign.getAsJsonObject().get("trigger").getAsString().equals(eventName)) {
                found.add(campaign.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject campaignByStory(JsonObject body) {
        for (JsonElement campaign : data.getAsJsonArray("campaigns")) {
            JsonObject template = campaign.getAsJsonObject().getAsJsonObject("template");
            if (body.has("selected_story_id") && template.get("storyId").getAsInt() == body.get("selected_story_id").getAsInt()) {
                return campaign.getAsJsonObject();
            }
        }
        return null;
    }

    private String templatePage() {
        // Tells the SDK (JS bridge FenvalorAndroid) that the campaign is ready to show.
        return "<html><body><script>FenvalorAndroid.postMessage(JSON.stringify({type:'fenvalor-cdp-campaign-type'}));</script></body></html>";
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private synchronized void record(HttpExchange exchange, String path, Map<String, List<String>> query, JsonObject body) {
        JsonObject request = new JsonObject();
        request.addProperty("path", path);
        JsonObject q = new JsonObject();
        query.forEach((k, v) -> q.addProperty(k, String.join(",", v)));
        request.add("query", q);
        JsonObject headers = new JsonObject();
        exchange.getRequestHeaders().forEach((k, v) -> headers.addProperty(k.toLowerCase(), String.join(",", v)));
        request.add("headers", headers);
        request.add("body", body);
        requests.add(request);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) object.add(key, (JsonElement) value);
        else if (value instanceof Boolean) object.addProperty(key, (Boolean) value);
        else if (value instanceof Number) object.addProperty(key, (Number) value);
        else object.addProperty(key, String.valueOf(value));
        return object;
    }
}
