/*
 * A rounded, elevated card showing one order's store name, joined product list and star rating. A
 * tap on the card reports 0 to onRatingListener, while a star selection reports the chosen value.
 * The order stays null until updateData is called.
 */
package com.talvozo.guestapp.screens.home.v2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.talvozo.guestapp.databinding.LayoutSuggestRatingBinding
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.DPtoPX

@SuppressLint("ViewConstructor")
class SuggestRatingFloatingView : CardView {

    var order: OrderHistory? = null
        private set

    var onRatingListener: (Int) -> Unit = {}


    /**
     * Inflated lazily without a parent, then attached as the card's only child in init.
     */
    private val mRootView: LayoutSuggestRatingBinding by lazy {
        LayoutSuggestRatingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * The init block runs for every constructor, after property initializers, so each constructor
     * gets the same child view, corner radius, elevation and click handling.
     */
    init {
        addView(mRootView.root)
        radius = DPtoPX(8f).toFloat()
        cardElevation = 10f
        setOnClickListener {
            onRatingListener(0)
        }
    }

    fun updateData(orderHistory: OrderHistory) {
        order = orderHistory

        with(mRootView) {
            txtSuggestRatingAddressOrder.text = orderHistory.storeName.toStringOrEmpty()
            txtSuggestRatingProductsOrder.text = orderHistory.products.joinToString()
            // A missing rating shows 0 stars, and the second argument is true exactly when the
            // order has no rating.
            starRating.updateData(order?.rating?.rating ?: 0, order?.rating?.rating == null)
            // The lambda reads onRatingListener when it fires, so replacing the listener later
            // still takes effect without calling updateData again.
            starRating.setOnRatingListener {
                onRatingListener(it)
            }
        }
    }
}
