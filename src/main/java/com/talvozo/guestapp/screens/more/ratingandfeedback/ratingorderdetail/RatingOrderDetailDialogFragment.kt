package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.os.Bundle
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The rating screen of an order as home's rating card opens it: the order ratingRef of type
 * orderType with the star tapped on the card. The rating form itself is the rating job's (JOBS.md
 * 10) and joins this class when that job lands.
 */
class RatingOrderDetailDialogFragment : BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_rating_order_detail

    companion object {
        fun newInstance(ratingRef: String?, orderType: String?, star: Int): RatingOrderDetailDialogFragment =
            RatingOrderDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("rating_ref", ratingRef)
                    putString("order_type", orderType)
                    putInt("star", star)
                }
            }
    }
}
