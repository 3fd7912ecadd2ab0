/*
 * Rates one order. Two requests start together in initViews: the order, found by its rating
 * reference, and the rating categories. Each stores its result and calls showForm, which fills the
 * form only once both are in, whichever arrives second. The form view builds the rating request,
 * and the request is sent only when a star has been chosen.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRatingOrderDetailBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderViewModel
import com.talvozo.guestapp.services.api.model.common.config.RatingCategories
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showCustomizeToast
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The rating screen of an order as home's rating card opens it: the order ratingRef of type
 * orderType with the star tapped on the card (0 for none). Shows the order, its stars, the rating
 * categories of its type (delivery or store) and its products; sends the rating and closes.
 */
class RatingOrderDetailDialogFragment : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {
    override fun layoutResId(): Int = R.layout.fragment_rating_order_detail

    override fun getAnalyticScreenName(): String = "Order_Rating-"

    private var binding: FragmentRatingOrderDetailBinding? = null

    private val viewModel: TrackingOrderViewModel by lazy {
        // Made by the default factory and scoped to this fragment.
        ViewModelProvider(this)[TrackingOrderViewModel::class.java]
    }

    private var order: GetOrderTrackingResponse? = null
    private var categories: RatingCategories? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentRatingOrderDetailBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.RatingOrderScreen_Title)
        binding?.toolbar?.imgBack?.setOnSafeClickListener { dismiss() }
        binding?.btnRate?.setOnSafeClickListener { sendRating() }
        // Runs alongside the categories request below; neither request shows the loading view.
        viewModel.getOrderTracking(arguments?.getString(RATING_REF)).observe(viewLifecycleOwner, ObserverBaseResource(
            context, onSuccess = { order = it; showForm() }, isShowLoading = false, onProcessing = this
        ))
        // Errors here are not shown, and without categories the form is never filled.
        viewModel.getRatingCategories().observe(viewLifecycleOwner, ObserverBaseResource(
            context, onSuccess = { categories = it; showForm() }, isShowLoading = false, isShowError = false, onProcessing = this
        ))
    }

    /** Once both the order and the categories are in. */
    private fun showForm() {
        val order = order ?: return
        val categories = categories ?: return
        // The type passed in wins. A null type, which newInstance stores when orderType is null,
        // falls back to the order's own shippingType.
        val type = arguments?.getString(ORDER_TYPE) ?: order.shippingType
        binding?.ratingOrderDetailView?.updateData(
            order,
            if (type == ShippingType.DELI) categories.deliveries else categories.stores,
            arguments?.getInt(STAR) ?: 0
        )
    }

    private fun sendRating() {
        // With no binding or no request, nothing is sent.
        val request = binding?.ratingOrderDetailView?.getRatingRequest(arguments?.getString(RATING_REF)) ?: return
        // Zero stars stops here with an alert, and no request is sent.
        if (request.rating == 0) {
            context?.showOneButtonAlertDialog(getString(R.string.RatingOrderScreen_Title), getString(R.string.RatingOrderScreen_ChooseStars))
            return
        }
        viewModel.postRatingOrder(request).observe(viewLifecycleOwner, ObserverBaseResource(
            context,
            onSuccess = {
                activity?.let { activity ->
                    getString(R.string.RatingOrderScreen_Thanks).showCustomizeToast(activity)
                    // Tells the screens that listen for getOrdersHistoryState, passing this
                    // activity.
                    NotificationCenterManager.pushCallApiFromLocal(activity, "getOrdersHistoryState")
                }
                dismissAllowingStateLoss()
            },
            isShowLoading = false,
            onProcessing = this
        ))
    }

    override fun onShowLoading() {}

    override fun onHideLoading() {}

    companion object {
        private const val RATING_REF = "rating_ref"
        private const val ORDER_TYPE = "order_type"
        private const val STAR = "star"

        fun newInstance(ratingRef: String?, orderType: String?, star: Int): RatingOrderDetailDialogFragment =
            RatingOrderDetailDialogFragment().apply {
                // Kept in the arguments, so they come back when the fragment is recreated.
                arguments = Bundle().apply {
                    putString(RATING_REF, ratingRef)
                    putString(ORDER_TYPE, orderType)
                    putInt(STAR, star)
                }
            }
    }
}
