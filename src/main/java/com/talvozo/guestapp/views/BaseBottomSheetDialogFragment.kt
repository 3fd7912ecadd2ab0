/*
 * A subclass supplies layoutResId and analyticScreenName and builds its content in initViews; the
 * base wires these into the dialog lifecycle and reports each resume to TrackingScreenService.
 */
package com.talvozo.guestapp.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.configs.TrackingScreenService

/**
 * A screen shown as a bottom sheet with show(): inflates layoutResId(), opens expanded and calls
 * initViews once the view exists.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract fun layoutResId(): Int

    abstract val analyticScreenName: String?

    @get:JvmName("mainActivity")
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * Java callers use this method; the property's JVM getter is named mainActivity so both can
     * exist. It returns null when the host is not MainActivity.
     */
    fun getMainActivity(): MainActivity? = mainActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Starting expanded and skipping the collapsed state means a downward drag hides the
            // sheet instead of stopping half open.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds the view itself.
        return inflater.inflate(layoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so initViews gets the created view and can use viewLifecycleOwner.
        initViews(view, savedInstanceState)
    }

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    /** Each time the sheet comes to the front it reports its view. */
    override fun onResume() {
        super.onResume()
        // layoutResId is sent along with the name, which may be null.
        TrackingScreenService.logScreenView(this, analyticScreenName, layoutResId())
    }

    /** Called when data this sheet shows changed elsewhere (NotificationCenterManager). */
    open fun triggerDialogRefresh(data: Any? = null) {}
}
