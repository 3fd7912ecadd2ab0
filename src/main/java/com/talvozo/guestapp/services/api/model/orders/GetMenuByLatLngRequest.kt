package com.talvozo.guestapp.services.api.model.orders

import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsRequest

/**
 * Body of menu: the menu for a position and shipping type.
 */
class GetMenuByLatLngRequest : GetRecommendProductsRequest()
