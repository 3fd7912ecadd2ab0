// Stand-in for Facebook's side of "log in with Facebook": the login dialog (FacebookActivity and the
// Facebook app or site behind it) and the Graph API host, neither of which can run here.
// reply() is the result the dialog hands back to the SDK's LoginManager for the Intent it started:
// the user logs in as the given account and grants the permissions asked for. The access token
// carries that account (id, name, email), so the Graph host answers "me" from the token alone.
// start() runs the Graph host on 127.0.0.1 and routes the SDK's https://graph.<domain>/ requests to it.
package stubs.signin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

public final class FacebookHost {
    private static final String GRAPH_PORT = "facebook_graph_port";
    private static final String TOKEN_PREFIX = "fbtoken.";

    private FacebookHost() {
    }

    /** Starts the Graph host once per process and sends the SDK's Graph requests to it. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(GRAPH_PORT) != null) return;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", FacebookHost::graph);
        http.start();
        System.setProperty(GRAPH_PORT, String.valueOf(http.getAddress().getPort()));
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (!u.getHost().startsWith("graph.")) throw new IOException("no network here: " + u.getHost());
                return new URL("http", "127.0.0.1", Integer.parseInt(System.getProperty(GRAPH_PORT)), u.getFile()).openConnection();
            }
        } : null);
    }

    /** The dialog's answer to the login Intent: the account logs in and grants what was asked. */
    public static Intent reply(Intent launch, String id, String name, String email) {
        Bundle extras = launch.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("name", name);
        account.addProperty("email", email);
        String token = TOKEN_PREFIX + Base64.encodeToString(account.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), id, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, accessToken));
    }

    /** GET /<version>/me?fields=..&access_token=..: the token's account, with the fields asked for. */
    private static void graph(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String token = null, fields = "id,name";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length == 2 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("access_token")) token = value;
            if (kv[0].equals("fields")) fields = value;
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        if (token == null || !token.startsWith(TOKEN_PREFIX) || !exchange.getRequestURI().getPath().endsWith("/me")) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            answer.add("error", error);
            status = 400;
        } else {
            JsonObject account = JsonParser.parseString(new String(Base64.decode(token.substring(TOKEN_PREFIX.length()),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String field : fields.split(",")) {
                if (account.has(field)) answer.add(field, account.get(field));
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
