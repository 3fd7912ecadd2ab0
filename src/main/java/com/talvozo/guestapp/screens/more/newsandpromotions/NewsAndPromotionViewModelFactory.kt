/*
 * Supplies NewsAndPromotionViewModel to the base factory, which receives the owner and default
 * arguments.
 */
package com.talvozo.guestapp.screens.more.newsandpromotions

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class NewsAndPromotionViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    BaseViewModelFactory<NewsAndPromotionViewModel>(owner, defaultArgs) {
    /**
     * The base factory uses this class to choose its view model.
     */
    override var viewModelClass = NewsAndPromotionViewModel::class.java
}
