/*
 * Subclasses BaseViewModel, passing the SavedStateHandle up unchanged and adding no members of its
 * own.
 */
package com.talvozo.guestapp.screens.order.menudetail

import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.screens.base.BaseViewModel

class ProductDetailViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
}
