package com.talvozo.guestapp.services.api.model.common.newsandpromotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An article of news and promotions; publish is in seconds. groupName is set on the device from
 * the group the post was listed under.
 */
class PostsItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("url")
    var urlLink: String? = null,
    @SerializedName("video_url")
    var videoUrl: String? = null,
    @SerializedName("deeplink")
    var deepLink: String? = null,
    @SerializedName("publish")
    var publish: Long? = null
) : Serializable {
    @Transient
    var groupName: String? = null
}
