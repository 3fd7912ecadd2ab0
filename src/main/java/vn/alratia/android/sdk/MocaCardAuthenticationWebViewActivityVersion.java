/*
 * Hosts the card-authentication web page in a WebView and turns it into a finishing screen for the
 * SDK. onCreate reads stored preferences and the intent's address and configuration, then styles
 * the top bar from the theme. loadContent then wires the WebView clients, registers the "Mof"
 * JavaScript bridge, and loads the address with auth headers plus lang and primaryColor query
 * parameters. The bridge calls back into onLoading and stopWebView. Its finish call is honoured
 * only while the WebView shows a page on the opened address's scheme and host. The close icon, the
 * back key and any SSL error all close the activity.
 */
package vn.alratia.android.sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MocaCardAuthenticationWebViewActivityVersion extends MocaBaseActivity implements MocaWebAppInterfaceVersion.WebVewLoadingCallback {

    WebView mWebview;
    MocaLoading mLoading;
    ImageView closeIv;
    Locale locale;

    /**
     * Address from the WEBSITE extra; it is both the base of the loaded URL and the reference host
     * and scheme for isAllowedPage, so it must be set before either runs.
     */
    private String website = "";
    MocaSharedPreferencesHelper sharedPreferencesHelper;
    MocaConfiguration mocaConfiguration;
    ThemeSpec themeSpec;
    MocaTextView mTittle;
    String tittle = "";
    /**
     * Built in onCreate from the stored client id, token, environment, device and installation
     * ids; handed to the JavaScript bridge, so it must exist before loadContent runs.
     */
    public ServerCommunicator communicator;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the current LANGUAGE preference so onCreate can apply it again when the activity
        // is recreated, for example after a configuration change.
        outState.putString("LOCALE", sharedPreferencesHelper.getValueOfKey("LANGUAGE"));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferencesHelper = new MocaSharedPreferencesHelper(this, "AndroidBasePrefs", new CryptoUtilities());
        setContentView(R.layout.moca_rs_activity_web_view);
        communicator = new ServerCommunicator(this,
                sharedPreferencesHelper.getValueOfKey("CLIENT_ID"),
                sharedPreferencesHelper.getValueOfKey("TOKEN"),
                sharedPreferencesHelper.getValueOfKey("ENVIRONMENT"),
                RiskDataCollector.getInstance(this).androidId,
                sharedPreferencesHelper.getValueOfKey("LANGUAGE"),
                sharedPreferencesHelper.getInstallationId()
        );
        if (savedInstanceState != null) {
            // restore the locale saved before the activity was recreated
            String defLang = savedInstanceState.getString("LOCALE");
            locale = new Locale(defLang);
            if (locale != null) {
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                // Applies the saved language to this activity's resources, so later string lookups
                // such as the verify title use it.
                conf.locale = locale;
                res.updateConfiguration(conf, dm);
            }
        }

        mWebview = (WebView) findViewById(R.id.mWebView);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        mLoading = (MocaLoading) findViewById(R.id.mLoading);
        mTittle = (MocaTextView) findViewById(R.id.mTittle);

        mLoading.isLoading(true);

        // Both extras are required: the configuration is dereferenced at once, and a null WEBSITE
        // would fail when the URL is built in loadContent.
        website = getIntent().getStringExtra("WEBSITE");
        mocaConfiguration = (MocaConfiguration) getIntent().getParcelableExtra("MOCA_SERVICE_CONFIGURATION");
        themeSpec = mocaConfiguration.getTheme();
        updateStyle(themeSpec);

        Logger.debug("<<web " + website);
        // From Lollipop on, third-party cookies must be enabled per WebView; older releases only
        // have the global accept switch.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebview, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        // loadContent runs after the theme is read because it uses themeSpec's primary color for
        // the query.
        loadContent();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the icon reports RESULT_OK with no data, the same result as the back
                // key, then slides the screen down.
                setResult(RESULT_OK, null);
                finish();
                overridePendingTransition(R.anim.mocars_stay, R.anim.mocars_bottom_down);
            }
        });
    }

    /**
     * Color.parseColor throws on a malformed loading color, so the theme must carry a valid one.
     */
    private void updateStyle(ThemeSpec themeSpec) {
        mLoading.setbgLoading(Color.parseColor(themeSpec.getLoadingColor()));
        MocaTextView mTittle = (MocaTextView) findViewById(R.id.mTittle);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.RIGHT_OF, closeIv.getId());
        llp.addRule(RelativeLayout.CENTER_VERTICAL);
        // setMargins takes pixels, so this 48 is not scaled by screen density.
        llp.setMargins(0, 0, 48, 0);
        // Alignment is matched case-insensitively; any other value, including null, centers the
        // title.
        if ("left".equalsIgnoreCase(themeSpec.getTitleAlignment())) {
            mTittle.setGravity(Gravity.LEFT);
        } else if ("right".equalsIgnoreCase(themeSpec.getTitleAlignment())) {
            mTittle.setGravity(Gravity.RIGHT);
        } else {
            mTittle.setGravity(Gravity.CENTER);
        }
        mTittle.setLayoutParams(llp);

        // A non-empty top bar icon is Base64 text decoded into a bitmap that replaces the close
        // icon's image; otherwise the layout's image stays.
        String icon = themeSpec.getTopbarIcon();
        if (icon != null && !"".equalsIgnoreCase(icon)) {
            byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            closeIv.setImageBitmap(decodedByte);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "HardwareIds"})
    private void loadContent() {
        mWebview.setWebChromeClient(new WebChromeClient() {
        });
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to the store listing of the vn.alratia.pass app is handed to the store
                // app as a market: intent. Returning true keeps the WebView from loading it, and
                // false lets every other URL load in place.
                if (url != null && url.contains("play.google.com/store/apps/details?id=vn.alratia.pass")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=vn.alratia.pass"));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            // Hides the spinner, then sets the title once only: while the title view is still
            // empty, for a non-blank title without http, on a production or sandbox URL. A payer
            // authentication page shows the verify string instead.
            public void onPageFinished(WebView view, String url) {
                mLoading.setVisibility(View.INVISIBLE);
                if ((view.getTitle() != null && !"".equalsIgnoreCase(view.getTitle()))
                        && !"about:blank".equalsIgnoreCase(view.getTitle())
                        && !view.getTitle().contains("http")
                        && mTittle.getText().toString().trim().length() == 0
                        && (url.contains(MocaConfiguration.ENVIRONMENT_PRODUCTION) || url.contains(MocaConfiguration.ENVIRONMENT_SANDBOX))) {
                    mTittle.setText(view.getTitle());
                    if (url.contains("payerAuthentication/pa"))
                        mTittle.setText(getString(R.string.moca_rs_verify));
                }
                Logger.debug("<< title  ss " + view.getTitle());
                Logger.debug("<< web url " + url);
            }

            // Same title rule as onPageFinished but without the empty-title check, so a page start
            // on a matching URL may replace an earlier title.
            public void onPageStarted(WebView view, String url, Bitmap cc) {
                super.onPageStarted(view, url, cc);
                if ((view.getTitle() != null && !"".equalsIgnoreCase(view.getTitle()))
                    && !"about:blank".equalsIgnoreCase(view.getTitle())
                    && !view.getTitle().contains("http")
                    && (url.contains(MocaConfiguration.ENVIRONMENT_PRODUCTION) || url.contains(MocaConfiguration.ENVIRONMENT_SANDBOX))) {
                    mTittle.setText(view.getTitle());
                if (url.contains("payerAuthentication/pa"))
                    mTittle.setText(getString(R.string.moca_rs_verify));
               }
               Logger.debug("<< title  cc " + view.getTitle());
               Logger.debug("<< web cc " + url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                handleSslError(sslErrorHandler, sslError);
            }
        });
        // Clearing cache and history makes each opening start without earlier cached resources or
        // back entries.
        mWebview.clearCache(true);
        mWebview.clearHistory();
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Only a page on the opened address's scheme and host may finish through the bridge; the
        // page is checked when it calls, as an added or removed bridge applies from the next load.
        mWebview.addJavascriptInterface(new MocaWebAppInterfaceVersion(this, this, communicator) {
            @Override
            @JavascriptInterface
            public void finish(final String returnCode, final String returnText, final String returnData) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getUrl must be read on the UI thread, which is why the check runs inside
                        // the posted Runnable rather than on the bridge thread.
                        if (isAllowedPage(mWebview.getUrl())) {
                            finishFromPage(returnCode, returnText, returnData);
                        }
                    }
                });
            }

            // Needed because inside the Runnable an unqualified finish would re-enter this
            // override, and super would not name the bridge; this helper reaches the bridge's own
            // finish.
            void finishFromPage(String returnCode, String returnText, String returnData) {
                super.finish(returnCode, returnText, returnData);
            }
        }, "Mof");

        // These headers go only with this initial request: the bearer token, the device's
        // ANDROID_ID and the stored ods1 value.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer " + sharedPreferencesHelper.getValueOfKey("TOKEN"));
        Logger.debug("Accept-Language", sharedPreferencesHelper.getValueOfKey("LANGUAGE"));
        // Concatenating with an empty string turns a null ANDROID_ID into the text null rather
        // than a null header value.
        extraHeaders.put("X-Mof-DS", ""
                + Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        extraHeaders.put("X-Mof-ODS", sharedPreferencesHelper.getValueOfKey("ods1"));

        Logger.debug("<< web X-Mof-DS " + Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        Logger.debug("<< web X-Mof-ODS " + sharedPreferencesHelper.getValueOfKey("ods1"));

        // Adds & if the address already has a query, else ?, so lang and primaryColor extend any
        // existing query.
        StringBuilder urlBuilder = new StringBuilder(website);
        if (website.contains("?"))
            urlBuilder.append("&");
        else
            urlBuilder.append("?");

        // The primary color loses a leading #, is parsed as hex, masked to its low 24 bits and
        // rewritten as # plus six lowercase digits, then encoded so # travels as %23. For example
        // #1A2B3C becomes %231a2b3c, and with language vi the URL ends in
        // ?lang=vi&primaryColor=%231a2b3c. Non-hex text throws NumberFormatException.
        String colorEncode = Uri.encode(String.format("#%06x", Integer.parseInt(themeSpec.getPrimaryColor().replaceFirst("^#", ""), 16) & 0xffffff));
        urlBuilder
                .append("lang=")
                .append(sharedPreferencesHelper.getValueOfKey("LANGUAGE"))
                .append("&primaryColor=")
                .append(colorEncode);

        mWebview.loadUrl(urlBuilder.toString(), extraHeaders);

    }

    /**
     * Compares only scheme and host, case-insensitively, with the opened address; path, query and
     * port are ignored. A null URL, or one without host or scheme, is rejected, and an http page
     * fails when the address used https.
     */
    private boolean isAllowedPage(String url) {
        Uri target = url == null ? null : Uri.parse(url);
        Uri allowed = Uri.parse(website);
        return target != null && target.getHost() != null
                && target.getHost().equalsIgnoreCase(allowed.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(allowed.getScheme());
    }

    /**
     * Any certificate error is logged, the load is cancelled and the activity closes, so no page
     * with a failed certificate is shown.
     */
    private void handleSslError(SslErrorHandler handler, SslError e) {
        Logger.debug("<< web ssl error " + e);
        handler.cancel();
        finish();
    }

    @Override
    public void onLoading(boolean isLoading) {
        // JavaScript interface methods run on a WebView background thread, so the bridge's loading
        // callback posts its view changes to the UI thread.
        MocaCardAuthenticationWebViewActivityVersion.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.isLoading(isLoading);
                if (isLoading)
                    mLoading.setVisibility(View.VISIBLE);
                else
                    mLoading.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void stopWebView() {
        MocaCardAuthenticationWebViewActivityVersion.this
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the current load and swaps in about:blank so the page's content
                        // leaves the screen while the activity stays open.
                        mWebview.stopLoading();
                        mWebview.loadUrl("about:blank");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with no data, as the close icon does.
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }
}
