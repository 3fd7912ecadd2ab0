/*
 * Binds one prepaid card row by choosing a register panel or an action panel from the profile
 * status, masking the balance until a verification callback reveals it, and filling a horizontal
 * list of action items. onBind always updates the panel visibility and the balance text. It sets
 * listeners, resets the masked state and rebuilds the action list only when a different
 * PrepaidViewData instance arrives. Most callbacks and the current fragment are read from the item
 * on click rather than at bind. The adapter and layout manager are created lazily once per holder
 * and reused for every item it shows.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.PrepaidItemViewholderBinding
import com.talvozo.guestapp.screens.PrepaidGiftCardInputFragment
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.processPrepaidSecurityVerify
import com.talvozo.guestapp.utility.setOnSafeClickListener

class PrepaidItemViewHolder(private var binding: PrepaidItemViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    // region Properties
    private var itemDataCurrent: PrepaidViewData? = null
    /**
     * Created on first use and kept for the holder's life; each new item replaces its rows through
     * refreshData.
     */
    private val mAdapter: PrepaidActionItemAdapter by lazy {
        PrepaidActionItemAdapter()
    }

    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
                binding.rvwContent.context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
    }
    // endregion

    // region Open functions

    fun onBind(itemData: PrepaidViewData) {
        // Only a profile whose status equals the ordinal of Open gets the action panel; any other
        // status, or no prepaid data yet, shows the register panel.
        itemData.prepaidData?.let { data ->
            if (data.profileStatus == PrepaidInfoResponse.status.Open.ordinal) {
                binding.lltRegister.visibility = View.GONE
                binding.lltAction.visibility = View.VISIBLE
            } else {
                binding.lltRegister.visibility = View.VISIBLE
                binding.lltAction.visibility = View.GONE
            }
        } ?: run {
            binding.lltRegister.visibility = View.VISIBLE
            binding.lltAction.visibility = View.GONE
        }
        // Also set for the same instance: its owner fills prepaidData in place after loading.
        // With no amount the safe call yields null and toString() turns it into the text "null".
        binding.tvwBalance.text = itemData.prepaidData?.profile?.amount?.formatVND().toString()

        // prevent binding 1 item twice
        if(itemDataCurrent == itemData) {
            // Same instance as last time: listeners and the action list are already in place, so
            // the balance keeps its shown or hidden state.
            return
        }
        itemDataCurrent = itemData

        // register now button
        binding.btnRegister.visibility = View.VISIBLE
        // The lambda looks up the listener on each click, so a listener assigned to the item after
        // binding is still called.
        binding.btnRegister.setOnSafeClickListener {
            itemData.onRegisterClickListener?.invoke()
        }

        // setting button
        binding.btnSetting.setOnSafeClickListener {
            itemData.onSettingClickListener?.invoke()
        }

        // Whether a listener exists is read once, when the item is first bound, so the item
        // decides at that point whether settings are offered.
        if (itemData.onSettingClickListener == null) {
            binding.btnSetting.visibility = View.GONE
        } else {
            binding.btnSetting.visibility = View.VISIBLE
        }

        // Every newly bound item starts masked, with the show button and placeholder visible and
        // the balance and hide button gone.
        binding.btnShowData.visibility = View.VISIBLE
        binding.btnHideData.visibility = View.GONE
        binding.tvwBalance.visibility = View.GONE
        binding.tvwHideBalance.visibility = View.VISIBLE

        // show & hide button
        binding.btnShowData.setOnSafeClickListener {
            // The reveal block runs only if the listener calls it back; with no listener set,
            // tapping show does nothing.
            itemData.securityVerifyListener?.invoke {
                binding.btnHideData.visibility = View.VISIBLE
                binding.tvwBalance.visibility = View.VISIBLE

                binding.btnShowData.visibility = View.GONE
                binding.tvwHideBalance.visibility = View.GONE
            }
        }

        // Hiding needs no verification and restores the same masked state that a new bind sets.
        binding.btnHideData.setOnSafeClickListener {
            binding.btnHideData.visibility = View.GONE
            binding.tvwBalance.visibility = View.GONE

            binding.btnShowData.visibility = View.VISIBLE
            binding.tvwHideBalance.visibility = View.VISIBLE
        }

        // bind data to recycler view
        binding.rvwContent.adapter = mAdapter

        // Set layout manager to position the items
        binding.rvwContent.layoutManager = mLayoutManager

        // Built fresh for each new item so the click closures capture that item; three entries in
        // fixed order.
        val dataList = arrayListOf(
                PrepaidActionItemData().apply {
                    icon = R.drawable.ic_scan_coupon
                    text = "Quét mã"
                    onItemClickListener = {
                        Toast.makeText(
                                binding.rvwContent.context,
                                text,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                PrepaidActionItemData().apply {
                    icon = R.drawable.ic_deposit_money
                    text = "Nạp tiền"
                    onItemClickListener = {
                        processPrepaidSecurityVerify {
                            Toast.makeText(
                                    binding.rvwContent.context,
                                    "paid - create order",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                PrepaidActionItemData().apply {
                    icon = R.drawable.ic_gift_card_present
                    text = "Gift card"
                    // The fragment is read at click time; if the item has none, the tap is
                    // ignored.
                    onItemClickListener = {
                        itemData.currentFragment?.let { f ->
                            f.navigateToFragment(PrepaidGiftCardInputFragment.newInstance())
                        }
                    }
                }
        )

        // set data to the list
        mAdapter.refreshData(dataList)
    }
    // endregion
}
