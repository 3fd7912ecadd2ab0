/*
 * Keeps an app-wide clock that follows the server. init asks the server for its time
 * asynchronously and falls back to device time in seconds on a null body or a failure. It then
 * starts a Timer thread that adds one every second. Until that callback runs, readers get the
 * device time taken when the object was first loaded. stopServerClock halts the counting, and only
 * another init starts it again.
 */
package com.talvozo.guestapp.utility

import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.services.api.model.common.config.GetCurrentServerTimeResponse
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TimeServer {
    // Timestamp

    private var mCurrentTimeServer = System.currentTimeMillis() / 1000

    // Flag for whether the server time is running or not,
    // user can turn it off via a helper method
    private var mIsRunning = false

    // The timer that currently advances the server time
    private var mTimer: Timer? = null

    // Get the current server time.
    // NOTE: After init this holds the server timestamp,
    // advanced by one every second while the clock runs.
    val currentTime: Long
        /**
         * Without this rename, the property getter and getCurrentTime() would both compile to
         * getCurrentTime and clash on the JVM.
         */
        @JvmName("currentTimeValue") get() = mCurrentTimeServer

    // The same, for the callers that ask for it as a call.
    fun getCurrentTime(): Long = mCurrentTimeServer

    fun init(tchApplication: TCHApplication) {
            val call = tchApplication.requireCommonServiceManager().commonApiService.configService.getServerTime()
            call.enqueue(object : Callback<GetCurrentServerTimeResponse> {
                override fun onResponse(call: Call<GetCurrentServerTimeResponse>, response: Response<GetCurrentServerTimeResponse>) {
                    mCurrentTimeServer = response.body()?.currentTime ?: (System.currentTimeMillis()/1000)
                    mIsRunning = true
                    startServerClock()
                }

                override fun onFailure(call: Call<GetCurrentServerTimeResponse>, t: Throwable) {
                    mCurrentTimeServer = System.currentTimeMillis()/1000
                    mIsRunning = true
                    startServerClock()
                }
            })


    }


    // Helper method that turns timer off when we're not using it
    fun stopServerClock() {
        mIsRunning = false
    }

    // Start up the server timer now that we got the first API call.
    // The call back will run every second and adds another second to
    // the server's current timestamp.
    // NOTE: If we stop the timer then the value will only be updated
    // by the next init call.
    private fun startServerClock() {
        // Cancelling the previous timer keeps repeated init calls from running two timers that
        // would each add a second.
        mTimer?.cancel()
        val timer = Timer()
        mTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (mIsRunning) {
                    mCurrentTimeServer += 1
                } else {
                    // This cancels the captured timer rather than mTimer, so the timer stops
                    // itself even after a later start has replaced mTimer.
                    timer.cancel()
                }
            }
        }, 0, 1000)
    }
}
