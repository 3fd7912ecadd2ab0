/*
 * Binds each Reward from the list kept by RewardListAdapter into one inflated row showing its
 * image, supplier, name, points and divider. A tap on the row root calls the listener given
 * through setOnClickReward. That listener is read at tap time, so it can be set before or after
 * rows are bound.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowOtherRewardsBinding
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The rewards of the rewards tab, one row each; the row flagged isBottomItem has no divider.
 */
class OtherRewardsListAdapter : RewardListAdapter<OtherRewardsListAdapter.ItemViewHolder>() {

    /**
     * Stays null until setOnClickReward is called, and taps before that do nothing.
     */
    private var onClickReward: ((Reward) -> Unit)? = null

    fun setOnClickReward(listener: (Reward) -> Unit) {
        onClickReward = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemRowOtherRewardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    inner class ItemViewHolder(private val binding: ItemRowOtherRewardsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reward: Reward) {
            // Glide shows the store placeholder until the reward image has loaded.
            Glide.with(binding.imgRewards).load(reward.image).placeholder(R.drawable.ic_placeholder_store).into(binding.imgRewards)
            binding.txtBranchName.text = reward.supplier.orEmpty()
            binding.txtRewardContent.text = reward.name
            // A missing point count shows as 0.
            binding.txtRewardPoints.text = (reward.point ?: 0).toString()
            // INVISIBLE rather than GONE keeps the divider's space, so the bottom row keeps the
            // same layout as the others.
            binding.viewLineDivider.visibility = if (reward.isBottomItem) View.INVISIBLE else View.VISIBLE
            // The listener is set on every bind, so a recycled row reports the reward it now shows
            // rather than an earlier one.
            binding.layoutOtherRewardRoot.setOnSafeClickListener { onClickReward?.invoke(reward) }
        }
    }
}
