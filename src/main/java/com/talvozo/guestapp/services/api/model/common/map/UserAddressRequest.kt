/*
 * Gson request body with one flag, serialized as is_have_recent.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName

class UserAddressRequest(
        @SerializedName("is_have_recent")
        var isHaveRecent: Boolean
)
