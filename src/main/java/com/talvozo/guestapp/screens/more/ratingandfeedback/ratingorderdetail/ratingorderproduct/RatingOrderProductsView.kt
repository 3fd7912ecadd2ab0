/*
 * Builds one row per order line and pairs each line with its row binding. That pairing lets
 * getProductRatings read every row's like or dislike back against the line's id. Each updateData
 * call replaces all rows.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutRatingOrderProductsViewBinding
import com.talvozo.guestapp.databinding.RowItemRatingOrderProductBinding
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.RatingOrderRequest
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The rows rating each product of an order (layout_rating_order_products_view): its name and a
 * like or dislike.
 */
class RatingOrderProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_products_view) {

    private val binding: LayoutRatingOrderProductsViewBinding? = DataBindingUtil.getBinding(getChildAt(0))
    /**
     * Pairs each line with its row in the order given, so each rating goes back with the id of the
     * line that row was drawn for.
     */
    private val rows = arrayListOf<Pair<OrderLine, RowItemRatingOrderProductBinding>>()

    fun updateData(orderLines: List<OrderLine>) {
        // Both the views and the pairs are cleared, so repeated calls don't duplicate rows or
        // ratings.
        binding?.layoutRatingOrderProducts?.removeAllViews()
        rows.clear()
        orderLines.forEachIndexed { index, line ->
            val row = RowItemRatingOrderProductBinding.inflate(LayoutInflater.from(context), binding?.layoutRatingOrderProducts, true)
            row.txtProductName.text = line.name
            row.ratingOrderProductsInputTextCharCount.visibility = View.GONE
            // Every row but the last gets a divider: with three lines, only the first two show
            // one.
            row.viewLineDividerBottom.visibility = if (index == orderLines.lastIndex) View.GONE else View.VISIBLE
            rows.add(line to row)
        }
    }

    /** The products given a like or a dislike. */
    fun getProductRatings(): List<RatingOrderRequest.ProductRating> =
        rows.mapNotNull { (line, row) ->
            row.likeDislikeView.isLike?.let { RatingOrderRequest.ProductRating(line.id, it) }
        }
}
