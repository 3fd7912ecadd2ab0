/*
 * Not a BaseResponseModel subclass, so it carries its own error. The category list is null, not
 * empty, when the key is missing.
 */
package com.talvozo.guestapp.services.api.model.common.newsandpromotion

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Answer of news: the categories of news and promotions.
 */
class NewsAndPromotionResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("news_and_promotions")
    var newsAndPromotions: ArrayList<NewsAndPromotionItem>? = null
}
