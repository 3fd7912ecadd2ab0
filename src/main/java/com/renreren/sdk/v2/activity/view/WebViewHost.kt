package com.renreren.sdk.v2.activity.view

import android.view.View
import android.webkit.WebView

/**
 * A screen showing a WebView, told by [WebClient], [ChromeClient] and [JsBridge] what the page does.
 */
interface WebViewHost {
    fun getWebViewContainer(): View
    fun onLoadingStateChanged(loading: Boolean)
    fun onOtpVisibilityChanged(visible: Boolean)
    fun onProgressChanged(progress: Int)
    fun onPageLoaded(view: WebView?, url: String?)
    fun onPaResReceived(paRes: String, md: String)
}
