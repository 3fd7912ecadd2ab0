/*
 * A bottom-sheet dialog base that inflates a subclass's data-binding layout into one of two
 * shells: a wrap-content shell when marginToTop is -1 and a match-parent shell otherwise. It keeps
 * the shell's loading overlay for showLoading and hideLoading. When the dialog shows, it attaches
 * a BottomSheetBehavior callback that records the rounded slide offset and, on settling, either
 * dismisses or snaps back to expanded, then sizes the sheet for its mode. onViewCreated wires
 * mCallbackLiveData to the trigger listener, onResume logs the screen to the tracking services,
 * and onDestroy asks the main activity's home and order fragments to resume their tabs.
 */
package com.talvozo.guestapp.views

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.TrackingScreenService
import com.talvozo.guestapp.databinding.DialogFragmentEmptyLayoutMatchParentBinding
import com.talvozo.guestapp.databinding.DialogFragmentEmptyLayoutWrapContentBinding
import com.talvozo.guestapp.databinding.LayoutSubHeaderBinding
import com.talvozo.guestapp.databinding.LoadingOverlayLayoutBinding
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toPx
import kotlin.math.roundToInt

abstract class BaseAppBottomDialogFragment<VB : ViewBinding>: BottomSheetDialogFragment(), ObserverBaseResource.OnProcessing {
    /**
     * Holds the subclass's inflated layout, assigned in onCreateView and null before then.
     */
    var binding: VB? = null
    /**
     * Layout resource placed into the shell's ltMain; it is also the default analytics layout and
     * supplies the resource entry name tracked in setupAnalytics.
     */
    abstract var layoutId: Int
    /**
     * -1 selects wrap-content mode; any other value is passed through toPx and subtracted from the
     * screen height in setupFullHeight.
     */
    abstract var marginToTop: Int
    /**
     * Drawable or color resource id for the sheet background; 0 means the transparent color is
     * used instead.
     */
    open var backgroundColor: Int = 0

    /**
     * Overlay binding taken from whichever shell is inflated; showLoading and hideLoading do
     * nothing while it is null.
     */
    private var loadingLayout: LoadingOverlayLayoutBinding? = null

    /**
     * Any value set here calls mOnCallbackLiveDataTrigger once observation starts in
     * onViewCreated; the value itself is ignored.
     */
    var mCallbackLiveData: MutableLiveData<Any> = MutableLiveData()

    interface OnCallbackLiveDataTrigger {
        fun onTrigger()
    }

    var mOnCallbackLiveDataTrigger: OnCallbackLiveDataTrigger? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (marginToTop == -1) {
            val viewWrapContent = DataBindingUtil.inflate<DialogFragmentEmptyLayoutWrapContentBinding>(
                inflater, R.layout.dialog_fragment_empty_layout_wrap_content, container, false
            ).apply {
                this@BaseAppBottomDialogFragment.loadingLayout = loadingLayout

                // Inflated with ltMain as parent only for layout params, not attached; its params
                // are then replaced so the width fills and the height wraps the content.
                binding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, this.ltMain, false) as VB?)
                    ?.apply {
                        root.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                ltMain.addView(binding?.root)
            }
            return viewWrapContent?.root
        } else {
            val viewMatchParent = DataBindingUtil.inflate<DialogFragmentEmptyLayoutMatchParentBinding>(
                inflater, R.layout.dialog_fragment_empty_layout_match_parent, container, false
            ).apply {
                this@BaseAppBottomDialogFragment.loadingLayout = loadingLayout

                // Same as the wrap-content branch, except the content fills the shell in both
                // directions.
                binding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, this.ltMain, false) as VB?)
                    ?.apply {
                        this.root.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }

                ltMain.addView(binding?.root)
            }
            return viewMatchParent?.root
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, so callers use
     * safe calls.
     */
    protected fun getMainActivity(): MainActivity? {
        val mainActivity = activity

        return if (mainActivity is MainActivity) {
            mainActivity
        } else {
            null
        }
    }

    /**
     * Closing also hides the overlay, so a visible loading state is cleared along with the dialog.
     */
    protected fun setButtonBackNavigate(view: View?) {
        view?.setOnSafeClickListener {
            dismiss()
            hideLoading()
        }
    }

    /**
     * Turns the sub-header into a sheet header: a rounded top background, the back icon hidden but
     * still taking space (INVISIBLE), and the right icon shown as a close button.
     */
    protected fun setToolbarDefaultStyle(bindingToolBar: LayoutSubHeaderBinding?) {
        bindingToolBar?.imgRightIcon?.setOnSafeClickListener {
            dismiss()
            hideLoading()
        }
        bindingToolBar?.toolbarLayout?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_top_round_corner_rect
        )

        bindingToolBar?.imgBack?.visibility = View.INVISIBLE
        bindingToolBar?.imgRightIcon?.visibility = View.VISIBLE
        bindingToolBar?.imgRightIcon?.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_close_bottom_sheet
            )
        )
    }

    override fun onDestroy() {
        getMainActivity()?.mHomeFragment?.onResumeTab()
        getMainActivity()?.mOrderFragment?.onResumeTab()

        super.onDestroy()
    }

    private var bottomSheet: View? = null

    open protected fun onSlide(bottomSheet: View, slideOffset: Float) {}

    internal var behavior: BottomSheetBehavior<View>? = null

    /**
     * -2.00 is a sentinel meaning no slide has been reported yet; both fields keep it until
     * onSlide first runs.
     */
    var processingOffset = -2.00
    /**
     * Becomes 1.00 once the sheet reports a fully expanded offset and is never reset afterward,
     * which switches the dismiss threshold used when settling.
     */
    var isOverHeight = -2.00

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs at show time because the design_bottom_sheet view and its behavior are looked
            // up only once the dialog is showing.
            setOnShowListener {
                getDialog()?.apply {
                    bottomSheet = findViewById(R.id.design_bottom_sheet)
                    bottomSheet?.also {
                        behavior = BottomSheetBehavior.from(it)
                        behavior?.setBottomSheetCallback(
                            object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    when (newState) {
                                        BottomSheetBehavior.STATE_HIDDEN -> {}
                                        BottomSheetBehavior.STATE_EXPANDED -> {}
                                        BottomSheetBehavior.STATE_COLLAPSED -> {}
                                        BottomSheetBehavior.STATE_DRAGGING -> {}
                                        // Example: after the sheet has reached full expansion, a
                                        // release at offset 0.25 dismisses and one at 0.5 snaps
                                        // back. Before that, only offsets below -0.12, which lie
                                        // under the collapsed position, dismiss, so -0.05 snaps
                                        // back.
                                        BottomSheetBehavior.STATE_SETTLING -> {
                                            // Dismiss when released below the threshold, otherwise snap back to expanded
                                            if (isOverHeight == 1.00) {
                                                if ((processingOffset != -2.00) and (processingOffset < .3)) {
                                                    dismissAllowingStateLoss()
                                                } else {
                                                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                                }
                                            }
                                            else {
                                                if ((processingOffset != -2.00) and (processingOffset < -0.12)) {
                                                    dismissAllowingStateLoss()
                                                } else {
                                                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                                }
                                            }
                                        }
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    this@BaseAppBottomDialogFragment.onSlide(
                                        bottomSheet,
                                        slideOffset
                                    )
                                    // Rounds to two decimals, so 0.296 becomes 0.30; this lets the
                                    // exact comparison with 1.00 and the thresholds match.
                                    processingOffset = (slideOffset * 100.00).roundToInt() / 100.00
                                    if (isOverHeight == -2.00 && processingOffset == 1.00) {
                                        isOverHeight = 1.00
                                    }
                                }
                            }
                        )
                    }

                    if (backgroundColor != 0) {
                        // Any failure loading the resource is discarded, leaving the sheet's
                        // default background.
                        try {
                            bottomSheet?.setBackground(
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    backgroundColor
                                )
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        bottomSheet?.setBackground(
                            AppCompatResources.getDrawable(
                                requireContext(), R.color.colorTransparent
                            )
                        )
                    }
                }

                // Sizing runs after the callback is attached and needs behavior and bottomSheet
                // from the block above; if they were not found, the safe calls do nothing.
                if (marginToTop == -1) {
                    setWrapContent()
                } else {
                    setupFullHeight()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observes with the fragment itself as lifecycle owner, not the view lifecycle owner.
        mCallbackLiveData.observe(this) {
            mOnCallbackLiveDataTrigger?.onTrigger()
        }

        collectDataTracking()
    }

    protected open fun collectDataTracking() {}

    override fun onResume() {
        super.onResume()
        setupAnalytics()
    }

    private fun setWrapContent() {
        // A peek height equal to the full screen height lets the collapsed state show the whole
        // wrap-content sheet.
        behavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupFullHeight() {
        val layoutParams = bottomSheet?.layoutParams
        layoutParams?.height =
            (Resources.getSystem().displayMetrics.heightPixels - marginToTop.toPx())
        bottomSheet?.layoutParams = layoutParams
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onHideLoading() {
        hideLoading()
    }

    override fun onShowLoading() {
        showLoading()
    }

    open fun showLoading(){
        loadingLayout?.lltMainView?.visibility = View.VISIBLE
    }

    open fun hideLoading(){
        loadingLayout?.lltMainView?.visibility = View.GONE
    }

    /**
     * Subclasses may override this to log a layout id other than the one inflated.
     */
    open protected fun getAnalyticLayoutName(): Int {
        return layoutId
    }

    abstract fun getAnalyticScreenName(): String?

    private fun setupAnalytics() {
        // The screen-name log and the Facebook page view run only when a name is returned; the
        // KTrackingService call below runs regardless.
        getAnalyticScreenName()?.also {
            TrackingScreenService.logScreenViewByLayoutResId(
                it, getAnalyticLayoutName()
            )
            getMainActivity()?.facebookAppEvents?.let { facebookAppEvents ->
                facebookAppEvents.logViewPage(it)
            }
        }
        try{
            // getResourceEntryName throws for an id that is not a resource; the exception is
            // printed and this tracking call is skipped.
            KTrackingService.trackViewScreen(resources.getResourceEntryName(layoutId))
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
