/*
 * Shows the logo at launch, starts the server-time clock, then forwards to MainActivity with any
 * app-link data and intent extras. If the extras carry a zero SPLASH_DURATION, the hand-off
 * happens at once. Otherwise it runs after a delay on the main thread, 200 ms by default. The
 * activity finishes right after starting MainActivity.
 */
package com.talvozo.guestapp.screens.splashscreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.databinding.SplashScreenFragmentBinding
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.convertJsonToString

class SplashScreenActivity : AppCompatActivity() {
    private var binding: SplashScreenFragmentBinding? = null
    /**
     * Resolved lazily from the "#__global" scope the first time the property is read.
     */
    private val app : TCHApplication by ApplicationInjectDelegate("#__global")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the binding root is the whole content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.splash_screen_fragment, null, false)
        setContentView(binding?.root)
        // The server's clock, which the flash-sale countdowns read (TimeServer.currentTime).
        TimeServer.init(application as TCHApplication)

        try {
            // If the drawable fails to load, the error is swallowed and the launch goes on without
            // the logo.
            binding?.imgLogo?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_logo_vertical) )
        } catch (ex : Exception) {
        }

        // An app link goes on as MainActivity's data; a running MainActivity takes it in onNewIntent.
        val intent = Intent(this, MainActivity::class.java).setData(this.intent.data)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        var duration = 200L
        // All incoming extras are copied to MainActivity. The notification rebuilt from them is
        // also added as JSON under "intent_notification".
        if(this.intent.extras != null) {
            val notification = NotificationPayload().getNotificationFromIntent(this.intent)
            intent.putExtras(getIntent())
            intent.putExtra("intent_notification", notification.convertJsonToString())
            // A caller can override the delay. For example, 0 skips the wait and 1000 waits one
            // second.
            duration = this.intent.getLongExtra(SPLASH_DURATION, 200L)
        }
        if(duration == 0L) {
            startActivity(intent)
            finish()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(intent)
                finish()
            }, duration)
        }
    }

    /**
     * Returns null when the key is absent, so a stored -1 can be told apart from a missing value.
     */
    private fun getIntExtraByKey(key: String):Int? {
        if(!this.intent.hasExtra(key)) {
            return null
        }
        return this.intent.getIntExtra(key, -1)
    }

    companion object {
        /**
         * Extra key that is read as a Long in milliseconds.
         */
        const val SPLASH_DURATION = "SPLASH_DURATION"
    }

}
