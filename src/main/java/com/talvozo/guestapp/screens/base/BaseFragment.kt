/*
 * Base for fragment screens built on BaseFullScreenDialogFragment. The view model is made lazily
 * on first access and scoped to this fragment, so it survives configuration changes. Once the view
 * exists, the subclass observes its view model and then wires its listeners. Loading in its
 * resources drives MainActivity's overlay, and Rx subscriptions added to the shared
 * CompositeDisposable are disposed when the fragment is destroyed.
 */
package com.talvozo.guestapp.screens.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's screens that have a view model: a tab of MainActivity, or a full-screen dialog
 * when shown with show()/showNow(). Makes the view model from viewModelClass and
 * getViewModelFactory(), and after initViews calls observeViewModel and listenViewInteractions.
 */
abstract class BaseFragment<VM : ViewModel> : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {

    abstract val viewModelClass: Class<VM>

    /** Null takes the fragment's default factory. */
    abstract fun getViewModelFactory(): ViewModelProvider.Factory?

    val viewModel: VM by lazy {
        // The first access must come after the fragment is attached. A null factory falls back to
        // defaultViewModelProviderFactory.
        ViewModelProvider(this, getViewModelFactory() ?: defaultViewModelProviderFactory).get(viewModelClass)
    }

    /**
     * Never null: it returns viewModel, creating it on first read.
     */
    val mViewModel: VM?
        get() = viewModel

    private val rxDisposableFragment = CompositeDisposable()

    fun getRxDisposableFragment(): CompositeDisposable = rxDisposableFragment

    fun requireTCHApplication(): TCHApplication? = getTCHApplication()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both receive rootView rather than the view argument. Observers are attached before
        // listeners, so an early click already finds them in place.
        observeViewModel(rootView, savedInstanceState)
        listenViewInteractions(rootView, savedInstanceState)
    }

    open fun observeViewModel(view: View, savedInstanceState: Bundle?) {}

    open fun listenViewInteractions(view: View, savedInstanceState: Bundle?) {}

    /** Called when data this screen shows changed elsewhere (NotificationCenterManager). */
    open fun triggerFragmentRefresh(data: Any?) {}

    /** Hook for what a screen reloads once the user has logged in. */
    open fun onLoggedInUserListener() {}

    /** Loading of the screen's requests (ObserverBaseResource) shows MainActivity's overlay. */
    override fun onShowLoading() {
        mainActivity?.showLoadingView()
    }

    override fun onHideLoading() {
        mainActivity?.hideLoadingView()
    }

    override fun onDestroy() {
        // clear disposes every subscription but keeps the container usable.
        rxDisposableFragment.clear()
        super.onDestroy()
    }
}
