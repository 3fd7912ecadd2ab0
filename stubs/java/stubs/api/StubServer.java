// Stand-in for the app's REST API (the servers behind TchAPI, HomeAPI, MetadataAPI, the home, media,
// news, notification, membership, rewards, coupon, external-account, order, collection, log-in, sign-up
// and prepaid services), which cannot be had.
// Runs in-process on 127.0.0.1 on a free port; StubServer.start() returns its base URL and points the
// app's setting api_base_url (system property) at it. The app's three API parts live under /v5/,
// /prepaid/ and /minio/. Answers are computed from the data files in stubs/data/ (metadata, stores,
// menu, home sections, news, rewards, members, loyalty, order options and collections, order tracking steps
// and cancel reasons, rating categories) and from the request: the branch header, the bearer
// token of the member, the position and shipping type asked for, stock per store, ranks from beans,
// read marks, links and each member's favourite products kept in memory; each member's orders move through their steps, are cancelled and rated; beans, vouchers and bean history in LoyaltyDesk; the cart's price and the orders placed in CheckoutDesk; the OTPs sent
// to phones and the members signed up; each member's prepaid wallet (salt, PIN, status, balance);
// uploaded files and the music playing in MoreDesk.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class StubServer {
    /** The app's setting that holds the API origin (see TCHApplication). */
    public static final String BASE_URL_PROPERTY = "api_base_url";
    /** HomeEnum ordinals of the app: the ids of the home sections. */
    static final int SHORTCUTS = 0, BANNER = 1, ONGOING_ORDER = 2, RECOMMEND_PRODUCTS = 3, EVENT_BANNERS = 4,
            NEWS = 5, RECOMMEND_REORDER = 6, FLASHSALES = 7, COLLECTIONS = 8, SUGGEST_REWARD = 9, BRANCH_SELECTION = 10;

    private static StubServer running;

    private final String baseUrl;
    private final JsonObject metadata, stores, menu, home, news, rewards, members, order, tracking;
    /** When the server first saw each order in progress (seconds), from which its steps are counted. */
    private final Map<String, Long> orderSeen = new HashMap<>();
    /** Paths asked for, in order (e.g. "POST /v5/home/get"). */
    private final List<String> requests = new ArrayList<>();
    private final Map<String, Set<String>> readMarks = new HashMap<>();
    private final Map<String, String> linkedAccounts = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** Messaging (Maria) tracking events received, as sent. */
    private final List<JsonObject> mariaEvents = new ArrayList<>();
    private final LoyaltyDesk loyalty;
    private final MoreDesk more;
    private final CheckoutDesk checkout;
    private final Map<String, Wallet> wallets = new HashMap<>();

    /**
     * Starts the stand-in once per process (later calls return the running one's URL) and points
     * api_base_url at it. Returns the base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StubServer();
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /** The running stand-in, for tests that look at what it received. */
    public static synchronized StubServer get() {
        return running;
    }

    private StubServer() throws IOException {
        File dir = new File(System.getProperty("stubs.dir", "stubs"), "data");
        metadata = read(dir, "metadata.json");
        stores = read(dir, "stores.json");
        menu = read(dir, "menu.json");
        home = read(dir, "home.json");
        news = read(dir, "news.json");
        rewards = read(dir, "rewards.json");
        members = read(dir, "members.json");
        order = read(dir, "order.json");
        tracking = read(dir, "order_tracking.json");
        loyalty = new LoyaltyDesk(read(dir, "loyalty.json"), rewards, menu);
        more = new MoreDesk(read(dir, "music.json"));
        checkout = new CheckoutDesk(read(dir, "checkout.json"), menu, order, stores, members);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static JsonObject read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<JsonObject> mariaEvents() {
        return new ArrayList<>(mariaEvents);
    }

    /** The orders kept for the member with this token (a copy), as placed and moved on. */
    public synchronized JsonArray ordersOf(String token) {
        return memberOf("Bearer " + token).getAsJsonArray("orders").deepCopy();
    }

    /** Web payments (the pay page) succeed from now on (true) or stay unpaid (false, the start). */
    public synchronized void setPaying(boolean paying) {
        checkout.setPaying(paying);
    }

    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The bytes of the file uploaded to the storage (/minio/) that url reads, or null. */
    public synchronized byte[] uploaded(String url) {
        MoreDesk.StoredFile file = url.startsWith(baseUrl + "minio/") ? more.file(url.substring(baseUrl.length() + 6)) : null;
        return file == null ? null : file.bytes;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    /** One request: who asks (member or null), for which branch, with what body. */
    private final class Ask {
        final String method, path, query, contentType;
        final JsonObject body, member;
        final String branch;
        final byte[] bytes;

        Ask(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getQuery();
            bytes = exchange.getRequestBody().readAllBytes();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String raw = new String(bytes, StandardCharsets.UTF_8).trim();
            JsonObject parsed = new JsonObject();
            if (raw.startsWith("{")) parsed = JsonParser.parseString(raw).getAsJsonObject();
            body = parsed;
            member = memberOf(exchange.getRequestHeaders().getFirst("Authorization"));
            String asked = exchange.getRequestHeaders().getFirst("branch");
            branch = branchData(asked) != null ? asked : metadata.get("default_branch").getAsString();
        }

        String who() {
            return member == null ? "guest" : member.get("id").getAsString();
        }

        String param(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) return kv[1];
            }
            return null;
        }
    }

    /** An answer: HTTP status and JSON (or HTML / PNG) body. */
    private static final class Answer {
        final int status;
        final byte[] body;
        final String type;

        Answer(int status, String body, String type) {
            this(status, body.getBytes(StandardCharsets.UTF_8), type);
        }

        Answer(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Ask ask = new Ask(exchange);
            synchronized (this) {
                requests.add(ask.method + " " + ask.path);
                answer = route(ask);
            }
        } catch (RuntimeException e) {
            answer = error(400, "bad_request", "Yêu cầu không hợp lệ: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(Ask ask) {
        String p = ask.path;
        if (p.startsWith("/images/")) return image(p);
        if (p.startsWith("/prepaid/")) return prepaid(ask, p.substring("/prepaid/".length()));
        if (p.startsWith("/minio/")) return storage(ask, p.substring("/minio/".length()));
        if (p.startsWith("/pay/")) return new Answer(200, checkout.payPage(p.substring("/pay/".length())), "text/html; charset=utf-8");
        switch (ask.method + " " + p) {
            case "POST /v5/config/meta": return json(meta(ask.branch));
            case "GET /v5/verify/get-current-time": return json(obj("current_time", now()));
            case "GET /v5/stores/all": return json(obj("stores", storesOf(ask.branch, true)));
            case "POST /v5/home/get": return json(homeData(ask));
            case "POST /v5/home/event": return homeEvent(ask);
            case "POST /v5/home/recommend-product": return json(recommend(ask));
            case "POST /v5/home/suggest-rating": return suggestRating(ask);
            case "POST /v5/menu": return json(obj("menu", menuFor(ask)));
            case "POST /v5/menu/product": return productDetail(ask);
            case "POST /v5/menu/favourite": return ask.member == null ? unauthorized() : favourite(ask);
            case "POST /v5/collections": return json(obj("collections", collectionsFor(ask, "collections")));
            case "POST /v5/collections/flash-sale": return json(obj("collections", collectionsFor(ask, "flash_sales")));
            case "POST /v5/collections/details": return collectionDetail(ask);
            case "POST /v5/orders/table-info": return tableInfo(ask);
            case "GET /v5/orders/processing": return ask.member == null ? unauthorized() : json(obj("processing", processingOrders(ask.member)));
            case "POST /v5/orders/recommend-reorder": return ask.member == null ? unauthorized() : json(obj("histories", reorderOrders(ask.member)));
            case "GET /v5/orders/history": return ask.member == null ? unauthorized() : json(obj("histories", historyOrders(ask.member, ask.param("state"))));
            case "POST /v5/orders/tracking": return orderTracking(ask);
            case "POST /v5/orders/cancel": return cancelOrder(ask);
            case "GET /v5/orders/rating-categories": return json(tracking.getAsJsonObject("rating_categories").deepCopy());
            case "POST /v5/orders/rating": return rateOrder(ask);
            case "POST /v5/orders/calculate": return loyalty(() -> checkout.calculate(ask.member, ask.branch, ask.body));
            case "POST /v5/orders/create": return ask.member == null ? unauthorized() : loyalty(() -> checkout.create(ask.member, ask.branch, ask.body));
            case "GET /v5/map/autocomplete": return json(checkout.addresses(ask.branch, ask.param("input")));
            case "GET /v5/news": return json(newsNow());
            case "GET /v5/media/banner": return json(popupBanner(ask));
            case "POST /v5/media/banner/read": return readPopupBanner(ask);
            case "GET /v5/media/box": return json(messages(ask, "box", members.getAsJsonArray("media_box")));
            case "GET /v5/notifications": return ask.member == null ? unauthorized() : json(messages(ask, "noti", members.getAsJsonArray("notifications")));
            case "POST /v5/notifications/read": return readNotification(ask);
            case "POST /v5/notifications/read-all": return readAllNotifications(ask);
            case "POST /v5/tracking/maria": return mariaEvent(ask);
            case "GET /v5/membership": return ask.member == null ? unauthorized() : json(obj("profile", memberProfile(ask.member)));
            case "GET /v5/rewards/dashboard": return ask.member == null ? unauthorized() : json(rewardDashboard(ask.member));
            case "GET /v5/rewards/suggest": return ask.member == null ? unauthorized() : json(suggestReward(ask.member));
            case "GET /v5/rewards": return loyalty(loyalty::dashboard);
            case "POST /v5/rewards/detail": return loyalty(() -> loyalty.detail(ask.member, str(ask.body, "reward_id")));
            case "POST /v5/rewards/redeem": return ask.member == null ? unauthorized() : loyalty(() -> loyalty.redeem(ask.member, str(ask.body, "reward_id")));
            case "GET /v5/coupons/channel": return ask.member == null ? unauthorized() : loyalty(() -> loyalty.channels(ask.member));
            case "POST /v5/coupons/redeem": return ask.member == null ? unauthorized() : loyalty(() -> loyalty.redeemCode(ask.member, str(ask.body, "coupon_code")));
            case "GET /v5/membership/bean-history": return ask.member == null ? unauthorized()
                    : loyalty(() -> loyalty.beanHistory(ask.member, Integer.parseInt(ask.param("page")), Integer.parseInt(ask.param("limit"))));
            case "POST /v5/user/feedback": return feedback(ask);
            case "GET /v5/map/location-by-ip": return json(members.getAsJsonObject("location_by_ip"));
            case "GET /v5/hrv/info": return ask.member == null ? unauthorized() : json(haravan(ask));
            case "POST /v5/hrv/link":
            case "POST /v5/hrv/link-account": return linkHaravan(ask);
            case "POST /v5/hrv/unlink": return unlinkHaravan(ask);
            case "GET /v5/music/current-status": return json(more.currentStatus(now()));
            case "GET /v5/hrv/sign-in": return new Answer(200, "<html><body><a href=\"guestapp://link/hrv?code=" + UUID.randomUUID().toString().substring(0, 8) + "\">OK</a></body></html>", "text/html; charset=utf-8");
            case "POST /v5/auth/verify-recaptcha": return json(obj("success", !str(ask.body, "token").isEmpty()));
            case "POST /v5/auth/verify-passkey": return verifyPasskey(ask);
            case "POST /v5/login/request-otp": return requestOtp(ask);
            case "POST /v5/login/verify-otp": return verifyOtp(ask);
            case "POST /v5/signup/facebook": return signUpWith(ask, "facebook_id", "facebook_token");
            case "POST /v5/signup/google": return signUpWith(ask, "google_id", "google_token");
            case "POST /v5/profile/update": return updateProfile(ask);
            case "GET /v5/pages/your-interest": return yourInterestPage(ask);
            default:
                if (ask.method.equals("GET") && p.startsWith("/v5/pages/news/")) return newsPage(p.substring("/v5/pages/news/".length()));
                return error(404, "not_found", "Không có " + ask.method + " " + p);
        }
    }

    // ---- config, stores -------------------------------------------------------------------

    private JsonObject branchData(String code) {
        if (code == null) return null;
        for (JsonElement b : metadata.getAsJsonArray("branches")) {
            if (code.equals(b.getAsJsonObject().get("branch").getAsString())) return b.getAsJsonObject();
        }
        return null;
    }

    private JsonObject meta(String branch) {
        JsonObject b = branchData(branch);
        JsonObject out = new JsonObject();
        out.addProperty("branch", branch);
        out.add("rank_info", metadata.get("rank_info").deepCopy());
        out.add("shipping_methods", b.get("shipping_methods").deepCopy());
        out.add("list_table", b.get("list_table").deepCopy());
        out.add("update_optional", b.get("update_optional").deepCopy());
        return out;
    }

    private JsonArray storesOf(String branch, boolean forApp) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (!branch.equals(s.get("branch").getAsString())) continue;
            JsonObject copy = s.deepCopy();
            if (forApp) {
                copy.remove("branch");
                copy.remove("out_of_stock");
            }
            out.add(copy);
        }
        return out;
    }

    private JsonObject store(int id) {
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The store asked for by id, else the nearest store of the branch that offers the shipping type. */
    private JsonObject storeFor(Ask ask) {
        if (ask.body.has("store_id") && !ask.body.get("store_id").isJsonNull()) {
            JsonObject s = store(ask.body.get("store_id").getAsInt());
            if (s != null) return s;
        }
        double lat = num(ask.body, "lat", -1), lng = num(ask.body, "long", -1);
        if (lat < 0 || lng < 0) return null;
        String type = str(ask.body, "shipping_type");
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : storesOf(ask.branch, false)) {
            JsonObject s = e.getAsJsonObject();
            if (!type.isEmpty() && !s.getAsJsonArray("service_types").contains(new Gson().toJsonTree(type))) continue;
            JsonObject loc = s.getAsJsonObject("location");
            double d = Math.hypot(loc.get("lat").getAsDouble() - lat, loc.get("long").getAsDouble() - lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = s;
            }
        }
        return best;
    }

    // ---- menu, products --------------------------------------------------------------------

    static String money(int vnd) {
        return String.format("%,d", vnd).replace(',', '.') + "đ";
    }

    private JsonObject productJson(JsonObject p, JsonObject category, JsonObject store) {
        int base = p.get("base_price").getAsInt();
        String id = p.get("id").getAsString();
        int discount = checkout.discount(category.get("branch").getAsString(), id, p);
        int price = base * (100 - discount) / 100;
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", p.get("name").getAsString());
        out.addProperty("description", str(p, "description"));
        out.add("options", optionsOf(id, price));
        out.addProperty("price", price);
        out.addProperty("price_str", money(price));
        out.addProperty("base_price", base);
        out.addProperty("base_price_str", money(base));
        out.addProperty("thumbnail", "{base}images/" + id + ".png");
        JsonArray images = new JsonArray();
        images.add("{base}images/" + id + ".png");
        out.add("images", images);
        out.add("hints", new JsonArray());
        JsonObject promotion = new JsonObject();
        promotion.addProperty("discount_percent", discount > 0 ? "-" + discount + "%" : "");
        out.add("promotion", promotion);
        out.addProperty("status", 1);
        out.addProperty("category_id", category.get("id").getAsInt());
        out.addProperty("category_name", category.get("title").getAsString());
        out.addProperty("category_icon", category.get("thumbnail").getAsString());
        boolean inStock = store == null || !store.getAsJsonArray("out_of_stock").contains(new Gson().toJsonTree(id));
        out.addProperty("is_stock", inStock);
        return out;
    }

    private JsonArray menuFor(Ask ask) {
        JsonObject store = storeFor(ask);
        JsonArray out = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!ask.branch.equals(c.get("branch").getAsString())) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", c.get("id").getAsInt());
            category.addProperty("style", 0);
            category.addProperty("name", c.get("name").getAsString());
            category.addProperty("title", c.get("title").getAsString());
            category.addProperty("thumbnail", c.get("thumbnail").getAsString());
            JsonArray products = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("products")) {
                JsonObject product = productJson(p.getAsJsonObject(), c, store);
                product.addProperty("is_favourite", isFavourite(ask.member, product.get("id").getAsString()));
                products.add(product);
            }
            category.add("products", products);
            out.add(category);
        }
        return out;
    }

    // ---- order tab: product options, product detail, collections, flash sale --------------------

    /** A product's option groups (order.json); a size costs the product's price plus its 'add', other items their own price. */
    private JsonArray optionsOf(String id, int price) {
        JsonArray out = new JsonArray();
        JsonObject of = order.getAsJsonObject("product_options");
        if (!of.has(id)) return out;
        for (JsonElement g : of.getAsJsonArray(id)) {
            String key = g.getAsString();
            JsonObject group = order.getAsJsonObject("option_groups").getAsJsonObject(key);
            JsonObject option = new JsonObject();
            option.addProperty("id", key);
            for (String f : new String[]{"name", "description", "min", "max", "default_index"}) option.add(f, group.get(f));
            JsonArray items = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                int itemPrice = i.has("add") ? price + i.get("add").getAsInt() : i.get("price").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("id", key + "-" + i.get("code").getAsString());
                item.addProperty("code", i.get("code").getAsString());
                item.addProperty("product_id", 0);
                item.addProperty("price", itemPrice);
                item.addProperty("base_price", itemPrice);
                item.addProperty("price_str", money(itemPrice));
                item.addProperty("name", i.get("name").getAsString());
                item.add("min", group.get("min"));
                item.add("max", group.get("max"));
                item.add("type", i.get("type"));
                items.add(item);
            }
            option.add("items", items);
            out.add(option);
        }
        return out;
    }

    /** The menu's product with this id, with its category: [product, category], or null. */
    private JsonObject[] menuProduct(String id) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (id.equals(p.getAsJsonObject().get("id").getAsString())) return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject()};
            }
        }
        return null;
    }

    /** Marks (is_favourite true) or unmarks a product as the member's favourite; answers the product as the member now has it. */
    private Answer favourite(Ask ask) {
        String id = str(ask.body, "product_id");
        JsonObject[] pc = menuProduct(id);
        if (pc == null) return error(404, "product_not_found", "Không tìm thấy món này");
        if (!ask.member.has("favourites")) ask.member.add("favourites", new JsonArray());
        JsonArray favourites = ask.member.getAsJsonArray("favourites");
        favourites.remove(new JsonPrimitive(id));
        if (ask.body.has("is_favourite") && ask.body.get("is_favourite").getAsBoolean()) favourites.add(id);
        JsonObject product = productJson(pc[0], pc[1], storeFor(ask));
        product.addProperty("is_favourite", isFavourite(ask.member, id));
        return json(obj("product", product));
    }

    private static boolean isFavourite(JsonObject member, String id) {
        return member != null && member.has("favourites") && member.getAsJsonArray("favourites").contains(new JsonPrimitive(id));
    }

    private Answer productDetail(Ask ask) {
        JsonObject[] pc = menuProduct(str(ask.body, "id"));
        if (pc == null) return error(404, "product_not_found", "Không tìm thấy món này");
        return json(obj("product", productJson(pc[0], pc[1], storeFor(ask))));
    }

    /**
     * The collections (kind "collections") or flash sales ("flash_sales") of the branch, each with its
     * menus of products as the store asked for serves them. A flash sale runs from the top of the hour
     * asked in for its 'hours', its products 'discount_percent' cheaper.
     */
    private JsonArray collectionsFor(Ask ask, String kind) {
        JsonObject store = storeFor(ask);
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            if (ask.branch.equals(c.get("branch").getAsString())) out.add(collectionJson(c, store));
        }
        return out;
    }

    private JsonObject collectionJson(JsonObject c, JsonObject store) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "title", "description", "image"}) out.add(f, c.get(f));
        int discount = c.has("discount_percent") ? c.get("discount_percent").getAsInt() : 0;
        long start = 0, end = 0;
        if (c.has("hours")) {
            start = now() - now() % 3600;
            end = start + c.get("hours").getAsLong() * 3600;
        }
        out.addProperty("discount_start", start);
        out.addProperty("discount_end", end);
        JsonArray menus = new JsonArray();
        JsonArray groups = c.has("menus") ? c.getAsJsonArray("menus") : new JsonArray();
        if (!c.has("menus")) {
            JsonObject all = new JsonObject();
            all.add("title", c.get("title"));
            all.add("products", c.get("products"));
            groups.add(all);
        }
        for (int g = 0; g < groups.size(); g++) {
            JsonObject group = groups.get(g).getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("id", 1000 + g);
            m.addProperty("style", 0);
            m.add("name", group.get("title"));
            m.add("title", group.get("title"));
            m.add("thumbnail", c.get("image"));
            JsonArray products = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("products")) {
                JsonObject[] pc = menuProduct(id.getAsString());
                if (pc == null) continue;
                JsonObject product = productJson(pc[0], pc[1], store);
                if (discount > 0) {
                    int price = product.get("base_price").getAsInt() * (100 - discount) / 100;
                    product.addProperty("price", price);
                    product.addProperty("price_str", money(price));
                    product.add("options", optionsOf(id.getAsString(), price));
                    JsonObject promotion = product.getAsJsonObject("promotion");
                    promotion.addProperty("discount_percent", "-" + discount + "%");
                    promotion.addProperty("discount_start", start);
                    promotion.addProperty("discount_end", end);
                }
                products.add(product);
            }
            m.add("products", products);
            menus.add(m);
        }
        out.add("menu", menus);
        return out;
    }

    private Answer collectionDetail(Ask ask) {
        String id = str(ask.body, "id");
        for (String kind : new String[]{"collections", "flash_sales"}) {
            for (JsonElement e : order.getAsJsonArray(kind)) {
                JsonObject c = e.getAsJsonObject();
                if (id.equals(c.get("id").getAsString())) return json(obj("collection", collectionJson(c, storeFor(ask))));
            }
        }
        return error(404, "collection_not_found", "Bộ sưu tập không còn");
    }

    private JsonObject recommend(Ask ask) {
        JsonObject store = storeFor(ask);
        List<JsonObject[]> picked = new ArrayList<>();
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!ask.branch.equals(c.get("branch").getAsString())) continue;
            for (JsonElement p : c.getAsJsonArray("products")) {
                if (p.getAsJsonObject().has("recommended")) picked.add(new JsonObject[]{p.getAsJsonObject(), c});
            }
        }
        picked.sort(Comparator.comparingInt((JsonObject[] pc) -> -pc[0].get("popularity").getAsInt()));
        JsonArray products = new JsonArray();
        for (JsonObject[] pc : picked) {
            JsonObject product = productJson(pc[0], pc[1], store);
            // Only what the store can serve now is recommended.
            if (product.get("is_stock").getAsBoolean()) products.add(product);
        }
        JsonObject out = obj("title", menu.get("recommend_title").getAsString());
        out.add("products", products);
        return out;
    }

    private String productName(String id) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (id.equals(p.getAsJsonObject().get("id").getAsString())) return p.getAsJsonObject().get("name").getAsString();
            }
        }
        return id;
    }

    private int productPrice(String id) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                if (id.equals(product.get("id").getAsString())) {
                    int discount = product.has("discount_percent") ? product.get("discount_percent").getAsInt() : 0;
                    return product.get("base_price").getAsInt() * (100 - discount) / 100;
                }
            }
        }
        return 0;
    }

    /** The price of one of an order's line: as the checkout priced it (extras included), else the menu's. */
    private int unitPrice(JsonObject line) {
        return line.has("price") ? line.get("price").getAsInt() : productPrice(line.get("product_id").getAsString());
    }

    // ---- orders, tables --------------------------------------------------------------------

    private JsonObject orderHistory(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("id", order.get("id").getAsString());
        out.addProperty("ref", order.get("ref").getAsString());
        out.addProperty("type", order.get("type").getAsString());
        out.addProperty("time", order.get("time").getAsInt());
        JsonObject store = store(order.get("store_id").getAsInt());
        out.addProperty("address", order.has("address") ? order.get("address").getAsString() : store.get("full_address").getAsString());
        JsonArray names = new JsonArray();
        int total = 0;
        for (JsonElement l : order.getAsJsonArray("lines")) {
            JsonObject line = l.getAsJsonObject();
            String id = line.get("product_id").getAsString();
            names.add(productName(id));
            total += unitPrice(line) * line.get("quantity").getAsInt();
        }
        out.add("products", names);
        out.addProperty("total_str", money(order.has("total") ? order.get("total").getAsInt() : total));
        out.addProperty("order_type", order.get("type").getAsString());
        out.addProperty("store_name", store.get("name").getAsString());
        if (order.has("stars")) out.add("rating", obj("rating", order.get("stars")));
        return out;
    }

    /** The member's orders in progress, newest first, as home's order card shows them. */
    private JsonArray processingOrders(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonObject order : orders(member, "processing")) {
            JsonObject o = new JsonObject();
            String type = order.get("type").getAsString();
            o.addProperty("ref", order.get("ref").getAsString());
            o.addProperty("shipping_type", type);
            if (order.has("queue")) o.add("pu_queue", order.get("queue"));
            o.addProperty("order_type_str", type.equals("deli") ? "Giao hàng" : type.equals("pickup") ? "Mang đi" : "Tại bàn");
            o.addProperty("message", store(order.get("store_id").getAsInt()).get("name").getAsString() + " đang chuẩn bị đơn");
            JsonArray lines = new JsonArray();
            for (JsonElement l : order.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject ol = new JsonObject();
                ol.add("product_id", line.get("product_id"));
                ol.addProperty("name", productName(line.get("product_id").getAsString()));
                ol.add("quantity", line.get("quantity"));
                lines.add(ol);
            }
            o.add("orderlines", lines);
            out.add(o);
        }
        return out;
    }

    /** The member's finished orders, newest first, to order again from home. */
    private JsonArray reorderOrders(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonObject order : orders(member, "done")) out.add(orderHistory(order));
        return out;
    }

    private List<JsonObject> orders(JsonObject member, String status) {
        List<JsonObject> out = new ArrayList<>();
        if (member == null) return out;
        for (JsonElement e : member.getAsJsonArray("orders")) {
            advance(e.getAsJsonObject());
            if (status.equals(e.getAsJsonObject().get("status").getAsString())) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> -o.get("time").getAsLong()));
        return out;
    }

    // ---- order history, tracking, cancel ----------------------------------------------------

    /** The step an order in progress is at: one more every step_minutes since the server first saw it. */
    private int step(JsonObject order) {
        long seen = orderSeen.computeIfAbsent(order.get("ref").getAsString(), ref -> now());
        return (int) ((now() - seen) / (tracking.get("step_minutes").getAsLong() * 60));
    }

    /** Moves an order in progress past its last step to done. */
    private void advance(JsonObject order) {
        if (!"processing".equals(order.get("status").getAsString())) return;
        if (step(order) >= tracking.getAsJsonObject("steps").getAsJsonArray(stepsType(order)).size()) {
            order.addProperty("status", "done");
        }
    }

    private String stepsType(JsonObject order) {
        String type = order.get("type").getAsString();
        return tracking.getAsJsonObject("steps").has(type) ? type : "table";
    }

    /** The member's orders in one state (processing, done, cancel), newest first, with their rating. */
    private JsonArray historyOrders(JsonObject member, String state) {
        JsonArray out = new JsonArray();
        for (JsonObject order : orders(member, state == null ? "" : state)) out.add(orderHistory(order));
        return out;
    }

    private JsonObject memberOrder(JsonObject member, String ref) {
        if (member == null) return null;
        for (JsonElement e : member.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("ref").getAsString().equals(ref)) {
                advance(e.getAsJsonObject());
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Answer orderTracking(Ask ask) {
        if (ask.member == null) return unauthorized();
        JsonObject order = memberOrder(ask.member, str(ask.body, "ref"));
        if (order == null) return error(404, "order_not_found", "Không tìm thấy đơn hàng " + str(ask.body, "ref"));
        return json(trackingOf(order));
    }

    /** Cancels an order still at its first step for one of the offered reasons; refuses any other. */
    private Answer cancelOrder(Ask ask) {
        if (ask.member == null) return unauthorized();
        JsonObject order = memberOrder(ask.member, str(ask.body, "ref"));
        if (order == null) return error(404, "order_not_found", "Không tìm thấy đơn hàng " + str(ask.body, "ref"));
        if (!canCancel(order)) return error(409, "order_not_cancellable", "Đơn hàng " + order.get("ref").getAsString() + " đã được thực hiện, không thể huỷ");
        JsonObject reason = cancelReason(str(ask.body, "reason_id"));
        if (reason == null) return error(400, "invalid_reason", "Lý do huỷ đơn không hợp lệ");
        order.addProperty("status", "cancel");
        order.addProperty("cancel_reason", reason.get("text").getAsString());
        order.addProperty("cancel_time", now());
        return json(trackingOf(order));
    }

    /** Rates a done order not rated yet with 1 to 5 stars, the remarks ticked and the products liked or not. */
    private Answer rateOrder(Ask ask) {
        if (ask.member == null) return unauthorized();
        JsonObject order = memberOrder(ask.member, str(ask.body, "ref"));
        if (order == null) return error(404, "order_not_found", "Không tìm thấy đơn hàng " + str(ask.body, "ref"));
        int stars = (int) num(ask.body, "rating", 0);
        if (stars < 1 || stars > 5) return error(400, "invalid_rating", "Vui lòng chọn từ 1 đến 5 sao");
        if (!"done".equals(order.get("status").getAsString()) || order.get("rated").getAsBoolean()) {
            return error(409, "order_not_ratable", "Đơn hàng " + order.get("ref").getAsString() + " không thể đánh giá");
        }
        order.addProperty("rated", true);
        order.addProperty("stars", stars);
        order.add("rating_hints", ask.body.has("hints") ? ask.body.get("hints") : new JsonArray());
        order.add("rating_products", ask.body.has("products") ? ask.body.get("products") : new JsonArray());
        return json(trackingOf(order));
    }

    /** The stars a member's order was rated with, or 0, for tests. */
    public synchronized int orderStars(String ref) {
        for (JsonElement m : members.getAsJsonArray("members")) {
            JsonObject order = memberOrder(m.getAsJsonObject(), ref);
            if (order != null) return order.has("stars") ? order.get("stars").getAsInt() : 0;
        }
        return 0;
    }

    private boolean canCancel(JsonObject order) {
        return "processing".equals(order.get("status").getAsString()) && step(order) == 0;
    }

    private JsonObject cancelReason(String id) {
        for (JsonElement r : tracking.getAsJsonArray("cancel_reasons")) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) return r.getAsJsonObject();
        }
        return null;
    }

    private JsonObject trackingOf(JsonObject order) {
        JsonObject out = new JsonObject();
        String status = order.get("status").getAsString();
        String type = order.get("type").getAsString();
        JsonObject store = store(order.get("store_id").getAsInt());
        out.addProperty("ref", order.get("ref").getAsString());
        out.addProperty("status", status);
        out.addProperty("shipping_type", type);
        out.addProperty("store_name", store.get("name").getAsString());
        out.addProperty("address", order.has("address") ? order.get("address").getAsString() : store.get("full_address").getAsString());
        if (order.has("queue")) out.add("pu_queue", order.get("queue"));
        out.add("time", order.get("time"));
        JsonArray steps = tracking.getAsJsonObject("steps").getAsJsonArray(stepsType(order));
        int reached = status.equals("processing") ? step(order) : status.equals("done") ? steps.size() - 1 : 0;
        long seen = orderSeen.getOrDefault(order.get("ref").getAsString(), order.get("time").getAsLong());
        JsonArray logs = new JsonArray();
        for (int i = 0; i <= Math.min(reached, steps.size() - 1); i++) {
            JsonObject log = obj("text", steps.get(i).getAsString());
            log.addProperty("time", status.equals("processing") ? seen + i * tracking.get("step_minutes").getAsLong() * 60 : order.get("time").getAsLong());
            logs.add(log);
        }
        if (status.equals("cancel")) {
            JsonObject log = obj("text", tracking.get("cancel_text").getAsString());
            log.add("time", order.get("cancel_time"));
            logs.add(log);
        }
        out.add("logs", logs);
        out.addProperty("message", status.equals("done") ? tracking.get("done_text").getAsString()
                : status.equals("cancel") ? tracking.get("cancel_text").getAsString() : steps.get(Math.min(reached, steps.size() - 1)).getAsString());
        JsonArray lines = new JsonArray();
        int total = 0;
        for (JsonElement l : order.getAsJsonArray("lines")) {
            JsonObject ol = l.getAsJsonObject().deepCopy();
            String id = ol.get("product_id").getAsString();
            int unit = unitPrice(ol), price = unit * ol.get("quantity").getAsInt();
            ol.addProperty("name", productName(id));
            ol.addProperty("price", unit);
            ol.addProperty("price_str", money(price));
            lines.add(ol);
            total += price;
        }
        out.add("orderlines", lines);
        out.addProperty("total_str", money(order.has("total") ? order.get("total").getAsInt() : total));
        out.addProperty("payment_status", order.has("paid") && order.get("paid").getAsBoolean() ? "Đã thanh toán" : "Chưa thanh toán");
        out.addProperty("can_cancel", canCancel(order));
        out.add("cancel_reasons", canCancel(order) ? tracking.getAsJsonArray("cancel_reasons").deepCopy() : new JsonArray());
        if (order.has("cancel_reason")) out.add("cancel_reason", order.get("cancel_reason"));
        if (order.has("stars")) out.add("rating", obj("rating", order.get("stars")));
        return out;
    }

    /** The state of a member's order (processing, done, cancel), or null when there is none, for tests. */
    public synchronized String orderStatus(String ref) {
        for (JsonElement m : members.getAsJsonArray("members")) {
            JsonObject order = memberOrder(m.getAsJsonObject(), ref);
            if (order != null) return order.get("status").getAsString();
        }
        return null;
    }

    private Answer suggestRating(Ask ask) {
        if (ask.member == null) return unauthorized();
        for (JsonObject order : orders(ask.member, "done")) {
            if (!order.get("rated").getAsBoolean()) return json(obj("data", orderHistory(order)));
        }
        return json(new JsonObject());
    }

    /** table_code is "<store id>-<table>"; the table "0" names only the store. */
    private Answer tableInfo(Ask ask) {
        String code = str(ask.body, "table_code");
        String[] parts = code.split("-", 2);
        JsonObject store = null;
        try {
            store = parts.length == 2 ? store(Integer.parseInt(parts[0])) : null;
        } catch (NumberFormatException ignored) {
        }
        if (store == null || !store.getAsJsonArray("service_types").contains(new Gson().toJsonTree("table"))) {
            return error(404, "table_not_found", "Không tìm thấy cửa hàng phục vụ tại bàn với mã " + code);
        }
        JsonArray tables = branchData(store.get("branch").getAsString()).getAsJsonArray("list_table");
        if (!parts[1].equals("0") && !tables.contains(new Gson().toJsonTree(parts[1]))) {
            return error(404, "table_not_found", "Cửa hàng không có bàn " + parts[1]);
        }
        JsonObject info = new JsonObject();
        info.addProperty("table_code", parts[1]);
        info.addProperty("store_id", store.get("id").getAsInt());
        info.addProperty("store_name", store.get("name").getAsString());
        info.addProperty("address", store.get("full_address").getAsString());
        info.add("lat", store.getAsJsonObject("location").get("lat"));
        info.add("long", store.getAsJsonObject("location").get("long"));
        return json(obj("info", info));
    }

    // ---- home ------------------------------------------------------------------------------

    private JsonObject homeData(Ask ask) {
        JsonObject out = new JsonObject();
        out.addProperty("background", home.get("background").getAsString());
        out.addProperty("background_color", home.get("background_color").getAsString());
        JsonObject greetings = home.getAsJsonObject("greetings");
        int hour = ZonedDateTime.now(ZoneId.of("Asia/Ho_Chi_Minh")).getHour();
        String part = hour < 12 ? "morning" : hour < 18 ? "afternoon" : "evening";
        String name = ask.member == null ? greetings.get("guest").getAsString() : ask.member.get("first_name").getAsString();
        JsonObject greeting = obj("text", greetings.get(part).getAsString() + ", " + name + "!");
        greeting.addProperty("image", home.get("greeting_image").getAsString());
        out.add("greeting", greeting);
        out.addProperty("coupon_count", ask.member == null ? 0 : ask.member.getAsJsonArray("vouchers").size());
        List<Integer> ids = new ArrayList<>();
        Collections.addAll(ids, SHORTCUTS, BANNER);
        if (!orders(ask.member, "processing").isEmpty()) ids.add(ONGOING_ORDER);
        Collections.addAll(ids, RECOMMEND_PRODUCTS, EVENT_BANNERS);
        if (!orders(ask.member, "done").isEmpty()) ids.add(RECOMMEND_REORDER);
        if (!collectionsFor(ask, "flash_sales").isEmpty()) ids.add(FLASHSALES);
        if (!collectionsFor(ask, "collections").isEmpty()) ids.add(COLLECTIONS);
        if (ask.member != null) ids.add(SUGGEST_REWARD);
        Collections.addAll(ids, NEWS, BRANCH_SELECTION);
        JsonArray parts = new JsonArray();
        for (int i = 0; i < ids.size(); i++) parts.add(part(ask, ids.get(i), i));
        out.add("dynamic_parts", parts);
        return out;
    }

    private JsonObject part(Ask ask, int id, int position) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("position", position);
        JsonArray options = new JsonArray();
        long now = now();
        JsonArray offered = branchData(ask.branch).getAsJsonArray("shipping_methods");
        if (id == SHORTCUTS) {
            for (JsonElement e : home.getAsJsonArray("shortcuts")) {
                JsonObject s = e.getAsJsonObject();
                boolean isMethod = !s.has("deeplink") && !s.has("screen") && !s.has("branch");
                if (isMethod && !offered.contains(s.get("id"))) continue;
                // A shortcut to another branch is not shown in that branch.
                if (s.has("branch") && s.get("branch").getAsString().equals(ask.branch)) continue;
                if (s.has("members_only") && ask.member == null) continue;
                JsonObject copy = s.deepCopy();
                copy.remove("members_only");
                copy.remove("screen");
                options.add(copy);
            }
        } else if (id == BANNER) {
            for (JsonElement e : home.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("start").getAsLong() > now || b.get("end").getAsLong() < now) continue;
                JsonObject copy = b.deepCopy();
                copy.remove("start");
                copy.remove("end");
                options.add(copy);
            }
        } else if (id == EVENT_BANNERS) {
            options = home.getAsJsonArray("event_banners").deepCopy();
        } else if (id == BRANCH_SELECTION) {
            for (JsonElement e : metadata.getAsJsonArray("branches")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.add("id", b.get("branch"));
                option.add("branch", b.get("branch"));
                option.add("title", b.get("title"));
                option.add("image", b.get("image"));
                options.add(option);
            }
        }
        out.add("options", options);
        return out;
    }

    private Answer homeEvent(Ask ask) {
        int fields = ask.body.has("fields") ? ask.body.get("fields").getAsInt() : -1;
        JsonArray parts = homeData(ask).getAsJsonArray("dynamic_parts");
        for (JsonElement e : parts) {
            if (e.getAsJsonObject().get("id").getAsInt() == fields) return json(e.getAsJsonObject());
        }
        return error(404, "part_not_found", "Trang chủ không có mục " + fields);
    }

    // ---- news, media, notifications --------------------------------------------------------

    private JsonObject newsNow() {
        long now = now();
        JsonArray categories = new JsonArray();
        for (JsonElement e : news.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement p : c.getAsJsonArray("posts")) {
                if (p.getAsJsonObject().get("publish").getAsLong() <= now) posts.add(p.getAsJsonObject());
            }
            posts.sort(Comparator.comparingLong((JsonObject o) -> -o.get("publish").getAsLong()));
            JsonArray published = new JsonArray();
            posts.forEach(published::add);
            JsonObject category = obj("name", c.get("name").getAsString());
            category.add("posts", published);
            categories.add(category);
        }
        JsonObject out = new JsonObject();
        out.add("news_and_promotions", categories);
        return out;
    }

    private Set<String> marks(Ask ask, String kind) {
        return readMarks.computeIfAbsent(kind + ":" + ask.who(), k -> new HashSet<>());
    }

    private JsonObject popupBanner(Ask ask) {
        for (JsonElement e : home.getAsJsonArray("popup_banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!marks(ask, "banner").contains(b.get("id").getAsString())) {
                JsonObject banner = b.deepCopy();
                banner.addProperty("tracking_url", baseUrl + "v5/media/banner/read?id=" + b.get("id").getAsString());
                return obj("banner", banner);
            }
        }
        return new JsonObject();
    }

    private Answer readPopupBanner(Ask ask) {
        String id = str(ask.body, "id");
        for (JsonElement e : home.getAsJsonArray("popup_banners")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                marks(ask, "banner").add(id);
                return json(new JsonObject());
            }
        }
        return error(404, "banner_not_found", "Không có banner " + id);
    }

    private JsonObject messages(Ask ask, String kind, JsonArray all) {
        JsonArray data = new JsonArray();
        int unread = 0;
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            boolean read = marks(ask, kind).contains(m.get("id").getAsString());
            m.addProperty("read", read);
            if (!read) unread++;
            data.add(m);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("unread", unread);
        return out;
    }

    private Answer readNotification(Ask ask) {
        if (ask.member == null) return unauthorized();
        String id = str(ask.body, "id");
        for (JsonElement e : members.getAsJsonArray("notifications")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                marks(ask, "noti").add(id);
                return json(new JsonObject());
            }
        }
        return error(404, "notification_not_found", "Không có thông báo " + id);
    }

    private Answer readAllNotifications(Ask ask) {
        if (ask.member == null) return unauthorized();
        for (JsonElement e : members.getAsJsonArray("notifications")) marks(ask, "noti").add(e.getAsJsonObject().get("id").getAsString());
        return json(new JsonObject());
    }

    /** A messaging tracking event: what the user did with a notification that was sent to them. */
    private Answer mariaEvent(Ask ask) {
        String id = str(ask.body, "notification_id");
        if (str(ask.body, "event_type").isEmpty()) return error(422, "event_type_missing", "Thiếu loại sự kiện");
        for (JsonElement e : members.getAsJsonArray("notifications")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                mariaEvents.add(ask.body.deepCopy());
                JsonObject out = obj("status", "ok");
                out.add("data", ask.body.deepCopy());
                return json(out);
            }
        }
        return error(404, "notification_not_found", "Không có thông báo " + id);
    }

    // ---- members, rewards ------------------------------------------------------------------

    /** The beans a member (by token) holds now, for tests. */
    public synchronized int memberBeans(String token) {
        return memberOf("Bearer " + token).get("bean").getAsInt();
    }

    private JsonObject memberOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String token = authorization.substring("Bearer ".length()).trim();
        for (JsonElement e : members.getAsJsonArray("members")) {
            if (token.equals(e.getAsJsonObject().get("token").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The rank whose [min, max) holds the beans; beans past the top rank keep the top rank. */
    private JsonObject rankOf(int bean) {
        JsonObject found = null;
        for (JsonElement e : metadata.getAsJsonArray("rank_info")) {
            JsonObject rank = e.getAsJsonObject();
            if (bean >= rank.get("min").getAsInt()) found = rank;
        }
        return found;
    }

    private JsonObject memberProfile(JsonObject member) {
        int bean = member.get("bean").getAsInt();
        JsonObject rank = rankOf(bean);
        JsonObject out = new JsonObject();
        out.add("barcode", member.get("barcode"));
        out.addProperty("bean", bean);
        out.add("bean_expire", member.get("bean_expire"));
        out.add("rank_id", rank.get("id"));
        out.add("rank_name", rank.get("name"));
        return out;
    }

    private JsonObject rewardDashboard(JsonObject member) {
        JsonObject result = new JsonObject();
        result.add("rewards", rewards.getAsJsonArray("rewards").deepCopy());
        result.add("campaigns", member.getAsJsonArray("vouchers").deepCopy());
        return obj("result", result);
    }

    /** The dearest reward the member's beans can buy now. */
    private JsonObject suggestReward(JsonObject member) {
        int bean = member.get("bean").getAsInt();
        JsonObject best = null;
        for (JsonElement e : rewards.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            int point = r.get("point").getAsInt();
            if (point <= bean && (best == null || point > best.get("point").getAsInt())) best = r;
        }
        if (best == null) return new JsonObject();
        return obj("suggest_reward", obj("reward", best.deepCopy()));
    }

    /** The passkey the app keeps is the member's token as its log in answered it; any other signature is refused. */
    private Answer verifyPasskey(Ask ask) {
        String userId = str(ask.body, "user_id");
        for (JsonElement e : members.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (userId.equals(m.get("id").getAsString()) && str(ask.body, "signature").equals(m.get("token").getAsString())) {
                return json(signedIn(m, VERIFIED));
            }
        }
        return error(401, "passkey_invalid", "Không xác thực được khóa đăng nhập");
    }

    // ---- log in: phone and OTP, social sign-up, profile of a new member ----------------------

    /** Profile statuses of the app (services/api/model/login/Login.kt). */
    static final int NEW_USER = 0, VERIFIED = 1;
    /** The codes sent by SMS, by phone ("+84901234567"); each is good for one right answer. */
    private final Map<String, String> issuedOtps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The code the stand-in "sent by SMS" to the phone (region code + number without the leading 0). */
    public synchronized String issuedOtp(String phone) {
        return issuedOtps.get(phone);
    }

    private static String phoneKey(JsonObject phone) {
        if (phone == null) return "";
        String region = str(phone, "region_code").isEmpty() ? "+84" : str(phone, "region_code");
        return region + str(phone, "phone_number").replaceFirst("^0", "");
    }

    private Answer requestOtp(Ask ask) {
        String phone = phoneKey(ask.body.getAsJsonObject("phone"));
        if (!phone.matches("\\+\\d{1,3}\\d{9}")) return error(422, "phone_invalid", "Số điện thoại không hợp lệ");
        issuedOtps.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return json(new JsonObject());
    }

    /** The right code signs the phone's member in (a phone seen first becomes a new member); a wrong one is refused. */
    private Answer verifyOtp(Ask ask) {
        String phone = phoneKey(ask.body.getAsJsonObject("phone"));
        String sent = issuedOtps.get(phone);
        if (sent == null || !sent.equals(str(ask.body, "otp"))) {
            return error(422, "otp_invalid", "Mã xác thực không đúng, vui lòng thử lại");
        }
        issuedOtps.remove(phone);
        for (JsonElement e : members.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (phone.equals(phoneKey(m.getAsJsonObject("phone")))) return json(signedIn(m, VERIFIED));
        }
        JsonObject m = newMember();
        m.add("phone", ask.body.get("phone").deepCopy());
        return json(signedIn(m, NEW_USER));
    }

    /** Social sign-up: the member holding that account id, else a new member; the provider's token must be there. */
    private Answer signUpWith(Ask ask, String idKey, String tokenKey) {
        String id = str(ask.body, idKey);
        if (id.isEmpty() || str(ask.body, tokenKey).isEmpty()) return error(401, "social_invalid", "Không đăng nhập được bằng tài khoản này");
        for (JsonElement e : members.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (id.equals(str(m, idKey))) return json(signedIn(m, VERIFIED));
        }
        JsonObject m = newMember();
        m.addProperty(idKey, id);
        return json(signedIn(m, NEW_USER));
    }

    /** A new member fills in the name; the profile is then complete. */
    private Answer updateProfile(Ask ask) {
        if (ask.member == null) return unauthorized();
        if (str(ask.body, "first_name").trim().isEmpty()) return error(422, "name_missing", "Vui lòng nhập tên");
        for (String key : new String[]{"first_name", "last_name", "email"}) {
            if (!str(ask.body, key).trim().isEmpty()) ask.member.addProperty(key, str(ask.body, key).trim());
        }
        return json(signedIn(ask.member, VERIFIED));
    }

    private JsonObject newMember() {
        int id = 1001 + members.getAsJsonArray("members").size();
        JsonObject m = new JsonObject();
        m.addProperty("token", "token-" + UUID.randomUUID());
        m.addProperty("id", id);
        m.addProperty("barcode", "TVZ000" + id);
        m.addProperty("bean", 0);
        m.addProperty("bean_expire", "");
        m.add("vouchers", new JsonArray());
        m.add("orders", new JsonArray());
        members.getAsJsonArray("members").add(m);
        return m;
    }

    /** The app's AuthResponse: status, bearer token and profile of the member. */
    private JsonObject signedIn(JsonObject m, int status) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"id", "first_name", "last_name", "email", "phone", "barcode"}) {
            if (m.has(key)) profile.add(key, m.get(key));
        }
        profile.add("rank_id", rankOf(m.get("bean").getAsInt()).get("id"));
        JsonObject out = new JsonObject();
        out.addProperty("profile_status", status);
        out.add("token", m.get("token"));
        out.add("profile", profile);
        return out;
    }

    private Answer feedback(Ask ask) {
        if (str(ask.body, "feedback").trim().isEmpty()) {
            return error(422, "feedback_empty", "Vui lòng nhập nội dung góp ý");
        }
        JsonObject kept = ask.body.deepCopy();
        kept.addProperty("member", ask.who());
        feedbacks.add(kept);
        return json(new JsonObject());
    }

    private JsonObject haravan(Ask ask) {
        String account = linkedAccounts.get(ask.who());
        JsonObject out = new JsonObject();
        out.addProperty("linked", account != null);
        if (account != null) out.addProperty("account", account);
        return out;
    }

    private Answer linkHaravan(Ask ask) {
        if (ask.member == null) return unauthorized();
        String code = str(ask.body, "code");
        if (code.isEmpty()) return error(422, "code_missing", "Thiếu mã liên kết tài khoản");
        linkedAccounts.put(ask.who(), "hrv-" + code);
        return json(obj("linked", true));
    }

    private Answer unlinkHaravan(Ask ask) {
        if (ask.member == null) return unauthorized();
        linkedAccounts.remove(ask.who());
        return json(obj("linked", false));
    }

    /** The file storage: POST uploadfile stores a multipart upload, GET <bucket>/<file> reads one. */
    private Answer storage(Ask ask, String path) {
        if (ask.method.equals("POST") && path.equals("uploadfile")) {
            JsonArray stored = more.upload(ask.contentType, ask.bytes, baseUrl);
            return stored == null ? error(400, "upload_invalid", "Tệp tải lên không hợp lệ")
                    : new Answer(200, stored.toString(), "application/json; charset=utf-8");
        }
        MoreDesk.StoredFile file = more.file(path);
        return file == null ? error(404, "not_found", "Không có tệp " + path) : new Answer(200, file.bytes, file.type);
    }

    // ---- pages, images ---------------------------------------------------------------------

    private Answer yourInterestPage(Ask ask) {
        String rankId = ask.param("rank_id");
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonElement e : metadata.getAsJsonArray("rank_info")) {
            JsonObject rank = e.getAsJsonObject();
            if (!rank.get("id").getAsString().equals(rankId)) continue;
            html.append("<h1>").append(rank.get("name").getAsString()).append("</h1><ul>");
            for (JsonElement b : rank.getAsJsonArray("benefits")) {
                html.append("<li>").append(b.getAsJsonObject().get("name").getAsString()).append("</li>");
            }
            html.append("</ul>");
        }
        return new Answer(200, html.append("</body></html>").toString(), "text/html; charset=utf-8");
    }

    private Answer newsPage(String number) {
        for (JsonElement c : news.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("posts")) {
                JsonObject post = p.getAsJsonObject();
                if (post.get("url").getAsString().endsWith("/pages/news/" + number)) {
                    return new Answer(200, "<html><body><h1>" + post.get("title").getAsString() + "</h1></body></html>", "text/html; charset=utf-8");
                }
            }
        }
        return error(404, "not_found", "Không có bài " + number);
    }

    /** A small one-colour PNG; the colour follows from the name. */
    private Answer image(String path) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return error(500, "image", e.getMessage());
        }
        return new Answer(200, out.toByteArray(), "image/png");
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- prepaid wallet ----------------------------------------------------------------------

    /** PrepaidInfoResponse.status ordinals of the app. */
    static final int WALLET_NOT_REGISTERED = 0, WALLET_OPEN = 1;

    /** One member's wallet: the salt it was given, the PIN it registered, its status and balance. */
    private static final class Wallet {
        final String salt;
        String pin;
        int status = WALLET_NOT_REGISTERED;
        int amount;

        Wallet(String salt) {
            this.salt = salt;
        }
    }

    /** The member's wallet; a member who never asked gets a fresh one with its own salt. */
    private Wallet walletOf(JsonObject member) {
        return wallets.computeIfAbsent(member.get("id").getAsString(), id -> {
            byte[] bytes = new byte[6];
            new SecureRandom().nextBytes(bytes);
            StringBuilder salt = new StringBuilder();
            for (byte b : bytes) salt.append(String.format("%02x", b));
            return new Wallet(salt.toString());
        });
    }

    private Answer prepaid(Ask ask, String path) {
        if (!ask.method.equals("POST")) return error(404, "not_found", "Không có " + ask.method + " " + ask.path);
        if (ask.member == null) return unauthorized();
        Wallet wallet = walletOf(ask.member);
        switch (path) {
            case "app/get-card-info": {
                JsonObject profile = new JsonObject();
                for (String key : new String[]{"id", "first_name", "last_name", "phone", "barcode"}) profile.add(key, ask.member.get(key));
                profile.addProperty("amount", wallet.amount);
                profile.addProperty("salt_password", wallet.salt);
                JsonObject out = obj("profile_status", wallet.status);
                out.add("profile", profile);
                return json(out);
            }
            case "app/get-salt-password": return json(obj("salt_password", wallet.salt));
            case "app/register-pin": {
                if (wallet.status == WALLET_OPEN) return error(400, "wallet_registered", "Ví đã được đăng ký");
                String pin = str(ask.body, "pin");
                if (!pin.matches("[0-9]{6}")) return error(400, "invalid_pin", "Mã PIN phải gồm 6 chữ số");
                wallet.pin = pin;
                wallet.status = WALLET_OPEN;
                return json(obj("salt_password", wallet.salt));
            }
            case "app/verify-pin": {
                if (wallet.status != WALLET_OPEN) return error(400, "wallet_not_registered", "Bạn chưa đăng ký ví");
                return json(obj("status", saltedPin(wallet.salt + wallet.pin).equals(str(ask.body, "salt_pin"))));
            }
            default: return error(404, "not_found", "Không có " + ask.method + " " + ask.path);
        }
    }

    /** The form in which the app sends salt + PIN: the MD5 hex with all but its first character reversed. */
    private static String saltedPin(String source) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.charAt(0) + new StringBuilder(hex.substring(1)).reverse().toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key, double fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : fallback;
    }

    private Answer json(JsonObject body) {
        return new Answer(200, body.toString().replace("{base}", baseUrl), "application/json; charset=utf-8");
    }

    private static Answer error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("title", "Thông báo");
        return new Answer(status, obj("error", error).toString(), "application/json; charset=utf-8");
    }

    /** An answer of a desk (loyalty, checkout), or its refusal as an error. */
    private Answer loyalty(Supplier<JsonObject> call) {
        try {
            return json(call.get());
        } catch (LoyaltyDesk.Refusal r) {
            return error(r.status, r.code, r.getMessage());
        }
    }

    private static Answer unauthorized() {
        return error(401, "unauthorized", "Vui lòng đăng nhập để tiếp tục");
    }
}
