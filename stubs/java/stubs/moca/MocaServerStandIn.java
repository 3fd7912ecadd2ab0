package stubs.moca;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the Moca payment server (the environment of vn.alratia.android.sdk, reached through
 * MocaConfiguration.ENVIRONMENT_PRODUCTION / ENVIRONMENT_SANDBOX, here http://127.0.0.1:8090/mof and
 * /staging/mof) and its error-log collector (/log). Only what the SDK calls: users/preconnect,
 * users/current, merchants, bills/applyPromotionCode, bills/pay, bills/{id}, users/logout, and the web
 * pages users/onboard, users/profile, cards/link, cards/show/{id}, payerAuthentication/pa/{id}.
 * Users, cards, merchants and promotions come from stubs/data/moca.json; sessions, linked devices,
 * bills and logs are kept in memory. A payment is declined (return code 0005) unless setPaying(true).
 */
public final class MocaServerStandIn {
    public static final int PORT = 8090;
    private static MocaServerStandIn instance;

    private final JSONObject merchants;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> promotions = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, String> linkedDevices = new HashMap<>();
    private final Map<String, JSONObject> bills = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<String, int[]> failures = new HashMap<>();
    private final List<JSONObject> errorLogs = new ArrayList<>();
    private JSONObject lastRiskData;
    private boolean paying;

    private MocaServerStandIn(JSONObject seed) throws JSONException {
        merchants = seed.getJSONObject("merchants");
        JSONArray userArray = seed.getJSONArray("users");
        for (int i = 0; i < userArray.length(); i++) {
            users.put(userArray.getJSONObject(i).getString("phoneNumber"), userArray.getJSONObject(i));
        }
        JSONArray promotionArray = seed.getJSONArray("promotions");
        for (int i = 0; i < promotionArray.length(); i++) {
            promotions.put(promotionArray.getJSONObject(i).getString("code"), promotionArray.getJSONObject(i));
        }
    }

    /**
     * Starts the stand-in on 127.0.0.1:PORT once per process, with fresh seed data.
     */
    public static synchronized MocaServerStandIn start() throws IOException, JSONException {
        if (instance == null) {
            String dir = System.getProperty("stubs.dir", "stubs");
            instance = new MocaServerStandIn(new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "data", "moca.json")), StandardCharsets.UTF_8)));
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException e) {
                // PORT is taken (another class loader of this process runs a stand-in): any free port,
                // handed to the SDK through its settings
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String origin = "http://127.0.0.1:" + server.getAddress().getPort();
                System.setProperty("moca_environment", origin + "/mof");
                System.setProperty("moca_environment_sandbox", origin + "/staging/mof");
                System.setProperty("moca_log_url", origin + "/log");
            }
            server.createContext("/", instance::handle);
            server.start();
        }
        return instance;
    }

    // ---- controls for tests and the launcher -------------------------------------------------------

    /** Whether bills/pay charges the card; false (declined) until a caller sets it. */
    public synchronized void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** Links a device (the SDK's X-Mof-DS) to a seeded user, as the onboarding page does; null unlinks it. */
    public synchronized void linkDevice(String deviceId, String phoneNumber) {
        if (phoneNumber == null) {
            linkedDevices.remove(deviceId);
        } else {
            linkedDevices.put(deviceId, phoneNumber);
        }
    }

    /** The next {@code times} calls of a path (e.g. "merchants") answer with this HTTP status. */
    public synchronized void failNext(String path, int httpStatus, int times) {
        failures.put(path, new int[]{httpStatus, times});
    }

    public synchronized int calls(String path) {
        Integer n = calls.get(path);
        return n == null ? 0 : n;
    }

    public synchronized List<JSONObject> errorLogs() {
        return new ArrayList<>(errorLogs);
    }

    public synchronized JSONObject lastRiskData() {
        return lastRiskData;
    }

    public synchronized JSONObject bill(String transactionId) {
        return bills.get(transactionId);
    }

    // ---- HTTP ---------------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().getPath();
        String base = uri.startsWith("/staging/mof/") ? "/staging/mof" : uri.startsWith("/mof/") ? "/mof" : "";
        String path = uri.substring(base.length() + 1);
        base = "http://" + exchange.getRequestHeaders().getFirst("Host") + base;
        String method = exchange.getRequestMethod();
        calls.put(path, calls(path) + 1);
        int[] failure = failures.get(path);
        try {
            if (failure != null && failure[1]-- > 0) {
                send(exchange, failure[0], "text/plain", "Unavailable");
                return;
            }
            JSONObject body = "GET".equals(method) ? new JSONObject() : readJson(exchange);
            JSONObject session = sessions.get(bearer(exchange));
            if ("log".equals(path)) {
                errorLogs.add(body);
                send(exchange, 200, "application/json", "{}");
            } else if (isPage(path) && "GET".equals(method)) {
                send(exchange, 200, "text/html; charset=utf-8", page(path, bearer(exchange)));
            } else {
                send(exchange, 200, "application/json", api(base, path, method, body, session, exchange).toString());
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
        }
    }

    private JSONObject api(String base, String path, String method, JSONObject body, JSONObject session, HttpExchange exchange) throws JSONException {
        // a web page of the SDK sends only the session token, which knows its merchant
        String clientId = exchange.getRequestHeaders().getFirst("X-Mof-ClientId");
        if (clientId == null && session != null) {
            clientId = session.getString("clientId");
        } else if (session != null && !session.getString("clientId").equals(clientId)) {
            session = null;
        }
        if ("users/preconnect".equals(path)) {
            lastRiskData = body.optJSONObject("riskData");
        }
        if (!merchants.has(String.valueOf(clientId))) {
            return result("0101", "Unknown merchant " + clientId);
        }
        if ("users/preconnect".equals(path)) {
            String deviceId = exchange.getRequestHeaders().getFirst("X-Mof-DS");
            String phone = linkedDevices.get(deviceId);
            return result("0000", "").put("data", newSession(clientId, deviceId, phone));
        }
        if (session == null) {
            return result("403", "Session expired");
        }
        String phone = linkedDevices.get(session.getString("deviceId"));
        if ("users/onboard".equals(path)) {
            String newPhone = body.optString("phoneNumber");
            if (!users.containsKey(newPhone)) {
                return result("0404", "No Moca account has this phone number");
            }
            linkedDevices.put(session.getString("deviceId"), newPhone);
            return result("0000", "Your Moca account is linked");
        }
        if ("users/current".equals(path)) {
            return phone == null ? result("0001", "No Moca account is linked")
                    : result("0000", "").put("data", new JSONObject().put("token", newSession(clientId, session.getString("deviceId"), phone)));
        }
        if ("users/logout".equals(path)) {
            sessions.values().remove(session);
            return result("0000", "Logged out");
        }
        if (!"USER_TOKEN".equals(session.getString("tokenType")) || phone == null) {
            return result("403", "Link a Moca account first");
        }
        JSONObject user = users.get(phone);
        if ("merchants".equals(path)) {
            return result("0000", "").put("data", merchantData(clientId, user));
        }
        if ("bills/applyPromotionCode".equals(path)) {
            double discount = discount(body.optString("promotionCode"), body.optDouble("totalAmount", 0));
            return discount < 0 ? result("0301", "This promotion code cannot be used")
                    : result("0000", "").put("data", new JSONObject().put("promotions", new JSONObject().put("discountValue", discount)));
        }
        if ("bills/pay".equals(path)) {
            return pay(base, user, body, exchange.getRequestHeaders().getFirst("X-Mof-RequestId"));
        }
        if (path.startsWith("bills/") && bills.containsKey(path.substring(6))) {
            return result("0000", "").put("data", new JSONObject().put("bill", bills.get(path.substring(6))));
        }
        if (path.startsWith("payerAuthentication/pa/") && bills.containsKey(path.substring(23))) {
            bills.get(path.substring(23)).put("status", paying ? "PAID" : "DECLINED");
            return paying ? result("0000", "Verified").put("data", "bills/" + path.substring(23)) : result("0005", "Payment declined");
        }
        if ("users/profile".equals(path)) {
            return result("0000", "");
        }
        if ("cards/link".equals(path)) {
            addCard(phone, body);
            return result("0000", "Card linked");
        }
        if (path.startsWith("cards/show/") && card(user, path.substring(11)) != null) {
            user.getJSONArray("cards").remove(indexOf(user, path.substring(11)));
            return result("0002", "Card removed");
        }
        return result("0404", "Not found: " + path);
    }

    /**
     * Checks card, secret and promotion, then charges (or declines) once per request id.
     */
    private JSONObject pay(String base, JSONObject user, JSONObject body, String requestId) throws JSONException {
        JSONObject paid = requestId == null ? null : bills.get(requestId);
        if (paid != null && "PAID".equals(paid.getString("status"))) {
            return result("0000", "").put("data", new JSONObject().put("bill", paid));
        }
        JSONObject card = card(user, body.optString("paidCardId"));
        if (card == null || !card.optBoolean("isActive")) {
            return result("0404", "This card cannot pay");
        }
        String pin = card.optString("pin");
        if (!pin.isEmpty() && !sha256(pin).equals(body.optString("numberPin"))) {
            return result("0402", "Wrong " + card.getJSONObject("cardFeatures").optString("cf06PinPadAuthorization"));
        }
        double total = body.optDouble("totalAmount", 0);
        String code = body.optString("promotionCode");
        double discount = code.isEmpty() || "null".equals(code) ? 0 : discount(code, total);
        if (discount < 0) {
            return result("0301", "This promotion code cannot be used");
        }
        if (!paying) {
            return result("0005", "Payment declined");
        }
        String transactionId = requestId != null ? requestId : UUID.randomUUID().toString();
        JSONObject bill = new JSONObject().put("transactionId", transactionId).put("amount", total - discount)
                .put("invoiceNumber", body.optString("invoiceNumber")).put("cardId", card.getString("id"))
                .put("status", card.optBoolean("paRequired") ? "PENDING_AUTHENTICATION" : "PAID");
        bills.put(transactionId, bill);
        if (card.optBoolean("paRequired")) {
            return result("98", "Verify the payment").put("data", new JSONObject().put("paUrl", base + "/payerAuthentication/pa/" + transactionId));
        }
        return result("0000", "Paid").put("data", new JSONObject().put("bill", bill));
    }

    /**
     * @return the discount of a promotion code on an amount, or -1 when the code does not apply
     */
    private double discount(String code, double amount) {
        JSONObject promotion = promotions.get(code);
        if (promotion == null || amount < promotion.optDouble("minAmount", 0)) {
            return -1;
        }
        double discount = promotion.has("percent")
                ? Math.min(amount * promotion.optDouble("percent") / 100, promotion.optDouble("maxDiscount", amount))
                : promotion.optDouble("amount");
        return Math.min(discount, amount);
    }

    private JSONObject merchantData(String clientId, JSONObject user) throws JSONException {
        JSONObject merchant = merchants.getJSONObject(clientId);
        JSONArray cards = new JSONArray();
        JSONArray userCards = user.getJSONArray("cards");
        for (int i = 0; i < userCards.length(); i++) {
            JSONObject card = new JSONObject(userCards.getJSONObject(i).toString());
            card.remove("pin");
            cards.put(card);
        }
        return new JSONObject()
                .put("merchant", new JSONObject().put("urlLogo", merchant.optString("urlLogo")))
                .put("quickPay", merchant.optBoolean("quickPay"))
                .put("isWalletPayable", merchant.optBoolean("isWalletPayable"))
                .put("limit", new JSONObject().put("maxValue", merchant.optDouble("quickPayLimit", 0)))
                .put("payableCards", cards)
                .put("user", new JSONObject().put("fullName", user.optString("fullName")).put("phoneNumber", user.optString("phoneNumber"))
                        .put("email", user.optString("email")).put("avatar", user.optString("avatar")));
    }

    private JSONObject card(JSONObject user, String cardId) throws JSONException {
        int index = indexOf(user, cardId);
        return index < 0 ? null : user.getJSONArray("cards").getJSONObject(index);
    }

    private int indexOf(JSONObject user, String cardId) throws JSONException {
        JSONArray cards = user.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("id").equals(cardId)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a card to a user, as the card-linking page does. */
    public synchronized void addCard(String phoneNumber, JSONObject form) throws JSONException {
        String number = form.optString("cardNumber", "4000000000000002").replaceAll("\\D", "");
        String masked = number.substring(0, 4) + "********" + number.substring(number.length() - 4);
        users.get(phoneNumber).getJSONArray("cards").put(new JSONObject()
                .put("id", "card-" + UUID.randomUUID()).put("cardNumber", masked).put("type", "VISA")
                .put("cardHolderName", form.optString("cardHolderName")).put("isActive", true).put("isDefault", false)
                .put("pin", form.optString("pin", "")).put("cardFeatures", new JSONObject()
                        .put("cf06PinPadAuthorization", "PIN").put("cf11PinPadType", "RANDOM_PINPAD")
                        .put("cf20PinPadMaxLength", 6).put("cf22PinPadMinLength", 6)));
    }

    private JSONObject newSession(String clientId, String deviceId, String phone) throws JSONException {
        JSONObject session = new JSONObject().put("token", UUID.randomUUID().toString()).put("clientId", clientId)
                .put("tokenType", phone == null ? "MERCHANT_TOKEN" : "USER_TOKEN").put("deviceId", String.valueOf(deviceId));
        sessions.put(session.getString("token"), session);
        return new JSONObject().put("token", session.getString("token")).put("tokenType", session.getString("tokenType"));
    }

    private static boolean isPage(String path) {
        return path.equals("users/onboard") || path.equals("users/profile") || path.equals("cards/link")
                || path.startsWith("cards/show/") || path.startsWith("payerAuthentication/pa/");
    }

    /**
     * A form page whose button posts the form back to the same address with the session token and
     * hands the answer to the SDK's JavaScript bridge Mof.finish(code, text, data).
     */
    private static String page(String path, String token) {
        String fields = path.equals("cards/link")
                ? "<input name=cardNumber placeholder='Card number'><input name=cardHolderName placeholder='Name on card'><input name=pin placeholder='PIN'>"
                : path.equals("users/onboard") ? "<input name=phoneNumber placeholder='Phone number'>" : "";
        return "<html><head><title>Moca</title></head><body><form id=f>" + fields
                + "<button type=button onclick='go()'>OK</button></form><script>function go(){fetch(location.pathname,{method:'POST',"
                + "headers:{'Content-Type':'application/json','Authorization':'Bearer " + token + "'},"
                + "body:JSON.stringify(Object.fromEntries(new FormData(document.getElementById('f'))))})"
                + ".then(function(r){return r.json()}).then(function(j){Mof.finish(j.returnCode,j.returnText,typeof j.data=='string'?j.data:'')})}"
                + "</script></body></html>";
    }

    private static JSONObject result(String code, String text) throws JSONException {
        return new JSONObject().put("returnCode", code).put("returnText", text);
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8.name());
        return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
