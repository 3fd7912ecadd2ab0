/*
 * Shows one web page, given by URL, in a WebView with JavaScript on, under an action bar and a
 * progress bar. launch puts the URL in the intent extra that url reads lazily. initViews wires the
 * action bar, then either finishes on an empty URL or binds the WebView to the WebClient and
 * ChromeClient, which report back through the WebViewHost callbacks. Only progress reports change
 * the screen; the other callbacks do nothing here.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.activity.view.ChromeClient
import com.renreren.sdk.v2.activity.view.WebClient
import com.renreren.sdk.v2.activity.view.WebViewHost

class InformativeWebViewActivity : RenreRenBaseActivity(), RenreRenActionBar.OnActionListener, WebViewHost {

    /**
     * Read once on first access from the extra that launch sets, and null if the activity was
     * started without it.
     */
    private val url: String? by lazy { intent.getStringExtra("key_url") }

    private lateinit var actionBar: RenreRenActionBar
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    private val webClient = WebClient(this)
    private val chromeClient = ChromeClient(this)

    override fun getLayoutId() = R.layout.activity_informative_web_view

    override val statusBarColor: Int
        get() = R.color.status_bar_blue

    override fun onLoadingStateChanged(isLoading: Boolean) {}

    override fun onOtpVisibilityChanged(visible: Boolean) {}

    /**
     * A progress of 100 hides the bar and any lower value shows it again, so a new navigation
     * brings the bar back.
     */
    override fun onProgressChanged(progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (progress == 100) View.GONE else View.VISIBLE
    }

    override fun onPageLoaded(wv: WebView?, url: String?) {}

    override fun onPaResReceived(paRes: String, md: String) {}

    override fun getWebViewContainer(): View = webView

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)
        progressBar = findViewById(R.id.progressBar)
        // An empty or missing URL closes the screen before the WebView is bound, so webView stays
        // uninitialised and getWebViewContainer() must not be called on this path.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        webView = findViewById<WebView>(R.id.webView).apply {
            webViewClient = webClient
            webChromeClient = chromeClient
            settings.javaScriptEnabled = true
            // The label is needed because inside apply a bare url would resolve to the WebView's
            // own url property, not the one from the intent.
            loadUrl(this@InformativeWebViewActivity.url)
        }
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * The URL is passed through unchecked, so an empty faqUrl from the caller ends in the
         * finish branch of initViews.
         */
        fun launch(activity: RenreRenBaseActivity, url: String) {
            val it = Intent(activity, InformativeWebViewActivity::class.java)
            it.putExtra("key_url", url)
            activity.startActivity(it)
        }
    }
}
