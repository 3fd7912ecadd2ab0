/*
 * Holds one ordered product's id, optional prices and optional parent id.
 */
package com.example.ktrackingsdk.model

data class OrderProduct(val productId: String, val price: Float?, val originalPrice: Float?, val parentProductId: String?)
