/*
 * Subclasses set layoutId; onCreateView inflates it through DataBindingUtil and keeps the binding
 * until onDestroyView, which clears it and then runs onDestroyViewTrigger. The loading and back
 * helpers act on the hosting MainActivity and do nothing when there is none.
 */
package com.talvozo.guestapp.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.configs.TrackingScreenService

/**
 * A full-screen page that navigateToFragment stacks into MainActivity's fullScreenViewId; the
 * binding is inflated from layoutId. onDestroyViewTrigger runs when the page's view goes away.
 */
abstract class BaseAppFragment<VB : ViewDataBinding> : Fragment() {

    abstract var layoutId: Int

    /**
     * Null before onCreateView and after onDestroyView; read it only while the view exists.
     */
    var binding: VB? = null

    var onDestroyViewTrigger: (() -> Unit)? = null

    /**
     * The JVM name differs because the property's own setter already has the signature
     * setOnDestroyViewTrigger(Function0).
     */
    @JvmName("putOnDestroyViewTrigger")
    fun setOnDestroyViewTrigger(trigger: () -> Unit) {
        onDestroyViewTrigger = trigger
    }

    @get:JvmName("mainActivity")
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The page covers the tabs below, so touches on its empty parts stay with it.
        binding?.root?.isClickable = true
        return binding?.root
    }

    /** Each time the page comes to the front it reports its view (these pages name no screen: the layout only). */
    override fun onResume() {
        super.onResume()
        TrackingScreenService.logScreenView(this, null, layoutId)
    }

    /** Makes view go back: a tap takes this page off MainActivity's back stack. */
    protected fun setButtonBackNavigate(view: View?) {
        view?.setOnClickListener {
            // The loading view is hidden first so it does not stay over the page shown after the
            // pop.
            hideLoading()
            parentFragmentManager.popBackStack()
        }
    }

    open fun showLoading() {
        mainActivity?.showLoadingView()
    }

    open fun hideLoading() {
        mainActivity?.hideLoadingView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the trigger runs, so the trigger sees binding as null.
        binding = null
        onDestroyViewTrigger?.invoke()
    }
}
