/*
 * Holds an item attached to a product: id, code, optional prices and quantity.
 */
package com.example.ktrackingsdk.model

data class ProductExtra(val id: String, val code: String, val price: Float?, val originalPrice: Float?, val quantity: Int?)
