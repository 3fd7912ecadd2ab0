/*
 * Provides an abstract bottom-sheet dialog fragment that places a subclass layout inside a shared
 * frame with an optional title header and close button. When the view is created, the header is
 * set up from headerTitle(), then the subclass layout is inflated through a ViewStub and handed to
 * onViewInflated. Each resume logs screen-view tracking, and destroy tells the host MainActivity's
 * home and order fragments to resume their tabs.
 */
package com.talvozo.guestapp.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.TrackingScreenService
import com.talvozo.guestapp.databinding.LayoutBaseBottomSheetDialogBinding

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    @LayoutRes
    abstract fun layoutResourceId(): Int
    abstract fun onViewInflated(view: View)
    abstract fun headerTitle(): String?
    private var binding: LayoutBaseBottomSheetDialogBinding? = null
    /**
     * Assigned only by the ViewStub inflate listener, so it stays null until onViewCreated has
     * run.
     */
    protected var inflatedView: View? = null
    /**
     * Defaults to the subclass layout id; override it to report a different layout with the screen
     * name.
     */
    protected open fun getAnalyticLayoutName(): Int {
        return layoutResourceId()
    }

    /**
     * The default null skips the named screen-view log and the app event, but resource-name
     * tracking in setupAnalytics still runs.
     */
    protected open fun getAnalyticScreenName(): String? {
        return null
    }

    /**
     * Before super, the home and order fragments of the host activity get onResumeTab, since they
     * stay visible behind the sheet and get no resume callback of their own when it closes.
     */
    override fun onDestroy() {
        val mainActivity = mainActivity
        if (mainActivity != null) {
            val mainVC = mainActivity
            val homeV2 = mainVC.mHomeFragment
            if (homeV2 != null) {
                homeV2.onResumeTab()
            }
        }
        if (mainActivity != null) {
            val mainVC = mainActivity
            val mOrderFragment = mainVC.mOrderFragment
            if (mOrderFragment != null) {
                mOrderFragment.onResumeTab()
            }
        }
        super.onDestroy()
    }

    /**
     * Null when the fragment is detached or the host is any other activity type, so callers must
     * check it.
     */
    protected val mainActivity: MainActivity?
        get() {
            val activity: FragmentActivity? = activity
            if (activity is MainActivity)
                return activity
            return null
        }

    override fun onResume() {
        super.onResume()
        setupAnalytics()
    }

    private fun setupAnalytics() {
        val screenName = getAnalyticScreenName()
        if (screenName != null) {
            TrackingScreenService.logScreenViewByLayoutResId(screenName, getAnalyticLayoutName())
            val mainActivity = mainActivity
            if (mainActivity != null) {
                val facebookAppEvents = mainActivity.facebookAppEvents
                if (facebookAppEvents != null) {
                    facebookAppEvents.logViewPage(screenName)
                }
            }
        }
        try {
            // getResourceEntryName throws if the id is not a valid resource; the catch keeps a
            // tracking failure from breaking onResume.
            val resName = resources.getResourceEntryName(layoutResourceId())
            KTrackingService.trackViewScreen(resName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // Starting expanded with skipCollapsed set means a downward drag hides the sheet instead
        // of stopping at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
        behavior.skipCollapsed = true
        behavior.isHideable = true
        behavior.halfExpandedRatio = 0.0000001f
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the returned root becomes the fragment view.
        binding = LayoutBaseBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        // The listener is set before inflate() so inflatedView is assigned and onViewInflated
        // receives the new view; if binding is null, no content is inflated.
        binding?.viewStubBottomSheetDialog?.viewStub?.let { viewStub ->
            viewStub.layoutResource = layoutResourceId()
            viewStub.setOnInflateListener { _, inflated ->
                inflatedView = inflated
                onViewInflated(inflated)
            }
            viewStub.inflate()
        }
    }

    private fun initHeader() {
        val imgClose = binding?.imgClose
        val viewLineHeader = binding?.viewLineHeader

        binding?.txtHeaderTitle?.let { txtHeaderTitle ->
            if (headerTitle().isNullOrEmpty()) {
                txtHeaderTitle.visibility = View.GONE
                imgClose?.visibility = View.GONE
                viewLineHeader?.visibility = View.GONE
                return
            }
            txtHeaderTitle.text = headerTitle()
            txtHeaderTitle.visibility = View.VISIBLE
            viewLineHeader?.visibility = View.VISIBLE
            imgClose?.visibility = View.VISIBLE
            viewLineHeader?.visibility = View.VISIBLE

            // Tapping close dismisses the sheet, which later leads to onDestroy and the tab resume
            // calls.
            imgClose?.setOnClickListener { dismiss() }
        }
    }
}
