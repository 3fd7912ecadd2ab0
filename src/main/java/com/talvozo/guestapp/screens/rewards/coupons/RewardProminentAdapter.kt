/*
 * Extends RewardListAdapter, which holds dataList; this subclass only creates its own view holder
 * and binds each Reward into it. The holders read the callback fields at tap time, so a listener
 * set after binding still takes effect.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRewardProminentLayoutBinding
import com.talvozo.guestapp.screens.rewards.rewards.RewardListAdapter
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The rewards on the redeem page of the vouchers screen, each with its redeem button.
 */
class RewardProminentAdapter : RewardListAdapter<RewardProminentAdapter.ItemViewHolder>() {

    private var onItemClick: ((Reward) -> Unit)? = null
    private var onRedeemBtnClick: ((Reward) -> Unit)? = null

    fun setOnItemClickListener(listener: (Reward) -> Unit) {
        onItemClick = listener
    }

    fun setOnRedeemBtnClickListener(listener: (Reward) -> Unit) {
        onRedeemBtnClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemRewardProminentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    inner class ItemViewHolder(private val binding: ItemRewardProminentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reward: Reward) {
            // Glide is tied to each image view; a missing image falls back to the store
            // placeholder, while the logo has no placeholder.
            Glide.with(binding.imgItem).load(reward.image).placeholder(R.drawable.ic_placeholder_store).into(binding.imgItem)
            Glide.with(binding.imgLogo).load(reward.logo).into(binding.imgLogo)
            binding.txtBrandNameItem.text = reward.supplier.orEmpty()
            binding.txtTitleItem.text = reward.name
            // For example, point 300 shows "300" followed by the Beans string, and a null point
            // shows 0.
            binding.txtBeanQuantityItem.text = "${reward.point ?: 0} ${binding.root.context.getString(R.string.Beans)}"
            // For example, discountRate 20 shows "-20%"; with no rate the text is hidden.
            binding.txtDiscountRateItem.visibility = if (reward.discountRate == null) View.GONE else View.VISIBLE
            binding.txtDiscountRateItem.text = "-${reward.discountRate}%"
            // The row tap and the redeem button report the same reward through separate callbacks.
            binding.lltMainItemView.setOnSafeClickListener { onItemClick?.invoke(reward) }
            binding.btnRedeemItem.setOnSafeClickListener { onRedeemBtnClick?.invoke(reward) }
        }
    }
}
