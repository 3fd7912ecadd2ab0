/*
 * Lays out menu categories as a four-column grid of equal-width cells and passes taps on them to
 * onClickCategoryListener. updateData clears the grid and then either shows every category or
 * shows seven plus a see-more cell. It does the second only when there are more than eight
 * categories and the full group isn't requested. Each cell is a CategoryView filled from one Menu.
 * The see-more cell is filled from a drawable and the ReadMore string.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.talvozo.guestapp.R
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.views.DPtoPX

class GroupCategoryView : GridLayout {

    /**
     * Adds one cell per category in list order. A column spec weight of 1 with a width of 0 makes
     * the four columns share the available width equally.
     */
    private fun addAllCategories(categories: List<Menu>) {
        categories.forEach { category ->
            val categoryView = CategoryView(context).apply {
                updateData(category)
            }
            addView(categoryView)
            categoryView.updateLayoutParams<GridLayout.LayoutParams> {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = 0
            }

            // The click lambda reads onClickCategoryListener at tap time, so a listener assigned
            // after updateData still takes effect.
            categoryView.setOnClickListener {
                onClickCategoryListener.invoke(category)
            }
        }
    }

    /**
     * FIT_CENTER scales the see-more icon to fit inside the image area without cropping it.
     */
    private fun createSeeMoreCategory(): CategoryView {
        return CategoryView(context).apply {
            updateData(R.drawable.ic_see_more_category, context.getString(R.string.ReadMore))
            binding?.imgCategory?.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Defaults to a no-op, so taps do nothing until a listener is assigned.
     */
    var onClickCategoryListener: ((category: Menu) -> Unit) = {}

    fun updateData(categories: List<Menu>, isFullGroup: Boolean = false) {
        // Removing all views first makes each call replace the grid instead of adding to it.
        removeAllViews()
        if (isFullGroup) {
            addAllCategories(categories)
            return
        }
        val categoryNumber = categories.size
        if (categoryNumber == 0) return
        // Example: with 12 categories and isFullGroup false, indices 0 to 6 become cells and the
        // see-more cell is added, giving 8 cells or two full rows. Categories 7 to 11 are not
        // shown. With 1 to 8 categories, all of them are shown.
        if (categoryNumber in 1..8) {
            addAllCategories(categories)
        } else {
            categories.forEachIndexed { index, category ->
                if (index < 7) {
                    val categoryView = CategoryView(context).apply {
                        updateData(category)
                    }
                    addView(categoryView)
                    categoryView.updateLayoutParams<GridLayout.LayoutParams> {
                        columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = 0
                    }

                    categoryView.setOnClickListener {
                        onClickCategoryListener.invoke(category)
                    }
                }
            }
            // add see more
            val seeMoreCategory = createSeeMoreCategory()
            addView(seeMoreCategory)
            seeMoreCategory.updateLayoutParams<GridLayout.LayoutParams> {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = 0
            }
            // The see-more tap calls the listener only when that view's category is non-null.
            seeMoreCategory.setOnClickListener {
                seeMoreCategory.category?.let {
                    onClickCategoryListener.invoke(it)
                }
            }
        }

    }

    /**
     * Every constructor sets up the same grid: bounds alignment, four columns and 6 dp of padding
     * on the left and right.
     */
    constructor(context: Context?) : super(context) {
        alignmentMode = GridLayout.ALIGN_BOUNDS
        columnCount = 4
        setPadding(DPtoPX(6f), 0, DPtoPX(6f), 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        alignmentMode = GridLayout.ALIGN_BOUNDS
        columnCount = 4
        setPadding(DPtoPX(6f), 0, DPtoPX(6f), 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        alignmentMode = GridLayout.ALIGN_BOUNDS
        columnCount = 4
        setPadding(DPtoPX(6f), 0, DPtoPX(6f), 0)
    }
}
