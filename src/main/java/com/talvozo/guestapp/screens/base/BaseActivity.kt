/*
 * Base for activity screens. Subclasses supply the layout id, the view model class and its
 * factory. onCreate gets the view model before initViews, and state saving calls the subclass hook
 * before the system saves.
 */
package com.talvozo.guestapp.screens.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the screens that are activities: onCreate makes the view model from the subclass's
 * class and factory, then calls initViews. The subclass sets its content (getLayoutResId) itself,
 * before or after super.onCreate.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    lateinit var viewModel: VM

    abstract fun getLayoutResId(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps the view model across configuration changes, so a rotation returns
        // the same instance. viewModel is unset until this line, so reading it earlier throws.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass())
        initViews()
    }

    open fun initViews() {}

    /**
     * Called when the system saves the activity's state, so the subclass can put what its view
     * model holds into the saved state before the process may be killed.
     */
    open fun saveStateViewModelWhenProcessIsKilled() {}

    override fun onSaveInstanceState(outState: Bundle) {
        // The hook gets no Bundle, so it runs before the super call; whatever it stores is then
        // saved by super.onSaveInstanceState.
        saveStateViewModelWhenProcessIsKilled()
        super.onSaveInstanceState(outState)
    }
}
