// Stand-in for the RenreRen payment server and the bank's 3-D Secure pages it sends payers to (outside
// services, not available here). Runs on 127.0.0.1; PaymentManager reaches it through the system property
// "renreren.server" = url(). Payments stay unpaid unless the caller's own setPaid(true) says otherwise;
// setChallenge picks the step the server asks for first (0 none, 1 3-D Secure, 2 OTP, 3 wallet app).
package com.renreren.sdk.v2.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RenreRenPaymentServer {

    private final HttpServer server;
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private volatile boolean paid;
    private volatile int challenge;

    private RenreRenPaymentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/renreren/payment/init", json(this::init));
        server.createContext("/renreren/payment/exec", json(this::exec));
        // The ACS page never reads the posted PaReq and has no cardholder step: its onload form
        // posts straight back to TermUrl, with MD unchanged and a PaRes that is only "PARES-" plus
        // MD. A 3-D Secure 1.0 ACS reads the PaReq, authenticates the cardholder, and then returns
        // a PaRes it has signed.
        server.createContext("/renreren/3ds/acs", page(f -> autoSubmit(f.get("TermUrl"), "PARES-" + f.get("MD"), f.get("MD"))));
        server.createContext("/renreren/3ds/term", page(f -> "<html><body><input type=\"hidden\" name=\"PaRes\" value=\""
                + f.get("PaRes") + "\"/><input type=\"hidden\" name=\"MD\" value=\"" + f.get("MD") + "\"/></body></html>"));
        server.createContext("/renreren/faqs/app", page(f -> "<html><body><h1>How do I register?</h1>"
                + "<p>Install the RenreRen app and sign up with your phone number.</p></body></html>"));
        server.start();
    }

    /** port 0 takes a free one. */
    public static RenreRenPaymentServer start(int port) throws IOException {
        return new RenreRenPaymentServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/renreren/";
    }

    public void stop() {
        server.stop(0);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setChallenge(int action) {
        challenge = action;
    }

    private JsonObject init(JsonObject body) {
        JsonObject order = body.has("order") && body.get("order").isJsonObject() ? body.getAsJsonObject("order") : null;
        if (order == null || !order.has("orderId") || !order.has("payableAmount") || order.get("payableAmount").getAsLong() <= 0) {
            return answer(2, null, 0, "invalid order", null);
        }
        String key = UUID.randomUUID().toString();
        orders.put(key, order);
        if (challenge == 3) {
            JsonObject info = new JsonObject();
            info.addProperty("redirectUrl", url() + "wallet/pay?key=" + key);
            return answer(0, key, 3, null, info);
        }
        return answer(0, key, 0, null, null);
    }

    private JsonObject exec(JsonObject body) {
        String key = body.has("paymentKey") ? body.get("paymentKey").getAsString() : "";
        if (!orders.containsKey(key)) {
            return answer(5, null, 0, "unknown payment", null);
        }
        if (!body.has("reqToken") && (challenge == 1 || challenge == 2)) {
            JsonObject info = new JsonObject();
            if (challenge == 1) {
                info.addProperty("acsUrl", url() + "3ds/acs");
                info.addProperty("termUrl", url() + "3ds/term");
                info.addProperty("paReq", "PAREQ-" + key);
                info.addProperty("md", key);
            }
            return answer(0, key, challenge, challenge == 1 ? "Verify with your bank" : "Enter the OTP sent to you", info);
        }
        if (body.has("reqToken") && !verified(key, JsonParser.parseString(body.get("reqToken").getAsString()).getAsJsonObject())) {
            return answer(5, key, 0, "authentication failed", null);
        }
        return paid ? answer(0, key, 0, null, null) : answer(5, key, 0, "unpaid", null);
    }

    /** A 3-D Secure answer must be the bank's PaRes for this payment; an OTP must be given. */
    private static boolean verified(String key, JsonObject token) {
        if (token.has("paRes")) {
            return key.equals(token.has("md") ? token.get("md").getAsString() : null)
                    && ("PARES-" + key).equals(token.get("paRes").getAsString());
        }
        return token.has("otp") && !token.get("otp").getAsString().isEmpty();
    }

    private static JsonObject answer(int resultCode, String key, int action, String message, JsonObject info) {
        JsonObject status = new JsonObject();
        status.addProperty("action", action);
        status.addProperty("message", message);
        status.add("actionInfo", info);
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", resultCode);
        out.addProperty("paymentKey", key);
        out.add("status", status);
        return out;
    }

    private static String autoSubmit(String action, String paRes, String md) {
        return "<html><body onload=\"document.forms[0].submit();\"><form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"" + paRes + "\"/>"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + md + "\"/></form></body></html>";
    }

    private interface Handler<I, O> {
        O handle(I in);
    }

    private static HttpHandler json(Handler<JsonObject, JsonObject> handler) {
        return exchange -> {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            send(exchange, "application/json", new Gson().toJson(handler.handle(body)));
        };
    }

    private static HttpHandler page(Handler<Map<String, String>, String> handler) {
        return exchange -> {
            Map<String, String> form = new HashMap<>();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            send(exchange, "text/html", handler.handle(form));
        };
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
