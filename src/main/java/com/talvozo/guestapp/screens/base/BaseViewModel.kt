/*
 * Gives every screen view model the application instance and one AppExecutors object shared across
 * all of them.
 */
package com.talvozo.guestapp.screens.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.talvozo.guestapp.AppExecutors
import com.talvozo.guestapp.TCHApplication

/**
 * Base of the screens' view models: built by BaseViewModelFactory (or a fragment's default
 * factory) with the screen's SavedStateHandle, and given the app and the shared executors that
 * NetworkBoundResource runs on.
 */
open class BaseViewModel(handle: SavedStateHandle) : ViewModel() {

    /**
     * The getter is renamed on the JVM because a property named application would otherwise
     * compile to getApplication() and clash with the function below.
     */
    @get:JvmName("application")
    val application: TCHApplication
        get() = TCHApplication.instance

    fun getApplication(): TCHApplication = application

    @get:JvmName("appExecutors")
    val appExecutors: AppExecutors
        get() = sharedExecutors

    fun getAppExecutors(): AppExecutors = appExecutors

    companion object {
        /**
         * Created once, on first access; every view model then gets this same object.
         */
        private val sharedExecutors by lazy { AppExecutors() }
    }
}
