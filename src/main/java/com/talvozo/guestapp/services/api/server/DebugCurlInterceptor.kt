/*
 * Reads AppManager.isDebugCurl on each call, so toggling it takes effect from the next request.
 */
package com.talvozo.guestapp.services.api.server

import android.os.Handler
import android.os.Looper
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.devModeModule.DevModeCurlItem
import okhttp3.Interceptor
import okio.Buffer
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * While AppManager.isDebugCurl is on, records each API call (request with its headers and body,
 * response and its body) in AppManager.debugDataList for the debug panel, on the main thread.
 */
fun debugCurlInterceptor(): Interceptor = Interceptor { chain ->
    val request = chain.request()
    // The call proceeds first whether or not recording is on, so the log never changes what is
    // sent or returned.
    val response = chain.proceed(request)
    if (AppManager.isDebugCurl) {
        val requestBody = request.body?.let { body ->
            try {
                Buffer().use { buffer -> body.writeTo(buffer); buffer.readUtf8() }
            } catch (e: Exception) {
                ""
            }
        }.orEmpty()
        val item = DevModeCurlItem().apply {
            url = request.url.toString()
            headers = request.headers
            method = request.method
            this.request = request
            requestString = prettyJson(requestBody)
            this.response = response
            // peekBody copies the body without consuming it, so the caller can still read the full
            // response.
            responseString = prettyJson(response.peekBody(Long.MAX_VALUE).string())
            timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date(response.receivedResponseAtMillis))
        }
        // Posted to the main looper because interceptors may run off the main thread.
        Handler(Looper.getMainLooper()).post { AppManager.debugDataList.add(item) }
    }
    response
}

/**
 * Indents a JSON object by four spaces; arrays or non-JSON text come back unchanged.
 */
private fun prettyJson(text: String): String = try {
    JSONObject(text).toString(4)
} catch (e: Exception) {
    text
}
