/*
 * Binds one SuggestRewardViewData into a reward card and wires the see-more, card and redeem taps
 * to optional callbacks. A null reward hides the whole card background. A different item instance
 * fills the title, images, texts, discount badge and listeners. Binding the same instance again
 * skips all of this, including the listener setup, so new lambdas passed with an already bound
 * item are not applied.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.SuggestRewardViewholderLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

class SuggestRewardViewHolder(private val binding: SuggestRewardViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The last item actually bound. SuggestRewardViewData does not override equals, so the check
     * in onBind compares references.
     */
    private var itemDataCurrent: SuggestRewardViewData? = null

    fun onBind(
        itemData: SuggestRewardViewData,
        onButtonSeeMoreClickListener: (() -> Unit)? = null,
        onItemClickListener: ((SuggestRewardViewData) -> Unit)? = null,
        onItemButtonRedeemClickListener: ((SuggestRewardViewData) -> Unit)? = null
    ) {

        if (itemData.rewardData == null) {
            binding.lltViewBackground.visibility = View.GONE
        } else if (itemDataCurrent != itemData) {
            itemDataCurrent = itemData

            binding.lltViewBackground.visibility = View.VISIBLE
            // Starts from the default string resource. A non-empty options list replaces it with
            // the first option's title, and a null title there gives empty text, not the default.
            binding.tvwTitle.text = binding.tvwTitle.context.getString(R.string.RewardsScreen_RedeemOffer)

            if(!itemData.options.isNullOrEmpty()){
                binding.tvwTitle.text = itemData.options?.get(0)?.title ?: ""
            }

            binding.btnSeeMore.setOnSafeClickListener {
                onButtonSeeMoreClickListener?.invoke()
            }

            // Set image
            itemData.rewardData?.image?.let {
                // Images are requested at a 300-pixel override size. The store placeholder shows
                // while loading and again on error.
                Glide.with(binding.lltRewardItemProminent.imgItem.context)
                    .load(it).placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store).apply(RequestOptions().override(300))
                    .into(binding.lltRewardItemProminent.imgItem)
            }

            binding.lltRewardItemProminent.txtTitleItem.text = itemData.rewardData?.name ?: ""
            // A null or empty logo hides the logo view instead of showing the placeholder.
            binding.lltRewardItemProminent.imgLogo.let {
                val logo = itemData.rewardData?.logo
                if (!logo.isNullOrEmpty()) {
                    Glide.with(binding.lltRewardItemProminent.imgLogo.context)
                        .load(logo).placeholder(R.drawable.ic_placeholder_store)
                        .error(R.drawable.ic_placeholder_store).into(it)
                    binding.lltRewardItemProminent.imgLogo.visibility = View.VISIBLE
                } else {
                    binding.lltRewardItemProminent.imgLogo.visibility = View.GONE
                }

            }

            binding.lltRewardItemProminent.txtBrandNameItem.text =
                itemData.rewardData?.supplier ?: ""

            binding.lltRewardItemProminent.txtBeanQuantityItem.text =
                itemData.rewardData?.point.toString()

            // The rate is shown negated with a percent sign, so 20 displays as "-20%". A null rate
            // hides the badge.
            if (itemData.rewardData?.discountRate != null) {
                binding.lltRewardItemProminent.txtDiscountRateItem.text =
                    "-${itemData.rewardData?.discountRate}%"
                binding.lltRewardItemProminent.txtDiscountRateItem.visibility = View.VISIBLE
            } else {
                binding.lltRewardItemProminent.txtDiscountRateItem.visibility = View.GONE
            }

            // Initialize item click listener
            binding.lltRewardItemProminent.lltMainItemView.setOnSafeClickListener {
                onItemClickListener?.invoke(itemData)
            }
            // "Đổi" redeems straight away; the rest of the card opens the reward's detail.
            binding.lltRewardItemProminent.btnRedeemItem.setOnSafeClickListener {
                onItemButtonRedeemClickListener?.invoke(itemData)
            }
        }
    }
}
