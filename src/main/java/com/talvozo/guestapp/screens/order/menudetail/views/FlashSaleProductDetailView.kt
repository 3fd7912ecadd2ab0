/*
 * Shows a flash-sale promotion header on a product detail screen: a category title, a row of pill
 * buttons for extra discounts, and a countdown. Each constructor inflates the same binding, adds
 * its root as the child of this frame and sets the title to the SelectPromotion string.
 * updateHeader can later replace or hide that title. updateData rebuilds the discount row from a
 * Promotion, starts the countdown against TimeServer's current time, and passes the countdown's
 * end to the caller's onFinish callback.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutFlashsaleProductDetailBinding
import com.talvozo.guestapp.services.api.model.orders.Promotion
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginEnd
import com.talvozo.guestapp.views.components.buttons.PillButtonTertiary

class FlashSaleProductDetailView : FrameLayout {
    private var binding: LayoutFlashsaleProductDetailBinding? = null
    private val discountViews by lazy {
        arrayListOf<PillButtonTertiary>()
    }

    /**
     * Creates one pill per discount title, appends it to the discount row and gives it a 12 dp end
     * margin, so the pills appear in call order with even spacing.
     */
    private fun addDiscount(title: String) {
        val discountView = PillButtonTertiary(context)
        discountView.setText(title)
        discountViews.add(discountView)
        binding?.layoutFlashsaleDiscount?.addView(discountView)
        discountView.marginEnd(DPtoPX(12f))
    }

    fun updateHeader(title: String) {
        binding?.layoutFlashsaleHeader?.txtCategoryName?.text = title
        // An empty title hides the text view with GONE instead of leaving a blank line. Any
        // non-empty title makes it visible again, so the method can be called repeatedly.
        if (title.isEmpty()) {
            binding?.layoutFlashsaleHeader?.txtCategoryName?.visibility = View.GONE
        } else {
            binding?.layoutFlashsaleHeader?.txtCategoryName?.visibility = View.VISIBLE
        }
    }

    fun updateData(promotion: Promotion, onFinish: () -> Unit) {
        // Clearing the row first makes repeated calls replace the pills instead of adding to them.
        // A null anotherDiscount leaves the row empty.
        binding?.layoutFlashsaleDiscount?.removeAllViews()

        promotion.anotherDiscount?.forEach {
            addDiscount(it)
        }
        // The countdown gets server time instead of device time, so its position between
        // discountStart and discountEnd follows TimeServer.
        binding?.layoutFlashsaleHeader?.layoutCountdown?.startCountDownFlashSaleByCurrent(
            promotion.discountStart,
            promotion.discountEnd,
            TimeServer.getCurrentTime()
        )

        // The caller's onFinish is wrapped here and runs when the countdown layout reports that it
        // has finished.
        binding?.layoutFlashsaleHeader?.layoutCountdown?.setOnFinishListener {
            onFinish()
        }
    }

    /**
     * All four constructors repeat the same setup, so a new initialisation step has to be added to
     * each of them.
     */
    constructor(context: Context) : super(context) {
        binding = LayoutFlashsaleProductDetailBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        binding?.layoutFlashsaleHeader?.txtCategoryName?.text = context.getString(R.string.SelectPromotion)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutFlashsaleProductDetailBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        binding?.layoutFlashsaleHeader?.txtCategoryName?.text = context.getString(R.string.SelectPromotion)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        binding = LayoutFlashsaleProductDetailBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        binding?.layoutFlashsaleHeader?.txtCategoryName?.text = context.getString(R.string.SelectPromotion)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes) {
        binding = LayoutFlashsaleProductDetailBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        binding?.layoutFlashsaleHeader?.txtCategoryName?.text = context.getString(R.string.SelectPromotion)
    }
}
