/*
 * One payment option: text and method must be given in Kotlin, while key, image and desc default
 * to null.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentsItem(
    @SerializedName("text") var text: String,
    @SerializedName("method") var method: String,
    @SerializedName("key") var key: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("desc") var desc: String? = null,
) {
}
