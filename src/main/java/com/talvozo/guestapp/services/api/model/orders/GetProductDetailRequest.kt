/*
 * Request body that adds a product "id" to the fields inherited from GetRecommendProductsRequest.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsRequest

class GetProductDetailRequest: GetRecommendProductsRequest() {
    @SerializedName("id")
    var id: String = ""
}
