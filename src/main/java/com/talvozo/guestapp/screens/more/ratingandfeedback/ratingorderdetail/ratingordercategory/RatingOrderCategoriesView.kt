/*
 * Renders rating categories as rows of checkable chips and reports which chip texts are checked.
 * updateData rebuilds everything from scratch and remembers every chip in one flat list, which
 * getSelectedHints then filters, so the result reflects only the latest call.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingordercategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutRatingOrderCategoriesViewBinding
import com.talvozo.guestapp.databinding.LayoutRatingOrderCategoryViewBinding
import com.talvozo.guestapp.services.api.model.common.config.RatingOrder
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The rating categories of an order (layout_rating_order_categories_view): each with its title and
 * the remarks that can be ticked.
 */
class RatingOrderCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_categories_view) {

    private val binding: LayoutRatingOrderCategoriesViewBinding? = DataBindingUtil.getBinding(getChildAt(0))
    private val chips = arrayListOf<Chip>()

    fun updateData(categories: List<RatingOrder>) {
        // Clearing both the rows and the chip list keeps a second call from showing or returning
        // the earlier categories' hints.
        binding?.layoutRatingCategories?.removeAllViews()
        chips.clear()
        categories.forEach { category ->
            val row = LayoutRatingOrderCategoryViewBinding.inflate(LayoutInflater.from(context), binding?.layoutRatingCategories, true)
            row.txtRatingOrderCategoryHeader.text = category.title
            // The row's hint checkbox stays hidden; only the chips added below take choices.
            row.chbHintText.visibility = View.GONE
            category.hints.forEach { hint ->
                row.layoutHintsRating.addView(Chip(context).apply {
                    text = hint
                    isCheckable = true
                    // Chips are kept in category order, then hint order, so two categories with
                    // the same hint text can return that text twice.
                    chips.add(this)
                })
            }
        }
    }

    /** The remarks ticked, in the order shown. */
    fun getSelectedHints(): List<String> = chips.filter { it.isChecked }.map { it.text.toString() }
}
