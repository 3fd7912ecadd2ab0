/*
 * Data a recommended product must expose for view and click tracking.
 */
package com.example.ktrackingsdk.model

interface RecommendedProductInterface {
    var recommendId: String
    var productId: String
    var code: String
    var price: Float?
    var originalPrice: Float?
}
