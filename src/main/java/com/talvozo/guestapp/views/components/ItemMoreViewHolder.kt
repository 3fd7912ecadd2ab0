/*
 * Binds one menu row from CardViewData in one of several layouts chosen by displayStyle, and each
 * layout uses its own icon and title views inside lltStyle1 to lltStyle4. The shouldShow
 * visibility is applied on every call. The arrow, switch, click listener and layout are rebuilt
 * only when the data differs by == from what the holder last showed. A tap runs the item's click
 * callback and, when the switch is shown, also reports the switch's state.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.ItemMoreViewholderLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.marginBottom
import com.talvozo.guestapp.views.marginEnd
import com.talvozo.guestapp.views.marginStart
import com.talvozo.guestapp.views.marginTop

class ItemMoreViewHolder(private var binding: ItemMoreViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The data bound last; it is compared with == to decide whether the layout and listener are
     * rebuilt.
     */
    private var itemDataCurrent: CardViewData? = null

    fun onBind(itemData: CardViewData) {

        binding.apply {
            if (itemDataCurrent != itemData) {
                // Resets the arrow and switch for new data, so a holder reused after style 5 does
                // not keep showing the switch in another style.
                imgArrow.visibility = View.VISIBLE
                switchAction.visibility = View.GONE
            }
            // Only an explicit false hides the row; null shows it.
            if (itemData.shouldShow == false) {
                lltViewBackground.visibility = View.GONE
            } else {
                lltViewBackground.visibility = View.VISIBLE
            }

            if (itemDataCurrent != itemData) {
                itemDataCurrent = itemData
                if (itemData.shouldShow == false) {
                    lltViewBackground.visibility = View.GONE
                } else {
                    lltViewBackground.visibility = View.VISIBLE
                }
                lltViewBackground.setOnSafeClickListener {
                    // The switch is read at tap time, so the callback gets isChecked as the switch
                    // shows it at that moment.
                    itemData.onClickListener?.invoke()
                    if (switchAction.visibility == View.VISIBLE) {
                        itemData.onSwitchListener?.invoke(switchAction.isChecked)
                    }
                }

                // 0 hides every style, 5 is style 3 with a switch instead of the arrow
                when (itemData.displayStyle) {
                    0 -> {
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.GONE
                        lltStyle4.visibility = View.GONE
                    }

                    1 -> {
                        lltStyle1.visibility = View.VISIBLE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.GONE
                        lltStyle4.visibility = View.GONE
                        // A null icon leaves whatever image the view already had, which on a
                        // reused holder can be the previous item's.
                        itemData.icon?.let { imgIcon1.setImageResource(it) }
                        tvwTitle1.text = itemData.title ?: ""

                        // marginLRTB holds (start, end) in first and (top, bottom) in second, and
                        // each null part is skipped, leaving that margin unchanged; e.g.
                        // Pair(Pair(16, null), null) sets only the start margin to 16. Margins are
                        // applied only in style 1.
                        itemData.marginLRTB?.let { binding.lltStyle1.marginStart(it.first?.first ?: return@let) }
                        itemData.marginLRTB?.let { binding.lltStyle1.marginEnd(it.first?.second ?: return@let) }
                        itemData.marginLRTB?.let { binding.lltStyle1.marginTop(it.second?.first ?: return@let) }
                        itemData.marginLRTB?.let { binding.lltStyle1.marginBottom(it.second?.second ?: return@let) }

                    }

                    2 -> {
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.VISIBLE
                        lltStyle3.visibility = View.GONE
                        lltStyle4.visibility = View.GONE

                        itemData.icon?.let { imgIcon2.setImageResource(it) }
                        tvwTitle2.text = itemData.title ?: ""
                    }

                    3 -> {
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.VISIBLE
                        lltStyle4.visibility = View.GONE

                        itemData.icon?.let { imgIcon3.setImageResource(it) }
                        tvwTitle3.text = itemData.title ?: ""
                    }

                    4 -> {
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.GONE
                        lltStyle4.visibility = View.VISIBLE

                        itemData.icon?.let { imgIcon4.setImageResource(it) }
                        tvwTitle4.text = itemData.title ?: ""
                    }

                    5 -> {
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.VISIBLE
                        lltStyle4.visibility = View.GONE

                        itemData.icon?.let { imgIcon3.setImageResource(it) }
                        // The arrow and switch are reset at the top only when the data changes, so
                        // with equal data the settings made here stay in place.
                        imgArrow.visibility = View.GONE
                        switchAction.visibility = View.VISIBLE
                        // The checked state is taken from isSwitchChecked each time new data is
                        // bound in this style.
                        switchAction.isChecked = itemData.isSwitchChecked
                        tvwTitle3.text = itemData.title ?: ""
                    }

                    else -> {
                        // Any other value hides all four layouts, the same as 0.
                        lltStyle1.visibility = View.GONE
                        lltStyle2.visibility = View.GONE
                        lltStyle3.visibility = View.GONE
                        lltStyle4.visibility = View.GONE
                    }
                }
            }
        }
    }
}
