package com.renreren.sdk.v2.activity.view

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * window.HTMLOUT of the 3-D Secure page: the page's script hands over PaRes and MD of the bank's answer.
 */
class JsBridge(private val host: WebViewHost) {

    @JavascriptInterface
    fun getData(paRes: String, md: String) {
        // called on the WebView's script thread
        Handler(Looper.getMainLooper()).post { host.onPaResReceived(paRes, md) }
    }
}
