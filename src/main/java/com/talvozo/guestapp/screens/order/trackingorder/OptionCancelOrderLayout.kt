/*
 * Builds one cancel-reason row in code. The row holds a radio button that shows the reason text
 * with a 16dp start margin, and a 1dp divider fixed to the bottom of the frame. The hosting dialog
 * sets radioButton's id and text and hides lineDivider on the last row. Only the constructor that
 * takes a CancelReasonsItem creates these children. The two attribute-set constructors leave all
 * three lateinit properties unassigned, so reading them on such an instance throws.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.order.checkout.PaymentItemRadioButton
import com.talvozo.guestapp.services.api.model.common.config.CancelReasonsItem
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginStart
import com.talvozo.guestapp.views.setTextMultipleFonts
import com.talvozo.guestapp.views.base.TextViewAttribute

class OptionCancelOrderLayout : FrameLayout {

  lateinit var cancelReasonsItem: CancelReasonsItem
    private set
  lateinit var radioButton: RadioButton
    private set
  lateinit var lineDivider: View
    private set

  constructor(optionItem: CancelReasonsItem, context: Context) : super(context) {
    cancelReasonsItem = optionItem

    radioButton = PaymentItemRadioButton(context)
    radioButton.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    radioButton.setTextMultipleFonts(
      TextViewAttribute(
        text = cancelReasonsItem.text,
        textSize = R.dimen._16dp,
        textColor = R.color.color333333,
        font = R.font.sfpd_regular
      )
    )

    addView(radioButton)
    radioButton.marginStart(16f.DPtoPX())

    // The divider is added before it is configured, so it already has FrameLayout params to edit
    // in place: full width, 1dp tall, with bottom gravity so it sits below the radio button.
    lineDivider = View(context).also {
      addView(it)
      val lineLayoutParams = it.layoutParams
      lineLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      lineLayoutParams.height = 1f.DPtoPX()
      it.marginStart(16f.DPtoPX())
      it.background = ContextCompat.getDrawable(context, R.color.colorE3E3E3)
      (lineLayoutParams as LayoutParams).gravity = Gravity.BOTTOM
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
