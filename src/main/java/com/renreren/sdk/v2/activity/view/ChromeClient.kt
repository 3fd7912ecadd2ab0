package com.renreren.sdk.v2.activity.view

import android.webkit.WebChromeClient
import android.webkit.WebView

class ChromeClient(private val host: WebViewHost) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        host.onProgressChanged(newProgress)
    }
}
