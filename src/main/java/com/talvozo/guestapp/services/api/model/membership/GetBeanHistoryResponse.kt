/*
 * Gson model of one bean history page. histories defaults to an empty list, and error carries the
 * server's error object when the answer has one.
 */
package com.talvozo.guestapp.services.api.model.membership

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * One page of the bean history, newest first; an empty page means there is no more.
 */
class GetBeanHistoryResponse {
    @SerializedName("histories")
    var histories: ArrayList<BeanHistory> = arrayListOf()

    @SerializedName("error")
    var error: ServerError? = null
}
