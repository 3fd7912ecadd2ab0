/*
 * Runs the 3-D Secure or one-time-password step of a payment started from PaymentActivity and
 * returns what it collects as an activity result. The request extra chooses the mode. In OTP-only
 * mode a text field appears on a transparent theme; otherwise a WebView posts the challenge fields
 * to the ACS page. WebClient and ChromeClient are handed this activity as WebViewHost to report
 * page and progress events. When a page under termUrl loads, injected JavaScript passes PaRes and
 * MD to the "HTMLOUT" bridge, and onPaResReceived finishes with them. Submit, PaRes and back all
 * set RESULT_OK and differ only in their extras.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.data.ActionInfo
import com.renreren.sdk.v2.data.Otp3dsRequest
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.activity.view.ChromeClient
import com.renreren.sdk.v2.activity.view.JsBridge
import com.renreren.sdk.v2.activity.view.WebClient
import com.renreren.sdk.v2.activity.view.WebViewHost
import com.renreren.sdk.v2.util.Logger
import com.renreren.sdk.v2.util.error.ErrorMessages

class Otp3dsActivity : RenreRenBaseActivity(), RenreRenActionBar.OnActionListener, WebViewHost {

    companion object {
        /**
         * A null action starts nothing, so the caller gets no result. PaymentActivity sees the
         * reply under request code 4369.
         */
        fun start(activity: PaymentActivity, otpOnly: Boolean, action: ActionInfo?, message: String) {
            if (action != null) {
                val request = Otp3dsRequest(otpOnly, action, message)
                val it = Intent(activity, Otp3dsActivity::class.java)
                it.putExtra("key_request_data", request)
                activity.startActivityForResult(it, 4369)
            }
        }
    }

    private lateinit var webView: WebView
    private lateinit var webViewContainer: View
    private lateinit var actionBar: RenreRenActionBar
    private lateinit var progressBar: ProgressBar
    private lateinit var otpContainer: View
    private lateinit var tvOtpDesc: TextView
    private lateinit var edtOtp: EditText
    private lateinit var btnCancel: View
    private lateinit var btnSubmit: View
    /**
     * The extra must be an Otp3dsRequest. It is first read in onCreate, before super.onCreate
     * runs.
     */
    private val requestLazy: Lazy<Otp3dsRequest> = lazy {
        intent.getSerializableExtra("key_request_data") as Otp3dsRequest
    }
    private val requestData: Otp3dsRequest get() = requestLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_otp_3ds
    }

    override fun getBackgroundColor(): Int {
        return R.color.bg_color_white
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun initViews() {
        webViewContainer = findViewById(R.id.webViewContainer)
        progressBar = findViewById(R.id.progressBar)

        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)

        webView = findViewById(R.id.webView)
        webView.webViewClient = WebClient(this)
        webView.webChromeClient = ChromeClient(this)
        // Registers the bridge under the name "HTMLOUT", which is the object the script in
        // onPageLoaded calls.
        webView.addJavascriptInterface(JsBridge(this), "HTMLOUT")
        webView.settings.apply {
            // Multiple windows and automatic window opening let the loaded page open pop-ups.
            // Built-in zoom with hidden controls allows pinch zoom without on-screen buttons.
            setSupportMultipleWindows(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Appends a fixed token carrying the SDK version to the WebView's default user agent
            // instead of replacing it.
            userAgentString += " BeePay/6"
        }

        otpContainer = findViewById(R.id.otpContainer)
        btnCancel = findViewById<View>(R.id.btnCancel)
                .also { it.setOnClickListener { onBackPressed() } }
        btnSubmit = findViewById<View>(R.id.btnSubmit)
                .also { it.setOnClickListener { submitOtp() } }
        tvOtpDesc = findViewById<TextView>(R.id.dialogDesc).also {
            if (!TextUtils.isEmpty(requestData.message)) {
                it.text = requestData.message
            }
        }
        edtOtp = findViewById<EditText>(R.id.edtOtp).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                // Submit is enabled only while the field holds at least one character; clearing
                // the field disables it again.
                override fun afterTextChanged(editable: Editable?) {
                    val enabled = editable != null && editable.isNotEmpty()
                    btnSubmit.isEnabled = enabled
                }
            })
        }
    }

    override fun hasActionBar(): Boolean {
        return true
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Both btnCancel and the action bar's back route here. A cancel returns key_error_occurred set
     * to ORDER_CANCELLED, instead of the PaRes/MD or OTP extras of the other exits.
     */
    override fun onBackPressed() {
        val it = Intent()
        it.putExtra("key_error_occurred", ErrorMessages.ORDER_CANCELLED)
        setResult(Activity.RESULT_OK, it)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent theme has to be applied before super.onCreate, because a theme set after
        // the content view is created does not restyle the window.
        if (requestData.isOtpOnly) {
            setTheme(R.style.Theme_Transparent)
        }
        super.onCreate(savedInstanceState)
        if (requestData.isOtpOnly) {
            otpContainer.visibility = View.VISIBLE
            webViewContainer.visibility = View.GONE
        } else {
            otpContainer.visibility = View.GONE
            webViewContainer.visibility = View.VISIBLE
            val action = requestData.action
            // These are the 3-D Secure field names: PaReq and MD come from the action, and TermUrl
            // is where the ACS posts its answer.
            val postData = ArrayMap<String, String>()
            postData["PaReq"] = action.paReq
            postData["MD"] = action.md
            postData["TermUrl"] = action.termUrl
            // The 3DS fields are posted to action.acsUrl by a hidden form that submits itself on
            // load; with a null base URL the page has no origin of its own.
            val content = buildAutoSubmitForm(action.acsUrl, postData)
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }
    }

    override fun getWebViewContainer(): View {
        return webViewContainer
    }

    override fun onLoadingStateChanged(loading: Boolean) {}

    /**
     * The OTP container is shown or hidden only in onCreate, so these host events are ignored.
     */
    override fun onOtpVisibilityChanged(visible: Boolean) {}

    /**
     * The bar hides only at exactly 100 and reappears for any lower value. For example, after 100
     * a new page reporting 10 shows it again.
     */
    override fun onProgressChanged(progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (progress == 100) View.GONE else View.VISIBLE
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        Logger.log("Otp3dsActivity.onPageLoaded: $url")

        // we expected it's the 3DS backUrl here
        if (!TextUtils.isEmpty(requestData.action.termUrl) &&
                url!!.startsWith(requestData.action.termUrl!!) &&
                view != null) {
            val js = "javascript:window.HTMLOUT.getData" +
                    "(document.getElementsByName('PaRes')[0].value," +
                    "document.getElementsByName('MD')[0].value);"
            view.loadUrl(js)
        }
    }

    override fun onPaResReceived(paRes: String, md: String) {
        finishWithResult(paRes, md)
    }

    /**
     * Build the AutoSubmitForm
     */
    private fun buildAutoSubmitForm(actionUrl: String, params: ArrayMap<String, String>): String {
        // The form is hidden with display:none and submitted by name from body onload, so the user
        // never sees it. The action URL is HTML-encoded for the attribute, so an & in acsUrl
        // becomes &amp;.
        val builder = StringBuilder()
        builder.append("<html>")
        builder.append("<body onload=\"document.PAEnrollForm.submit();\">")
        builder.append("<form style=\"display:none\" id=\"PAEnrollForm\" name=\"PAEnrollForm\" ")
        builder.append("action=\"")
        builder.append(TextUtils.htmlEncode(actionUrl))
        builder.append("\" ")
        builder.append("method=\"post\"/>")
        for ((key, value) in params) {
            builder.append(buildHiddenInput(key, value))
        }
        builder.append("</form>")
        builder.append("</body>")
        builder.append("</html>")
        return builder.toString()
    }

    private fun buildHiddenInput(name: String?, value: String?): String {
        // The id and name are written unescaped and only the value is HTML-encoded, so keys must
        // already be markup-safe. For example, value a"b becomes a&quot;b.
        return String.format("<input type=\"hidden\" id=\"%1\$s\" name=\"%2\$s\" value=\"%3\$s\"/>", name, name, TextUtils.htmlEncode(value))
    }

    /**
     * PaRes and MD are returned under the same extra names the 3DS fields use.
     */
    private fun finishWithResult(paRes: String, md: String) {
        val it = Intent()
        it.putExtra("PaRes", paRes)
        it.putExtra("MD", md)
        setResult(Activity.RESULT_OK, it)
        finish()
    }

    /**
     * The text goes back exactly as typed under "OTP", with no trimming; the only check is the
     * non-empty rule that enables the button.
     */
    private fun submitOtp() {
        val it = Intent()
        it.putExtra("OTP", edtOtp.text.toString())
        setResult(Activity.RESULT_OK, it)
        finish()
    }
}
