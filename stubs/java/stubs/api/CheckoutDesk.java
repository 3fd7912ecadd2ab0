// Stand-in for the app API's checkout part (orders/calculate, orders/create, map/autocomplete behind
// OrderAPI) and for the pay page a web payment opens (/pay/<ref>), used by StubServer. Prices come
// from menu.json (with the product's discount, or its flash sale's in order.json) and order.json's option items, stores and their stock
// from stores.json, fees, payment methods, addresses and a table's service extras from
// stubs/data/checkout.json; a coupon code takes off what the member's voucher holding it gives (its
// "discount" terms). A placed order joins its member's orders (as members.json keeps them), so history
// and tracking see it, with its priced lines and what it billed, and uses the voucher up. A web payment stays unpaid unless a test calls
// StubServer.setPaying(true).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

final class CheckoutDesk {
    private final JsonObject checkout, menu, order, stores, members;
    private int placed;
    private boolean paying;

    CheckoutDesk(JsonObject checkout, JsonObject menu, JsonObject order, JsonObject stores, JsonObject members) {
        this.checkout = checkout;
        this.menu = menu;
        this.order = order;
        this.stores = stores;
        this.members = members;
    }

    void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** The cart priced: its lines, the delivery fee, what is to be paid, its store and payment; with the payment methods. */
    JsonObject calculate(JsonObject member, String branch, JsonObject body) {
        JsonObject out = new JsonObject();
        out.add("order", priced(member, branch, body));
        out.add("payment_methods", checkout.getAsJsonArray("payment_methods").deepCopy());
        return out;
    }

    /**
     * Places the cart for the member: refused when it is empty, a delivery has no address, a store
     * order no store, or no payment fits the shipping type. The order joins the member's orders.
     */
    JsonObject create(JsonObject member, String branch, JsonObject body) {
        JsonObject priced = priced(member, branch, body);
        String type = priced.get("shipping_type").getAsString();
        if (priced.getAsJsonArray("order_lines").size() == 0)
            throw new LoyaltyDesk.Refusal(422, "cart_empty", "Giỏ hàng chưa có món nào");
        if (type.equals("deli") && !body.has("address"))
            throw new LoyaltyDesk.Refusal(422, "address_missing", "Vui lòng chọn địa chỉ giao hàng");
        if (!priced.has("store_id"))
            throw new LoyaltyDesk.Refusal(422, "store_missing", "Vui lòng chọn cửa hàng");
        if (priced.getAsJsonArray("payments").size() == 0)
            throw new LoyaltyDesk.Refusal(422, "payment_missing", "Vui lòng chọn phương thức thanh toán");
        JsonObject payment = priced.getAsJsonArray("payments").get(0).getAsJsonObject();
        placed++;
        String ref = "TVZ-9" + String.format("%05d", placed);
        JsonObject kept = new JsonObject();
        kept.addProperty("id", "o-new-" + placed);
        kept.addProperty("ref", ref);
        kept.addProperty("type", type);
        kept.add("store_id", priced.get("store_id"));
        kept.addProperty("time", System.currentTimeMillis() / 1000);
        kept.addProperty("status", "processing");
        kept.addProperty("rated", false);
        if (type.equals("pickup")) kept.addProperty("queue", queueAt(member, priced.get("store_id").getAsInt()));
        if (type.equals("deli")) kept.addProperty("address", body.getAsJsonObject("address").get("full_address").getAsString());
        if (type.equals("table")) {
            kept.add("table", body.get("table_code"));
            JsonArray services = new JsonArray();
            for (JsonElement e : priced.getAsJsonArray("option_table_order")) {
                if (e.getAsJsonObject().get("active").getAsBoolean()) services.add(e.getAsJsonObject().get("id"));
            }
            kept.add("services", services);
        }
        boolean web = payment.has("web") && payment.get("web").getAsBoolean();
        if (web) kept.addProperty("paid", false);
        kept.add("lines", priced.getAsJsonArray("order_lines").deepCopy());
        kept.add("total", priced.get("after_discount"));
        member.getAsJsonArray("orders").add(kept);
        if (priced.has("coupon_code")) member.getAsJsonArray("vouchers").remove(voucher(member, priced.get("coupon_code").getAsString()));
        JsonObject out = new JsonObject();
        out.addProperty("ref", ref);
        out.add("total", priced.get("total"));
        out.add("after_discount", priced.get("after_discount"));
        out.add("order_lines", priced.get("order_lines"));
        out.add("adjustments", new JsonArray());
        if (web) out.addProperty("pay_url", "{base}pay/" + ref);
        return out;
    }

    /** The addresses whose name or street holds the text (accents and case aside), with their distance to the branch's nearest store. */
    JsonObject addresses(String branch, String input) {
        String wanted = plain(input == null ? "" : URLDecoder.decode(input, StandardCharsets.UTF_8));
        JsonArray found = new JsonArray();
        for (JsonElement e : checkout.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (wanted.isEmpty() || !(plain(a.get("title").getAsString()) + " " + plain(a.get("full_address").getAsString())).contains(wanted)) continue;
            JsonObject copy = a.deepCopy();
            JsonObject store = nearest(branch, "deli", a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
            if (store != null) copy.addProperty("distance", Math.round(metres(store, a.get("lat").getAsDouble(), a.get("lng").getAsDouble())));
            found.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("addresses", found);
        return out;
    }

    /** The pay page of an order: paid when the stand-in is set paying, else left unpaid. */
    String payPage(String ref) {
        for (JsonElement m : members.getAsJsonArray("members")) {
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!ref.equals(o.get("ref").getAsString()) || !o.has("paid")) continue;
                if (paying) o.addProperty("paid", true);
                return "<html><body><h3>" + ref + "</h3><p>" + (o.get("paid").getAsBoolean() ? "Đã thanh toán" : "Chưa thanh toán") + "</p></body></html>";
            }
        }
        return "<html><body><p>Không tìm thấy đơn " + ref + "</p></body></html>";
    }

    // ---- pricing ---------------------------------------------------------------------------------

    private JsonObject priced(JsonObject member, String branch, JsonObject body) {
        String type = body.has("shipping_type") && !body.get("shipping_type").isJsonNull() ? body.get("shipping_type").getAsString() : "deli";
        JsonObject store = null;
        if (body.has("store_id") && !body.get("store_id").isJsonNull()) store = store(body.get("store_id").getAsInt());
        else if (type.equals("deli") && body.has("address")) {
            JsonObject a = body.getAsJsonObject("address");
            store = nearest(branch, "deli", a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
        }
        JsonArray lines = new JsonArray();
        int total = 0;
        JsonArray asked = body.has("order_lines") && body.get("order_lines").isJsonArray() ? body.getAsJsonArray("order_lines") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject l = e.getAsJsonObject();
            String id = l.get("product_id").getAsString();
            JsonObject product = product(id);
            if (product == null) throw new LoyaltyDesk.Refusal(422, "product_not_found", "Không tìm thấy món " + id);
            if (store != null && store.getAsJsonArray("out_of_stock").contains(new JsonPrimitive(id)))
                throw new LoyaltyDesk.Refusal(422, "out_of_stock", product.get("name").getAsString() + " đã hết tại " + store.get("name").getAsString());
            int quantity = l.get("quantity").getAsInt();
            int unit = product.get("base_price").getAsInt() * (100 - discount(branch, id, product)) / 100;
            if (l.has("extra")) for (JsonElement x : l.getAsJsonArray("extra")) unit += itemPrice(x.getAsJsonObject().get("id").getAsString());
            JsonObject line = l.deepCopy();
            line.addProperty("name", product.get("name").getAsString());
            line.addProperty("price", unit);
            lines.add(line);
            total += unit * quantity;
        }
        JsonArray services = new JsonArray();
        if (type.equals("table")) for (JsonElement e : checkout.getAsJsonArray("table_services")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject service = new JsonObject();
            service.add("id", s.get("id"));
            service.add("text", s.get("text"));
            service.addProperty("price_str", s.has("bean") ? s.get("bean").getAsInt() + " BEAN" : StubServer.money(s.get("price").getAsInt()));
            boolean active = chosen(body, s.get("id").getAsString());
            service.addProperty("active", active);
            if (active && s.has("price")) total += s.get("price").getAsInt();
            services.add(service);
        }
        int fee = type.equals("deli") && total > 0 && total < checkout.get("free_delivery_from").getAsInt() ? checkout.get("delivery_fee").getAsInt() : 0;
        JsonObject out = new JsonObject();
        out.add("order_lines", lines);
        out.addProperty("total", total);
        out.addProperty("shipping_type", type);
        out.addProperty("shipping_fee", fee);
        int off = 0;
        if (body.has("coupon_code") && !body.get("coupon_code").isJsonNull()) {
            off = discount(voucher(member, body.get("coupon_code").getAsString()), type, lines, total);
            out.add("coupon_code", body.get("coupon_code"));
        }
        out.addProperty("after_discount", total + fee - off);
        out.add("payments", payments(body, type));
        if (type.equals("table")) out.add("option_table_order", services);
        if (store != null) {
            out.add("store_id", store.get("id"));
            JsonObject shop = new JsonObject();
            shop.add("name", store.get("name"));
            JsonObject address = new JsonObject();
            address.add("street", store.get("full_address"));
            shop.add("address", address);
            out.add("shop", shop);
        }
        ZonedDateTime ready = ZonedDateTime.now(ZoneId.of("Asia/Ho_Chi_Minh")).plusMinutes(type.equals("deli") ? 30 : 15);
        JsonObject schedule = new JsonObject();
        JsonObject day = new JsonObject();
        day.addProperty("text", "Hôm nay");
        JsonObject time = new JsonObject();
        time.addProperty("text", "Khoảng " + ready.format(DateTimeFormatter.ofPattern("HH:mm")));
        schedule.add("day", day);
        schedule.add("time", time);
        out.add("schedule_time", schedule);
        return out;
    }

    /** The member's voucher holding the coupon code; refused when the member has none. */
    private JsonElement voucher(JsonObject member, String code) {
        if (member != null) for (JsonElement e : member.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.has("coupons")) continue;
            for (JsonElement c : v.getAsJsonArray("coupons")) {
                if (c.getAsJsonObject().get("barcode").getAsString().equalsIgnoreCase(code.trim())) return v;
            }
        }
        throw new LoyaltyDesk.Refusal(422, "coupon_invalid", "Mã " + code + " không có trong ưu đãi của bạn");
    }

    /**
     * What the voucher's terms take off the lines' total: an amount (from a least total), a percent
     * (up to a most), one of a product, or the dearest size chosen. Refused for another shipping type.
     */
    private int discount(JsonElement voucher, String type, JsonArray lines, int total) {
        JsonObject v = voucher.getAsJsonObject();
        if (!LoyaltyDesk.channelOf(v.get("type").getAsString()).equals(LoyaltyDesk.channelOf(type)))
            throw new LoyaltyDesk.Refusal(422, "coupon_not_for_type", v.get("title").getAsString() + " không áp dụng cho hình thức này");
        JsonObject terms = v.has("discount") ? v.getAsJsonObject("discount") : new JsonObject();
        if (terms.has("min_total") && total < terms.get("min_total").getAsInt())
            throw new LoyaltyDesk.Refusal(422, "coupon_min_total", v.get("title").getAsString() + ": đơn chưa đủ giá trị");
        if (terms.has("amount")) return Math.min(total, terms.get("amount").getAsInt());
        if (terms.has("percent")) return Math.min(total * terms.get("percent").getAsInt() / 100, terms.has("max") ? terms.get("max").getAsInt() : total);
        int off = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (terms.has("product") && terms.get("product").getAsString().equals(l.get("product_id").getAsString())) off = Math.max(off, l.get("price").getAsInt());
            if (terms.has("option") && l.has("extra")) for (JsonElement x : l.getAsJsonArray("extra")) {
                String id = x.getAsJsonObject().get("id").getAsString();
                if (id.startsWith(terms.get("option").getAsString() + "-")) off = Math.max(off, itemPrice(id));
            }
        }
        return off;
    }

    /** The payment asked for, as the methods list shows it; refused when it may not pay for the shipping type. */
    private JsonArray payments(JsonObject body, String type) {
        JsonArray out = new JsonArray();
        if (!body.has("payments") || body.getAsJsonArray("payments").size() == 0) return out;
        String method = body.getAsJsonArray("payments").get(0).getAsJsonObject().get("method").getAsString();
        for (JsonElement e : checkout.getAsJsonArray("payment_methods")) {
            JsonObject p = e.getAsJsonObject();
            if (!method.equals(p.get("method").getAsString())) continue;
            if (!p.getAsJsonArray("shipping_types").contains(new JsonPrimitive(type))) break;
            out.add(p.deepCopy());
            return out;
        }
        throw new LoyaltyDesk.Refusal(422, "payment_not_allowed", "Phương thức thanh toán này không áp dụng cho đơn hàng");
    }

    /** Whether the request has the table-service extra on. */
    private static boolean chosen(JsonObject body, String id) {
        if (!body.has("option_table_order") || !body.get("option_table_order").isJsonArray()) return false;
        for (JsonElement e : body.getAsJsonArray("option_table_order")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("id").getAsString()) && o.has("active") && o.get("active").getAsBoolean()) return true;
        }
        return false;
    }

    /** An option item's price ("size-M": the size's addition; others their own price). */
    private int itemPrice(String itemId) {
        String[] parts = itemId.split("-", 2);
        JsonObject group = order.getAsJsonObject("option_groups").getAsJsonObject(parts[0]);
        if (group == null || parts.length < 2) return 0;
        for (JsonElement e : group.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (parts[1].equals(i.get("code").getAsString())) return i.has("add") ? i.get("add").getAsInt() : i.get("price").getAsInt();
        }
        return 0;
    }

    /**
     * The product's discount, in the menu and product page (StubServer) as in the checkout: that of the
     * branch's flash sale holding it (a flash sale runs from the hour it is asked in), else the product's own.
     */
    int discount(String branch, String id, JsonObject product) {
        for (JsonElement e : order.getAsJsonArray("flash_sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (branch.equals(sale.get("branch").getAsString()) && sale.getAsJsonArray("products").contains(new JsonPrimitive(id)))
                return sale.get("discount_percent").getAsInt();
        }
        return product.has("discount_percent") ? product.get("discount_percent").getAsInt() : 0;
    }

    private JsonObject product(String id) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (id.equals(p.getAsJsonObject().get("id").getAsString())) return p.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject store(int id) {
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new LoyaltyDesk.Refusal(404, "store_not_found", "Không tìm thấy cửa hàng " + id);
    }

    private JsonObject nearest(String branch, String type, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (!branch.equals(s.get("branch").getAsString()) || !s.getAsJsonArray("service_types").contains(new JsonPrimitive(type))) continue;
            if (best == null || metres(s, lat, lng) < metres(best, lat, lng)) best = s;
        }
        return best;
    }

    private static double metres(JsonObject store, double lat, double lng) {
        JsonObject loc = store.getAsJsonObject("location");
        double dLat = Math.toRadians(loc.get("lat").getAsDouble() - lat), dLng = Math.toRadians(loc.get("long").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(loc.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The member's orders in progress at the store, plus this one: its place in the queue. */
    private int queueAt(JsonObject member, int storeId) {
        int queue = 1;
        for (JsonElement e : member.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("processing".equals(o.get("status").getAsString()) && o.get("store_id").getAsInt() == storeId) queue++;
        }
        return queue;
    }

    private static String plain(String text) {
        return Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd');
    }
}
