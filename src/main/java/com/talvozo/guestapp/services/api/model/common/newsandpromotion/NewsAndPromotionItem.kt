/*
 * posts starts as an empty list, so when the key is absent it is empty rather than null.
 */
package com.talvozo.guestapp.services.api.model.common.newsandpromotion

import com.google.gson.annotations.SerializedName

/**
 * A category of news and promotions with its posts.
 */
class NewsAndPromotionItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("posts")
    var posts: ArrayList<PostsItem> = arrayListOf()
}
