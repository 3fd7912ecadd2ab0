/*
 * Two Robolectric shadows send the Facebook SDK's traffic to the server whose base address is in
 * the facebook.server system property, and change nothing while it is unset. Page keeps the normal
 * loadUrl, then asks that server for a log-in dialog page's path and query, reads its redirect
 * without following it, and posts the redirect to the web view's client on the main looper. Graph
 * replaces the SDK's connection factory, so Graph calls open against that server with the SDK's
 * user agent and the default locale.
 */
package testsupport;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.FacebookSdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's way to Facebook's stand-in (stubs.signin.FacebookServer, at the property facebook.server):
 * Robolectric's web view loads no page, and the SDK's Graph URLs are https on Facebook's host. Once the
 * stand-in runs, Page loads the SDK's log-in dialog (m.facebook.com) from it and hands its redirect to
 * the web view's client, as a web view does; Graph opens the SDK's Graph connections to it. Both are
 * registered for every run in robolectric.properties; without the stand-in nothing changes.
 */
public final class FacebookHosts {
    private FacebookHosts() {
    }

    /**
     * Read on every call, so setting or clearing the property between tests takes effect at once.
     */
    private static String server() {
        return System.getProperty("facebook.server");
    }

    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        @RealObject
        private WebView webView;

        @Override
        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (url == null) return; // a web view takes a null address without failing
            Uri page = Uri.parse(url);
            // Only the dialog host is redirected: with the domain facebook.com, a page at
            // m.facebook.com/dialog/oauth?x=1 is requested as the server's base plus
            // /dialog/oauth?x=1.
            if (server() == null || !("m." + FacebookSdk.getFacebookDomain()).equals(page.getHost())) return;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server() + page.getEncodedPath() + "?" + page.getEncodedQuery()).openConnection();
                // The redirect must be read, not fetched; getHeaderField sends the request and
                // returns the Location of its reply.
                connection.setInstanceFollowRedirects(false);
                String redirect = connection.getHeaderField("Location");
                connection.disconnect();
                WebViewClient client = getWebViewClient();
                // Posted rather than called, so the client hears the redirect on the main thread
                // after loadUrl returns; a test sees it only once the main looper runs, and a
                // reply without Location leaves the page idle.
                if (redirect != null) new Handler(Looper.getMainLooper()).post(() -> client.shouldOverrideUrlLoading(webView, redirect));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implements(className = "com.facebook.GraphRequest$Companion", isInAndroidSdk = false)
    public static class Graph {
        @RealObject
        private Object companion;

        /** The SDK's Graph connection, to the stand-in; without its chunked streaming mode, which the JVM's connection (unlike Android's) refuses for a GET. */
        @Implementation
        protected HttpURLConnection createConnection(URL url) throws IOException {
            Sdk sdk = reflector(Sdk.class, companion);
            // The @Direct call runs the SDK's own createConnection, not this shadow, so without
            // the property Graph requests are unchanged.
            if (server() == null) return sdk.createConnection(url);
            // getFile keeps both path and query, so /me?fields=id on the SDK's host becomes the
            // server's base plus /me?fields=id.
            HttpURLConnection connection = (HttpURLConnection) new URL(server() + url.getFile()).openConnection();
            connection.setRequestProperty("User-Agent", sdk.getUserAgent());
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }

        @ForType(className = "com.facebook.GraphRequest$Companion")
        interface Sdk {
            @Direct
            HttpURLConnection createConnection(URL url) throws IOException;

            String getUserAgent();
        }
    }
}
