/*
 * Gives BaseViewModelFactory the owner, the optional default arguments and the
 * ProductDetailViewModel class.
 */
package com.talvozo.guestapp.screens.order.menudetail

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class ProductDetailViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?):
    BaseViewModelFactory<ProductDetailViewModel>(owner, defaultArgs){
    /**
     * Overrides the base's class property so that it names ProductDetailViewModel.
     */
    override var viewModelClass: Class<ProductDetailViewModel> = ProductDetailViewModel::class.java
}
