package com.renreren.sdk.v2.activity.view

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class WebClient(private val host: WebViewHost) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        host.onLoadingStateChanged(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        host.onLoadingStateChanged(false)
        host.onPageLoaded(view, url)
    }
}
