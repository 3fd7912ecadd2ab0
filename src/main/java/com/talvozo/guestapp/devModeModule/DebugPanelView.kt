/*
 * A FrameLayout that forms the developer debug panel. It shows whether APIService is on prod or
 * staging, locks and unlocks the restart toggle, and relaunches the app after three restart
 * clicks. It also lists AppManager.debugDataList entries in a RecyclerView with a debounced URL
 * filter. When the adapter calls onDisplayLongText, an in-panel WebView opens with the text as
 * escaped HTML or in a JSON viewer asset, with debounced find-in-page. Every constructor inflates
 * the binding, adds its root, then calls initialize, which does all wiring once; closing is left
 * to dismissListener.
 */
package com.talvozo.guestapp.devModeModule

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.DebugPanelLayoutBinding
import com.talvozo.guestapp.services.api.server.APIService
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toggleRestartToggleLock
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager
import com.talvozo.guestapp.views.hideKeyboard

@SuppressLint("SetJavaScriptEnabled")
class DebugPanelView : FrameLayout {
    /**
     * Set by the host before the user can press close; while it is null, the close button does
     * nothing.
     */
    var dismissListener: (() -> Unit)? = null
    private lateinit var binding: DebugPanelLayoutBinding

    constructor(context: Context) : super(context) {
        binding = DebugPanelLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        addView(binding.root)
        initialize()
        prepareView()
    }

    /**
     * Returns the inflated layout root, which is a child of this FrameLayout rather than the
     * FrameLayout itself.
     */
    fun getView(): View = binding.root

    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet) {
        binding = DebugPanelLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        addView(binding.root)
        initialize()
        prepareView()
    }

    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        binding = DebugPanelLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        addView(binding.root)
        initialize()
        prepareView()
    }

    private fun prepareView() {

    }

    private fun initialize() {
        binding.btnClose.setOnClickListener {
            dismissListener?.invoke()
        }
        // Show which server environment is in use
        if (APIService.isUsingProd()) {
            binding.tvwStatus.text = "Prod"
        } else {
            binding.tvwStatus.text = "Staging"
        }
        // On each opening the panel forces the locked state, so the button states below, with lock
        // dimmed and disabled and unlock active, match it.
        if (!AppManager.isRestartToggleLocked) {
            toggleRestartToggleLock(true)
        }
        binding.btnLock.alpha = 0.5f
        binding.btnLock.isEnabled = false
        binding.btnUnlock.alpha = 1f
        binding.btnUnlock.isEnabled = true

        // Lock and unlock mirror each other: the button for the current state is dimmed to 0.5 and
        // disabled, so only the opposite action can be taken.
        binding.btnLock.setOnClickListener {
            toggleRestartToggleLock(true)
            binding.btnLock.alpha = 0.5f
            binding.btnLock.isEnabled = false
            binding.btnUnlock.alpha = 1f
            binding.btnUnlock.isEnabled = true
        }
        binding.btnUnlock.setOnClickListener {
            toggleRestartToggleLock(false)
            binding.btnUnlock.alpha = 0.5f
            binding.btnUnlock.isEnabled = false
            binding.btnLock.alpha = 1f
            binding.btnLock.isEnabled = true
        }

        // A local captured by the listener, so the count lasts as long as this panel and is never
        // reset; clicks 1 and 2 only update the label, and the third triggers the relaunch.
        var clickCount = 0
        binding.btnRestart.text = "Restart $clickCount"
        binding.btnRestart.setOnSafeClickListener {
            clickCount++
            binding.btnRestart.text = "Restart $clickCount"
            // Uses == rather than >=, so if no current activity exists on the third click, later
            // clicks only raise the label and never relaunch.
            if (clickCount == 3) {
                toggleRestartToggleLock(true)
                AppManager.tchApplication?.currentActivity?.let { activity ->
                    val packageManager: PackageManager = activity.packageManager
                    val intent: Intent? =
                        packageManager.getLaunchIntentForPackage(activity.packageName)
                    // CLEAR_TOP with NEW_TASK starts the launcher activity in a new task; the
                    // process exit that follows makes the relaunch happen in a fresh process.
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    Runtime.getRuntime().exit(0)
                }
            }
        }

        // debug curl
        val handler = Handler(Looper.getMainLooper())
        val debugDataList = AppManager.debugDataList

        val devModeCurlAdapter = DevModeCurlAdapter()
        binding.rvwContentCurl.adapter = devModeCurlAdapter
        // An empty jsonText picks the plain HTML view with JavaScript off; otherwise the JSON
        // viewer page is loaded and fed both texts once it finishes.
        devModeCurlAdapter.onDisplayLongText = { longText, jsonText ->
            val webView = binding.wvDevMode

            if (jsonText.isEmpty()) {
                webView.settings.apply {
                    javaScriptEnabled = false
                    builtInZoomControls = true
                    displayZoomControls = false
                    loadWithOverviewMode = true
                    useWideViewPort = false
                }

                // Escape angle brackets
                val escaped = longText
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")

                // pre-wrap with break-word keeps the text's own line breaks and wraps long lines
                // such as URLs inside the screen width.
                val html = """
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                body { font-family: sans-serif; padding: 8px; white-space: pre-wrap; word-wrap: break-word; }
            </style>
        </head>
        <body>$escaped</body>
        </html>
    """.trimIndent()

                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            } else {
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient = WebViewClient()
                webView.loadUrl("file:///android_asset/json_viewer.html")
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = WebChromeClient()
                webView.loadUrl("file:///android_asset/json_viewer.html")

                // This client replaces the plain WebViewClient set above, so onPageFinished runs
                // only after json_viewer.html has loaded and its render function can be called.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        val safeLongText = escapeForJs(longText)
                        val safeJson = escapeForJs(jsonText)

                        // Both values are placed inside single-quoted JavaScript literals, which
                        // is why they go through escapeForJs first.
                        webView.evaluateJavascript("render('$safeLongText', '$safeJson')", null)
                    }
                }
            }
            binding.lltDevModeWebview.visibility = VISIBLE
        }
        // The manager is only installed when the RecyclerView has none; reverseLayout is true.
        val layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, true)

        if (binding.rvwContentCurl.layoutManager == null) {
            binding.rvwContentCurl.layoutManager = layoutManager
        }
        // After the list is shown it scrolls to the last index, for example to position 4 when
        // there are five entries.
        devModeCurlAdapter.refreshData(debugDataList)
        if (debugDataList.isNotEmpty())
            layoutManager.scrollToPosition(debugDataList.lastIndex)

        binding.btnClear.setOnClickListener {
            // Entries whose isPin is true survive the clear in both lists.
            AppManager.debugDataList.removeIf { !it.isPin }
            debugDataList.removeIf { !it.isPin }
            devModeCurlAdapter.refreshData(debugDataList)
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filtering runs 500 ms after the last keystroke. The match on url is case-sensitive,
            // entries with a null url never match, and if nothing matches the full list is shown
            // rather than an empty one.
            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val searchText = s.toString()
                        val list = ArrayList<DevModeCurlItem>()
                        val filteredList = debugDataList.filter { it.url?.contains(searchText) == true }
                        if (filteredList.isNotEmpty()) {
                            list.addAll(filteredList)
                            devModeCurlAdapter.refreshData(list)
                        } else {
                            devModeCurlAdapter.refreshData(debugDataList)
                        }
                    }
                }, 500)
            }
        })

        // debug payload

        binding.btnDevModeCloseWV.setOnClickListener {
            // Clearing the field fires the search watcher, which after the delay sets query to
            // empty, so next and previous stop working for the closed content.
            binding.edtWvSearch.text.clear()
            binding.lltDevModeWebview.visibility = GONE
        }

        binding.wvDevMode.setOnClickListener {
            binding.edtWvSearch.hideKeyboard()
        }
        // Initialize the search query holder

        var query = ""

        // Search as user types with debounce
        binding.edtWvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        query = s.toString()
                        if (query.isNotEmpty()) {
                            // An empty query skips the search and leaves old highlights in place;
                            // only the clear button below removes them, through clearMatches.
                            binding.wvDevMode.findAllAsync(query)
                        }
                    }
                }, 500)
            }
        })

        binding.btnClearEdtWvSearch.setOnClickListener {
            binding.edtWvSearch.text.clear()
            binding.wvDevMode.clearMatches()
        }

        // Next & Previous match navigation
        binding.btnWvSearchNext.setOnClickListener {
            // findNext(true) moves forward through the matches found by findAllAsync, and
            // findNext(false) moves backward.
            if (query.isNotEmpty()) binding.wvDevMode.findNext(true)
        }

        binding.btnWvSearchPrevious.setOnClickListener {
            if (query.isNotEmpty()) binding.wvDevMode.findNext(false)
        }
        // scroll to top
        binding.btnWvToTop.setOnClickListener {
            binding.wvDevMode.scrollTo(0, 0)
        }
    }

    /**
     * Backslashes are doubled first so the backslashes added for quotes and newlines are not
     * doubled again. For example, a'b, a newline, then c\d becomes a\'b\nc\\d, which stays one
     * valid single-quoted literal.
     */
    private fun escapeForJs(input: String): String {
        return input
            .replace("\\", "\\\\") // escape backslashes
            .replace("'", "\\'")   // escape single quotes
            .replace("\n", "\\n")  // handle newlines
            .replace("\r", "")     // strip carriage returns
    }

}
