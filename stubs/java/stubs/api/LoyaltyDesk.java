// Stand-in for the app API's loyalty part (rewards, vouchers, bean history behind RewardsAPI,
// CouponAPI and MembershipAPI), used by StubServer. Keeps each member's beans and vouchers in the
// member objects StubServer holds (so membership and home see the changes) and the history and used
// voucher codes in memory. Data: stubs/data/loyalty.json (categories, groups, voucher codes) with
// the rewards of rewards.json and the orders and prices of members.json and menu.json.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LoyaltyDesk {
    /** A refused request: HTTP status, error code and the message the app shows. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final String[] CHANNELS = {"DELI", "STORE", "PICKUP"};

    private final JsonObject loyalty, rewards, menu;
    private final Map<String, List<JsonObject>> histories = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private int redeemed;

    LoyaltyDesk(JsonObject loyalty, JsonObject rewards, JsonObject menu) {
        this.loyalty = loyalty;
        this.rewards = rewards;
        this.menu = menu;
    }

    // ---- rewards ----------------------------------------------------------------------------

    private JsonObject reward(String id) {
        for (JsonElement e : rewards.getAsJsonArray("rewards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(404, "reward_not_found", "Không tìm thấy ưu đãi " + id);
    }

    private JsonArray rewardsOf(JsonObject listing) {
        JsonArray out = new JsonArray();
        for (JsonElement id : listing.getAsJsonArray("rewards")) out.add(reward(id.getAsString()).deepCopy());
        return out;
    }

    /** GET rewards: the categories and the groups (with their row style), each with its rewards. */
    JsonObject dashboard() {
        JsonObject out = new JsonObject();
        for (String part : new String[]{"categories", "groups"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : loyalty.getAsJsonArray(part)) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.add("rewards", rewardsOf(e.getAsJsonObject()));
                list.add(copy);
            }
            out.add(part, list);
        }
        return out;
    }

    /** POST rewards/detail: the reward, and the member's last voucher got from it, if any. */
    JsonObject detail(JsonObject member, String rewardId) {
        JsonObject out = new JsonObject();
        out.add("reward", reward(rewardId).deepCopy());
        if (member != null) {
            for (JsonElement e : member.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("reward_id") && v.get("reward_id").getAsString().equals(rewardId)) out.add("campaign", v.deepCopy());
            }
        }
        return out;
    }

    /** POST rewards/redeem: takes the reward's beans (refused when too few) and gives its voucher. */
    JsonObject redeem(JsonObject member, String rewardId) {
        JsonObject reward = reward(rewardId);
        int point = reward.get("point").getAsInt();
        int bean = member.get("bean").getAsInt();
        if (bean < point) {
            throw new Refusal(422, "not_enough_bean", "Bạn cần " + point + " BEAN để đổi ưu đãi này, hiện có " + bean + " BEAN");
        }
        member.addProperty("bean", bean - point);
        redeemed++;
        String name = reward.get("name").getAsString();
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", "rd-" + redeemed);
        voucher.addProperty("title", name);
        voucher.add("type", reward.getAsJsonArray("type").get(0));
        voucher.addProperty("reward_id", rewardId);
        voucher.add("coupons", coupon("RW" + member.get("id").getAsString() + redeemed));
        if (reward.has("discount")) voucher.add("discount", reward.get("discount"));
        member.getAsJsonArray("vouchers").add(voucher);
        history(member).add(0, entry(System.currentTimeMillis() / 1000, "Đổi " + name, -point));
        JsonObject out = new JsonObject();
        out.addProperty("message", "Đã đổi " + name + ". Ưu đãi đã có trong Voucher của bạn.");
        return out;
    }

    // ---- vouchers ---------------------------------------------------------------------------

    private static JsonArray coupon(String barcode) {
        JsonObject c = new JsonObject();
        c.addProperty("barcode", barcode);
        JsonArray out = new JsonArray();
        out.add(c);
        return out;
    }

    /** POST coupons/redeem: the voucher of a code (refused when unknown or used) joins the member's. */
    JsonObject redeemCode(JsonObject member, String code) {
        String wanted = code.trim().toUpperCase();
        for (JsonElement e : loyalty.getAsJsonArray("voucher_codes")) {
            JsonObject known = e.getAsJsonObject();
            if (!known.get("code").getAsString().equals(wanted)) continue;
            if (!usedCodes.add(wanted)) throw new Refusal(422, "coupon_used", "Mã " + wanted + " đã được sử dụng");
            JsonObject voucher = new JsonObject();
            voucher.addProperty("id", "cp-" + wanted);
            voucher.add("title", known.get("title"));
            voucher.add("type", known.get("type"));
            voucher.add("coupons", coupon(wanted));
            if (known.has("discount")) voucher.add("discount", known.get("discount"));
            member.getAsJsonArray("vouchers").add(voucher);
            JsonObject out = new JsonObject();
            out.add("result", voucher.deepCopy());
            return out;
        }
        throw new Refusal(404, "coupon_not_found", "Mã " + wanted + " không tồn tại");
    }

    static String channelOf(String type) {
        switch (type.toLowerCase()) {
            case "deli": return "DELI";
            case "pickup": return "PICKUP";
            default: return "STORE";
        }
    }

    /** GET coupons/channel: the member's vouchers per shipping type (redeemed ones grouped apart) and the rewards. */
    JsonObject channels(JsonObject member) {
        JsonArray coupons = new JsonArray();
        for (String channel : CHANNELS) {
            JsonArray fromBeans = new JsonArray(), given = new JsonArray();
            for (JsonElement e : member.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (!channelOf(v.get("type").getAsString()).equals(channel)) continue;
                (v.has("reward_id") ? fromBeans : given).add(v.deepCopy());
            }
            JsonArray groups = new JsonArray();
            if (given.size() > 0) groups.add(group("Ưu đãi dành cho bạn", given));
            if (fromBeans.size() > 0) groups.add(group("Đổi từ BEAN", fromBeans));
            JsonObject c = new JsonObject();
            c.addProperty("type", channel);
            c.addProperty("count", given.size() + fromBeans.size());
            c.add("results", groups);
            coupons.add(c);
        }
        JsonArray offered = new JsonArray();
        for (JsonElement e : rewards.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonArray types = new JsonArray();
            for (JsonElement t : r.getAsJsonArray("type")) {
                String ch = channelOf(t.getAsString());
                if (!types.contains(new com.google.gson.JsonPrimitive(ch))) types.add(ch);
            }
            r.add("type", types);
            offered.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("coupons", coupons);
        out.add("rewards", offered);
        return out;
    }

    private static JsonObject group(String title, JsonArray campaigns) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.add("campaigns", campaigns);
        return g;
    }

    // ---- bean history -----------------------------------------------------------------------

    private static JsonObject entry(long time, String title, int bean) {
        JsonObject h = new JsonObject();
        h.addProperty("time", time);
        h.addProperty("title", title);
        h.addProperty("value_str", (bean >= 0 ? "<b>+" : "<b>") + bean + "</b> BEAN");
        return h;
    }

    private int price(String productId) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(productId)) return p.getAsJsonObject().get("base_price").getAsInt();
            }
        }
        return 0;
    }

    /** The member's history, newest first: what later redemptions added, then the beans of done orders. */
    private List<JsonObject> history(JsonObject member) {
        return histories.computeIfAbsent(member.get("id").getAsString(), id -> {
            List<JsonObject> earned = new ArrayList<>();
            int perBean = loyalty.get("bean_per_vnd").getAsInt();
            for (JsonElement e : member.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!"done".equals(o.get("status").getAsString())) continue;
                int total = 0;
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    total += price(l.getAsJsonObject().get("product_id").getAsString()) * l.getAsJsonObject().get("quantity").getAsInt();
                }
                earned.add(entry(o.get("time").getAsLong(), "Tích BEAN đơn " + o.get("ref").getAsString(), total / perBean));
            }
            earned.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return earned;
        });
    }

    /** GET membership/bean-history: page (from 1) of limit entries; an empty page past the end. */
    JsonObject beanHistory(JsonObject member, int page, int limit) {
        List<JsonObject> all = history(member);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(all.size(), page * limit); i++) out.add(all.get(i).deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("histories", out);
        return answer;
    }
}
