/*
 * Holds one captured HTTP call, which the adapter renders, turns into curl, and toggles as pinned.
 */
package com.talvozo.guestapp.devModeModule

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

class DevModeCurlItem {
    var url: String? = null
    var headers: Headers? = null
    var method: String? = null
    var request: Request? = null
    var requestString: String? = null
    var response: Response? = null
    var responseString: String? = null
    var timeStamp: String? = null
    /**
     * A color resource id used for headers of "code=200" responses.
     */
    var colorize: Int? = null
    var isPin: Boolean = false
}
