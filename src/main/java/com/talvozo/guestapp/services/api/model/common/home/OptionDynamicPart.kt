/*
 * One class serves every kind of home entry, so any field may be null and callers check the ones
 * their kind needs. backgroundColor is a nested object of its own type, unlike the plain string
 * colour used in Greeting.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName

/**
 * One entry of a home section (a shortcut, a banner, a branch chip...). A tap opens deeplink when
 * set; a branch chip switches to branch.
 */
class OptionDynamicPart {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    @SerializedName("branch")
    var branch: String? = null

    @SerializedName("background_color")
    var backgroundColor: BackgroundColorOptionDynamicPart? = null
}
