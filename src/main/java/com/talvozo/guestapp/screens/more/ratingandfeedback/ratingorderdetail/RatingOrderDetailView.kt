/*
 * Builds the order rating form out of child views and gathers their state into one request.
 * updateData fills the header, the star row, the category chips and the product rows from an order
 * and the rating categories. The chosen star count is kept here, and the star row's listener set
 * in init keeps it current. getRatingRequest then reads the stars, the ticked category hints and
 * each product's like or dislike.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutRatingOrderDetailViewBinding
import com.talvozo.guestapp.services.api.model.common.config.RatingOrder
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.services.api.model.orders.RatingOrderRequest
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The order rating form (layout_rating_order_detail_view): header, stars, categories and products;
 * getRatingRequest gathers what the user chose.
 */
class RatingOrderDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_detail_view) {

    /**
     * Read from the inflated first child. Every use goes through ?., so with no binding the calls
     * do nothing and the request gets empty hint and product lists.
     */
    private val binding: LayoutRatingOrderDetailViewBinding? = DataBindingUtil.getBinding(getChildAt(0))

    /** The stars chosen, 0 while none. */
    var star: Int = 0
        private set

    init {
        binding?.root?.setPadding(DPtoPX(16f), DPtoPX(8f), DPtoPX(16f), DPtoPX(8f))
        binding?.layoutInputText?.visibility = View.GONE
        // This must come after the binding's declaration: Kotlin runs initializers in textual
        // order, so binding would otherwise still be null here.
        binding?.startsRatingOrder?.setOnRatingListener { star = it }
    }

    fun updateData(order: GetOrderTrackingResponse, categories: List<RatingOrder>, star: Int) {
        this.star = star
        binding?.layoutRatingOrderDetailHeader?.updateData(order)
        binding?.startsRatingOrder?.updateData(star, true)
        binding?.txtRatingOrderCategoryTitle?.text = context.getString(R.string.RatingOrderScreen_CategoryTitle)
        binding?.ratingOrderCategories?.updateData(categories)
        binding?.ratingOrderProductsView?.updateData(order.orderlines)
    }

    fun getRatingRequest(ref: String?): RatingOrderRequest = RatingOrderRequest(
        ref = ref,
        rating = star,
        hints = binding?.ratingOrderCategories?.getSelectedHints().orEmpty(),
        products = binding?.ratingOrderProductsView?.getProductRatings().orEmpty()
    )
}
