/*
 * Request type that reuses every field of GetOrderTrackingRequest unchanged.
 */
package com.talvozo.guestapp.services.api.model.orders

class GetShippingInfoRequest: GetOrderTrackingRequest() {
}
