/*
 * Fills the "use at store" section of checkout from an `Order`. It covers a header plus store,
 * schedule-time and payment rows, and each tap is forwarded to a host-supplied callback.
 * `initView` must run before any update, because `mContext` is lateinit. A null binding turns
 * every view write into a silent no-op through safe calls. `updateCheckoutOrder` ignores a null
 * order and otherwise rewrites all four parts, so calling it again overwrites texts and listeners.
 */
package com.talvozo.guestapp.screens.order.checkout

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutUseAtStoreCheckoutBinding
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.base.TextViewAttribute
import com.talvozo.guestapp.views.setTextMultipleFonts

class UseAtStoreCheckoutInteraction {
  private var mUseAtStoreCheckoutLayout: LayoutUseAtStoreCheckoutBinding? = null
  /**
   * Lateinit: calling `updateCheckoutOrder` with a non-null order before `initView` throws
   * `UninitializedPropertyAccessException` at the first `getString`.
   */
  private lateinit var mContext: Context

  // region interface
  var onChangeShippingMethod: (() -> Unit) = {}
  /**
   * Callbacks default to empty lambdas, so taps before the host assigns them do nothing.
   */
  var onChangeSchedulerTime: (() -> Unit) = {}
  var onChangePaymentMethod:(() -> Unit) = {}
  var onChangeLocation: (() -> Unit) = {}
  // endregion

  fun initView(view: View, binding: LayoutUseAtStoreCheckoutBinding?){
    mContext = view.context
    // Stored as nullable; every later access goes through `?.`, so passing null here makes all
    // rows skip rendering.
    mUseAtStoreCheckoutLayout = binding
  }

  private fun initHeaderShippingMethod(){
    // The header is static text and does not depend on the order, only on string resources.
    val headerShippingMethod = mUseAtStoreCheckoutLayout?.layoutHeaderUseAtStore
    headerShippingMethod?.txtOptionName?.text = mContext.getString(R.string.CheckoutScreen_UseAtStore)
    headerShippingMethod?.txtOptionDesc?.visibility = View.GONE
    headerShippingMethod?.txtOptionMustHave?.text = mContext.getString(R.string.ChangeButton)
    headerShippingMethod?.txtOptionMustHave?.setOnSafeClickListener {
      onChangeShippingMethod()
    }
  }

  private fun initBodyDeliveryScheduleTime(order : Order){
    val layoutScheduleTime = mUseAtStoreCheckoutLayout?.layoutScheduleTime
    // Two spans: the day on the first line in 14dp primary text, then the time in 12dp secondary
    // text, separated by the trailing newline.
    layoutScheduleTime?.txtTitlePrice?.setTextMultipleFonts(
      TextViewAttribute("${order.scheduleTime?.day?.text}\n",R.dimen._14dp,R.color.colorCore_PrimaryText, R.font.sfpd_regular),
      TextViewAttribute("${order.scheduleTime?.time?.text}",R.dimen._12dp,R.color.colorCore_SecondaryText, R.font.sfpd_regular)
    )

    layoutScheduleTime?.viewLineDivider?.visibility = View.INVISIBLE
    // Adds 4px plus a 1.2 multiplier so the two spans of different sizes do not crowd each other.
    layoutScheduleTime?.txtTitlePrice?.setLineSpacing(4.0f, 1.2f)
    layoutScheduleTime?.txtPriceAmount?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_right),null)
    layoutScheduleTime?.lltMainView?.setOnSafeClickListener {
      onChangeSchedulerTime()
    }
  }

  private fun initBodyPayment(order : Order){
    val bodyPayment = mUseAtStoreCheckoutLayout?.layoutPayment
    // A null or empty `payments` list shows a "choose payment" prompt instead of a payment.
    if (paymentIsNotSelected(order)){
      bodyPayment?.txtTitlePrice?.setTextMultipleFonts(
        TextViewAttribute(mContext.getString(R.string.PaymentScreen_ChoosePayment),R.dimen._14dp,R.color.colorGeekBlue_6,R.font.sfpd_regular)
      )

      bodyPayment?.txtPriceAmount?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_right),null)
      bodyPayment?.viewLineDivider?.visibility = View.INVISIBLE
    }
    else{
      // Only the first payment is shown; any further entries in the list are ignored.
      bodyPayment?.txtTitlePrice?.text = order.payments[0].text

      // The icon loads asynchronously at a fixed size of `DPtoPX(20f)` by `DPtoPX(20f)`. When it
      // arrives it becomes the title's start drawable, looked up again through the field rather
      // than the local `bodyPayment`.
      Glide.with(mContext).load(order.payments[0].image)
        .into(object : CustomTarget<Drawable>(
          DPtoPX(20f),
          DPtoPX(20f)
        ) {
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            mUseAtStoreCheckoutLayout?.layoutPayment?.txtTitlePrice?.setCompoundDrawablesRelativeWithIntrinsicBounds(resource,null,null,null)

          }

          // Leaves whatever icon was last set on the view when Glide clears the target.
          override fun onLoadCleared(placeholder: Drawable?) {
            // do nothing
          }
        })

      bodyPayment?.viewLineDivider?.visibility = View.INVISIBLE
      bodyPayment?.txtPriceAmount?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_right),null)
    }
    // Attached after both branches, so the row opens payment selection whether or not a payment
    // exists.
    bodyPayment?.lltMainView?.setOnSafeClickListener {
      onChangePaymentMethod()
    }
  }

  private fun paymentIsNotSelected(order: Order) = order.payments.isNullOrEmpty()

  private fun initBodyShippingMethod(order: Order){
    val useAtStoreStore = mUseAtStoreCheckoutLayout?.layoutUseAtStoreStore
    // No store picked yet: the row asks for one.
    useAtStoreStore?.txtTitlePrice?.setTextMultipleFonts(
      TextViewAttribute("${order.shop?.name ?: mContext.getString(R.string.StoreSelectionScreen_ChooseStore)}\n",R.dimen._14dp,R.color.colorContent_Primary, R.font.sfpd_regular),
      TextViewAttribute(order.shop?.address?.street.toStringOrEmpty(),R.dimen._12dp,R.color.colorContent_Secondary, R.font.sfpd_regular)
    )

    useAtStoreStore?.viewLineDivider?.visibility = View.INVISIBLE
    useAtStoreStore?.txtPriceAmount?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_right),null)
    useAtStoreStore?.lltMainView?.setOnSafeClickListener {
      onChangeLocation()
    }
  }

  /**
   * The rows are independent, so the call order only matters for which listener assignment runs
   * last per view.
   */
  fun updateCheckoutOrder(order: Order?){
    order?.let {
      initHeaderShippingMethod()
      initBodyShippingMethod(it)
      initBodyDeliveryScheduleTime(it)
      initBodyPayment(it)
    }
  }
}
