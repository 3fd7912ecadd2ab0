package com.talvozo.guestapp.screens.home.v2

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderDetailDialogFragment
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.DialogLightboxMediaBanner
import java.util.Date

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null

    // media banner
    private var mShowLightboxMediaBannerOnResume: Boolean = false
    private var mLightboxMediaBanner: DialogLightboxMediaBanner? = null

    var mSuggestRatingView: SuggestRatingFloatingView? = null
        private set

    /**
     * Membership is refreshed alongside the reward lookup; the first coupon's barcode is broadcast
     * so the cart adds it directly.
     */
    private fun processGetAndApplyBarCode(idReward: String) {
        getAccumulatePointsViewModelV2().callGetMembership()
        getMRewardsViewModel().getRewardDetail(idReward).observe(viewLifecycleOwner, ObserverBaseResource(
            context = context,
            onSuccess = { successResponse ->
                val barcode = successResponse.campaign?.coupons?.get(0)?.barcode
                if (barcode != null) {
                    Intent("add_couponcom.talvozo.guestapp").also {
                        it.action = "add_couponcom.talvozo.guestapp"
                        it.setPackage(context?.packageName)
                        it.putExtra("coupon_code", barcode)
                        it.putExtra("add_directly", true)
                        context?.let { it1 ->
                            LocalBroadcastManager.getInstance(it1).sendBroadcast(it)
                        }
                    }
                }

            },
            onFailure = {
                mainActivity?.apply {
                    showOneButtonAlertDialog("", it.error?.message.toString())
                }
            },
            fragment = this
        ))
    }

    private fun initLightboxMediaBanner() {
        // The banner shows again only when more than 86400 seconds (one day) have passed since the
        // close button was last tapped, or when it was never tapped; e.g. closing at 10:00 keeps
        // it hidden until 10:00 the next day.
        val current = Date().time.toLong()
        val lastClose = AppManager.close_popup_media_banner_timestamp ?: 0L
        val diff = (current - lastClose) / 1000
        // An outside tap clears allowCallingMediaBanner, which blocks the banner regardless of the
        // elapsed time, whereas the close button only restarts the one-day wait.
        if ((diff > 1 * 24 * 60 * 60 || lastClose == 0L) && AppManager.allowCallingMediaBanner) {
            mViewModel?.banner?.observe(this) {
                mainActivity?.apply {
                    // Each new banner emission replaces the previous dialog, so any dialog still
                    // added is dismissed first to avoid two lightboxes stacking.
                    if (mLightboxMediaBanner?.isAdded == true) {
                        mLightboxMediaBanner?.dismiss()
                    }
                    val builder = DialogLightboxMediaBanner.Builder(
                        host = this
                    )
                    builder.dialog_imageUrl = it.data?.banner?.image
                    val lightboxMediaBanner = builder.build()
                    lightboxMediaBanner.setOnBtnCloseClickOperation {
                        AppManager.close_popup_media_banner_timestamp =
                            Date().time.toLong()
                        sendTrackingFirebaseEvent("PopUp_Tat_Click", arrayListOf())
                    }
                    lightboxMediaBanner.setOnOutsideClickListener {
                        AppManager.allowCallingMediaBanner = false
                        sendTrackingFirebaseEvent("PopUp_Ngoai_Click", arrayListOf())
                    }
                    lightboxMediaBanner.setOnImageClickListener {
                        mViewModel?.postReadPopupBanner(
                            it.data?.banner?.id, it.data?.banner?.trackingUrl
                        )
                            ?.observe(
                                lightboxMediaBanner, ObserverBaseResource(
                                    context = lightboxMediaBanner.context,
                                    onSuccess = {
                                        // Call success
                                    }, onFailure = {
                                        // Call fail
                                    },
                                    false,
                                    false,
                                    this@HomeFragmentV2
                                )
                            )
                        mainActivity?.let { activity ->
                            activity.handleNotificationPayload(
                                NotificationPayload(
                                    null,
                                    content = it.data?.banner?.content,
                                    id = it.data?.banner?.id,
                                    title = it.data?.banner?.title,
                                    deeplink = it.data?.banner?.buttons?.get(0)?.deeplink
                                )
                            )
                        }
                        lightboxMediaBanner.dismiss()
                        // The tracking name falls back to the image URL when the title is empty,
                        // and to an empty string when both are missing.
                        val bannerName = if (it.data?.banner?.title?.isEmpty() == true) {
                            it.data?.banner?.image ?: ""
                        } else {
                            it.data?.banner?.title ?: ""
                        }
                        sendTrackingFirebaseEvent(
                            "PopUp_Mo_Click",
                            arrayListOf("BannerName" to bannerName)
                        )
                    }
                    mLightboxMediaBanner = lightboxMediaBanner

                    // A banner with no image is built but never shown, so an empty payload does
                    // not open a blank dialog.
                    if ((it.data?.banner?.image?.length ?: 0) > 0) {
                        // The lightbox waits while another full-screen or bottom-sheet dialog is
                        // up or another tab is active; the flag defers it to the next resume.
                        val builtInFloatingFragment = supportFragmentManager.fragments.filter {
                            it is BaseFullScreenDialogFragment || it is BaseBottomSheetDialogFragment
                        }.isNotEmpty()
                        if (mActiveFragment == mHomeFragment && !builtInFloatingFragment) {
                            mLightboxMediaBanner?.show(supportFragmentManager, "")
                        } else {
                            mShowLightboxMediaBannerOnResume = true
                        }
                    }
                }
            }
        }
    }

    private fun navigateToOrderWithMethod(deepLink: String) {
        mainActivity?.parseDeepLink(deepLink)
        mainActivity?.scrollOrderFragmentToTop()
    }

    /**
     * The suggestion is observed only for a logged-in user; a missing application or client
     * manager also ends it early.
     */
    private fun initSuggestRating() {
        try {
            requireTCHApplication()?.apply {
                requireClientManager()?.apply {
                    if (!isLoggedIn()) return
                } ?: return
            } ?: return

            mViewModel?.suggestRating?.observe(this, ObserverBaseResource(
                context = context,
                onSuccess = {
                    it.order?.let { order ->
                        showFloatingSuggestRatingOrder(order)
                    }
                },
                isShowLoading = false,
                isShowError = false,
                fragment = this
            ))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The card is skipped while the cart holds items, since it takes the same bottom slot as the
     * cart views.
     */
    private fun showFloatingSuggestRatingOrder(orderHistory: OrderHistory) {
        // Check cart has items
        if (mainActivity?.isExistItemInCart() == true) {
            return
        }

        // Check order ref shown
        if (AppManager.recently_show_home_rating_order_id?.contains(orderHistory.ref) == true) {
            return
        }

        val ctx = context ?: return
        mSuggestRatingView = SuggestRatingFloatingView(ctx)

        // Layout params exist only after the view joins a LinearLayout parent, so they are set on
        // attach; the cast assumes lltBottom is a LinearLayout.
        mSuggestRatingView?.let {
            if (it.isAttachedToWindow) {
                mSuggestRatingView?.let {
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.setMargins(DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(4f))
                    it.layoutParams = layoutParams
                }
            } else {
                it.doOnAttach {
                    mSuggestRatingView?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(4f))
                        it.layoutParams = layoutParams
                    }
                }
            }
        }

        mSuggestRatingView?.updateData(orderHistory)

        mSuggestRatingView?.setOnRatingListener {
            val ratingValue = it
            // Mark order shown to rating
            var ratingOrderSet = AppManager.recently_show_home_rating_order_id ?: mutableSetOf()
            ratingOrderSet.add(orderHistory.ref)

            AppManager.recently_show_home_rating_order_id = ratingOrderSet

            // The dialog is not shown and the card is not removed when the activity is gone,
            // because the return leaves the listener early.
            RatingOrderDetailDialogFragment.newInstance(
                ratingRef = orderHistory.ref,
                orderType = orderHistory.orderType,
                star = ratingValue.toInt()
            ).show(activity?.supportFragmentManager ?: return@setOnRatingListener, null)

            removeCartAndRatingLayout()
        }

        if (mSuggestRatingView != null) {
            mSuggestRatingView?.let {
                it.visibility = View.VISIBLE

                // Replace the bottom views with the rating card.
                mainActivity?.runOnUiThread {
                    binding?.lltBottom?.removeAllViews()
                    binding?.lltBottom?.addView(it)
                }

                // Hide floating cart button if it has shown
                if (mainActivity?.mActiveFragment == this) {
                    mainActivity?.interactionFloatingCart?.hide()
                }
            }
        }


    }

}
