/*
 * Declares an empty class with no fields or behavior.
 */
package com.talvozo.guestapp.views.components

class OrderDummyViewData
