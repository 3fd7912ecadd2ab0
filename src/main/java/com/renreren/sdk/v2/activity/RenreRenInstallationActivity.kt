/*
 * Guides the user to install or update a separate app from the store, then hands the original SDK
 * request on once that app is detected. The request state picks the label, button text and the
 * default error code returned on back. Tapping the button opens the store; from API 26 it polls
 * package changes every 500 ms through PackageChecker, and below that it registers
 * AppInstallReceiver. Detection calls startInstall, which sets installing, so the next tap
 * completes the request and opens MerchantGatewayActivity. Any exit before that returns an error
 * code and message, and once installing is set, back returns code 5.
 */
package com.renreren.sdk.v2.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ChangedPackages
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import com.renreren.sdk.v2.RenreRenSdk
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.data.LinkingRequest
import com.renreren.sdk.v2.data.SdkInternalRequest
import com.renreren.sdk.v2.receiver.AppInstallReceiver
import com.renreren.sdk.v2.util.ActivityHelper
import com.renreren.sdk.v2.util.error.ErrorMessages

import java.lang.ref.WeakReference

class RenreRenInstallationActivity : RenreRenBaseActivity(), RenreRenActionBar.OnActionListener {

    private lateinit var actionBar: RenreRenActionBar
    private lateinit var tvMsg: TextView
    private lateinit var tvHelp: TextView
    private lateinit var btnNextAction: TextView

    private val installReceiver = AppInstallReceiver(this)

    /**
     * Stays 1 unless onCreate maps the request state to 2 or 3.
     */
    private var errorCode = 1
    /**
     * Set only by startInstall; it switches both the button action and the result code.
     */
    private var installing = false

    private val requestData: SdkInternalRequest by lazy {
        intent.getSerializableExtra("key_request_data") as SdkInternalRequest
    }

    override val statusBarColor: Int
        get() = R.color.status_bar_dark_blue

    override fun getLayoutId() = R.layout.activity_renreren_installation

    // Only the "vn" market has a help page
    private val faqUrl: String
        get() {
            return when ("vn") {
                "vn" -> getString(R.string.renreren_faq_url)
                else -> ""
            }
        }

    protected fun disableNextButton() {
        btnNextAction.isEnabled = false
    }

    protected fun setNextButtonContinue() {
        btnNextAction.text = getString(R.string.airpaysdk_button_continue)
        btnNextAction.isEnabled = true
    }

    override fun initViews() {
        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)

        tvMsg = findViewById(R.id.tvMsg)
        tvHelp = findViewById(R.id.tvHelp)
        tvHelp.setOnClickListener {
            InformativeWebViewActivity.launch(this, faqUrl)
        }
        btnNextAction = findViewById<TextView>(R.id.btnNextAction).apply {
            setOnClickListener {
                // After detection, a LinkingRequest is completed first and then the same request
                // is passed on to the gateway screen.
                if (installing) {
                    (requestData as? LinkingRequest)?.complete(ErrorMessages.linkingResult())
                    MerchantGatewayActivity.start(this@RenreRenInstallationActivity, requestData)
                    finish()
                } else {
                    val it = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=com.beeasy.toppay")
                    }
                    // getChangedPackages exists only from API 26, so older devices rely on the
                    // broadcast receiver instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        handler.postDelayed(PackageChecker(this@RenreRenInstallationActivity), 500)
                    } else {
                        registerInstallReceiver()
                    }
                    // Disabled until startInstall re-enables it, so repeated taps cannot start
                    // more pollers or registrations.
                    disableNextButton()
                    startActivity(it)
                }
            }
        }
        // Any state other than 4097 or 4098 leaves the layout's own texts in place.
        when (requestData.state()) {
            4097 -> {
                tvMsg.text = getString(R.string.airpaysdk_label_renreren_not_installed)
                btnNextAction.text = getString(R.string.airpaysdk_button_install)
            }
            4098 -> {
                tvMsg.text = getString(R.string.airpaysdk_label_renreren_not_updated)
                btnNextAction.text = getString(R.string.airpaysdk_button_update)
            }
            else -> {
                //no op
            }
        }
    }

    override fun onBackClicked() {
        finishWithResult()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For other states the early return skips the assignment, keeping errorCode at 1.
        errorCode = when (requestData.state()) {
            4097 -> 2
            4098 -> 3
            else -> return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending PackageChecker runs, so no poll outlives the screen.
        handler.removeCallbacksAndMessages(null)
        unregisterInstallReceiver()
    }

    private fun buildResultIntent(): Intent {
        val message: String
        return Intent().apply {
            // Once installing is true, code 5 overrides errorCode; for example, a 4098 request
            // yields 3 before detection and 5 after.
            if (installing) {
                putExtra("com.renreren.KEY.ERROR_CODE", 5)
                message = ErrorMessages.messageFor(5)
            } else {
                putExtra("com.renreren.KEY.ERROR_CODE", errorCode)
                message = ErrorMessages.messageFor(errorCode)
            }
            putExtra("com.renreren.KEY.ERROR_MSG", message)
        }
    }

    private fun finishWithResult() {
        // Pending polls are dropped before finishing, so a late check cannot call startInstall on
        // a finishing screen.
        handler.removeCallbacksAndMessages(null)
        setResult(Activity.RESULT_OK, buildResultIntent())
        finish()
    }

    fun startInstall() {
        setNextButtonContinue()
        installing = true
        RenreRenSdk.findRenreRenApp(this, true)
    }

    private fun registerInstallReceiver() {
        registerReceiver(installReceiver, AppInstallReceiver.ReceiverFilters.intentFilter())
    }

    private fun unregisterInstallReceiver() {
        // On API 26 and above, or if the button was never tapped, the receiver was never
        // registered and unregisterReceiver throws.
        try {
            unregisterReceiver(installReceiver)
        } catch (iae: IllegalArgumentException) {
            //Received unregister call before register
            //This may happen when unregister is called in onDestroy() but register isn't called
        }
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the activity.
     */
    private val handler = Handler()

    // Polls the package manager until the wallet app shows up among the changed packages
    @TargetApi(Build.VERSION_CODES.O)
    private class PackageChecker(activity: RenreRenInstallationActivity) : Runnable {

        // Held weakly, so a queued check does not keep a closed activity alive.
        private val activityRef = WeakReference(activity)

        private fun findChangedPackages(activity: RenreRenInstallationActivity?, packageManager: PackageManager?): ChangedPackages? {
            if (activity == null || packageManager == null)
                return null
            // Each call asks for changes after seq, bumps seq by one while results keep coming,
            // and stops at the first null. For example, from lastSequence 0 with two non-null
            // results seq ends at 2, and the names of both batches are returned.
            var seq = activity.lastSequence
            var latest: ChangedPackages? = null
            var packages: ChangedPackages?
            do {
                packages = packageManager.getChangedPackages(seq)
                if (packages != null) {
                    seq++
                    // A call may return only its own step's batch, so all batches are joined and a
                    // package changed at any step since lastSequence is seen.
                    latest = ChangedPackages(seq, latest?.packageNames.orEmpty() + packages.packageNames)
                }
            } while (packages != null)
            activity.apply {
                // Only moves forward, so the next poll skips the steps already read.
                if (seq > lastSequence)
                    lastSequence = seq
            }
            return latest
        }

        override fun run() {
            val activity = activityRef.get()
            val packageManager = activity?.packageManager
            val packages = findChangedPackages(activity, packageManager)
            var renrerenInstalled = false
            packages?.packageNames?.let {
                for (changedPkg in it) {
                    if ("com.beeasy.toppay" == changedPkg) {
                        renrerenInstalled = true
                        break
                    }
                }
            }

            // The package query runs before this check, but the activity is only acted on when it
            // still exists.
            if (activity == null || activity.isDestroyed)
                return

            if (renrerenInstalled) {
                activity.startInstall()
            } else {
                // Each miss schedules a fresh checker, which repeats every 500 ms until a match or
                // until onDestroy or finishWithResult clears the handler.
                activity.handler.postDelayed(PackageChecker(activity), 500)
            }
        }
    }

    /**
     * Starting value of the sequence cursor shared by successive PackageChecker runs.
     */
    private var lastSequence: Int = 0

    companion object {
        fun <T : Any> launch(invoker: T, request: SdkInternalRequest) {
            // The !! throws if ActivityHelper cannot resolve an activity from the invoker.
            val activity = ActivityHelper.activityOf(invoker)!!
            val it = Intent(activity, RenreRenInstallationActivity::class.java)
            it.putExtra("key_request_data", request)
            ActivityHelper.start(invoker, it)
        }

        fun <T : Any> launchNewTask(invoker: T, request: SdkInternalRequest) {
            val activity = ActivityHelper.activityOf(invoker)!!
            val it = Intent(activity, RenreRenInstallationActivity::class.java)
            it.putExtra("key_request_data", request)
            // FLAG_ACTIVITY_FORWARD_RESULT sends this screen's result to whoever is waiting for
            // the invoker's result, instead of to the invoker.
            it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            ActivityHelper.startForwarding(invoker, it)
        }
    }
}
