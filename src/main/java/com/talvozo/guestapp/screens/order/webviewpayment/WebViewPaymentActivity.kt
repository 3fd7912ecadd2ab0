/*
 * Shows a payment page in a full-screen web view. onCreate inflates the binding, hides the toolbar
 * sub-header, turns on JavaScript and DOM storage, then loads the "payUrl" extra. Unless that URL
 * holds the marker checked below, a client is installed that keeps link navigation inside the web
 * view. onDestroy detaches and destroys the same web view.
 */
package com.talvozo.guestapp.screens.order.webviewpayment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.FragmentWebViewBinding

class WebViewPaymentActivity : AppCompatActivity() {
    private var binding: FragmentWebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        binding = FragmentWebViewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding?.root)
        binding?.toolbar?.layoutRootSubHeader?.visibility = View.GONE

        // A missing or null extra becomes an empty string, which skips loading altogether.
        val payUrl = if (intent.hasExtra("payUrl")) intent.getStringExtra("payUrl") ?: "" else ""
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true
        // The settings above are applied before loadUrl, so the first page already runs with
        // scripts and storage enabled.
        if (payUrl.isNotEmpty()) {
            binding?.webview?.loadUrl(payUrl)
        }

        // Keep navigation inside this web view unless the page is an RenreRen payment page
        if (payUrl.contains("//pay.renreren").not()) {
            binding?.webview?.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // False lets this same web view go on with the link itself, loading it once.
                    return false
                }

                // Older platform versions call this String-based overload rather than the
                // request-based one, so it gives the same false answer.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            }
        }
        AppManager.updateLanguageResources(context, AppManager.appLanguage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is taken out of its root layout before its children are cleared and it is
        // destroyed.
        binding?.layoutWebViewRoot?.removeView(binding?.webview)
        binding?.webview?.removeAllViews()
        binding?.webview?.destroy()
    }
}
