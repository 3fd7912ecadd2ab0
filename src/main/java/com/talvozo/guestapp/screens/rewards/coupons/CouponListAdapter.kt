/*
 * Holds one mixed list of rows and picks a view holder by each row's class: Campaign and Reward
 * get their own holders, and anything else is shown through its toString. The caller fills the
 * list through refreshData and sets the click callbacks; an unset callback makes its tap do
 * nothing. Section headers are not separate rows: each campaign or reward draws its own header
 * when its headerText is not blank. Item taps go to onClickCoupon or onClickReward, the redeem
 * button to onRedeemBtnClick, and the header's see-all button to onClickBtnRedeemReward.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowRewardBinding
import com.talvozo.guestapp.databinding.ItemRowVoucherBinding
import com.talvozo.guestapp.databinding.ItemRowVoucherHeaderBinding
import com.talvozo.guestapp.services.api.model.rewards.Campaign
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The vouchers list: the user's campaigns (Campaign), rewards to redeem (Reward) and a plain text
 * line (String, e.g. the note that there is nothing to show). A campaign or reward with a
 * headerText opens a section under that title; the reward that does also shows the user's beans.
 */
class CouponListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any element type is allowed; getItemViewType sorts the elements.
     */
    private var dataList: List<Any> = arrayListOf()
    private var onClickCoupon: ((campaignId: String, campaign: Campaign, position: Int) -> Unit)? = null
    private var onClickReward: ((Reward) -> Unit)? = null
    private var onRedeemBtnClick: ((Reward) -> Unit)? = null
    private var onClickBtnRedeemReward: (() -> Unit)? = null

    /** A tapped campaign with an id: its id, itself and its position in the list. */
    fun setOnClickCouponListener(listener: (campaignId: String, campaign: Campaign, position: Int) -> Unit) {
        onClickCoupon = listener
    }

    fun setOnClickRewardListener(listener: (Reward) -> Unit) {
        onClickReward = listener
    }

    fun setOnRedeemBtnClickListener(listener: (Reward) -> Unit) {
        onRedeemBtnClick = listener
    }

    /** The link in the rewards section header. */
    fun setOnClickBtnRedeemReward(listener: () -> Unit) {
        onClickBtnRedeemReward = listener
    }

    /** Keeps the list itself, so later changes show on the next refresh. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(newList: ArrayList<Any>) {
        // The reference is stored, not copied, and every row is rebound.
        dataList = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * For example, a list [Campaign, Reward, "No vouchers"] gives the types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int = when (dataList[position]) {
        is Campaign -> TYPE_CAMPAIGN
        is Reward -> TYPE_REWARD
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CAMPAIGN -> CampaignViewHolder(ItemRowVoucherBinding.inflate(inflater, parent, false))
            TYPE_REWARD -> RewardViewHolder(ItemRowRewardBinding.inflate(inflater, parent, false))
            else -> TextViewHolder(ItemRowVoucherHeaderBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The holder's class follows from getItemViewType, so each cast matches its item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is CampaignViewHolder -> holder.bind(item as Campaign, position)
            is RewardViewHolder -> holder.bind(item as Reward)
            is TextViewHolder -> holder.binding.txtMessage.text = item.toString()
        }
    }

    inner class CampaignViewHolder(private val binding: ItemRowVoucherBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(campaign: Campaign, position: Int) {
            binding.txtHeader.text = campaign.headerText
            // A null or blank headerText hides the header; any other value starts a new section at
            // this row.
            binding.txtHeader.visibility = if (campaign.headerText.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.txtVoucherTitle.text = campaign.title
            // A campaign with no id ignores taps; the position passed is the one at bind time.
            binding.layoutVoucher.setOnSafeClickListener {
                campaign.id?.let { id -> onClickCoupon?.invoke(id, campaign, position) }
            }
        }
    }

    inner class RewardViewHolder(private val binding: ItemRowRewardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reward: Reward) {
            val context = binding.root.context
            // The whole header block, the beans and the see-all button included, shows only when
            // headerText is not blank.
            binding.layoutRewardHeader.visibility = if (reward.headerText.isBlank()) View.GONE else View.VISIBLE
            binding.txtHeader.text = reward.headerText
            // For example, numBean 120 shows "120" followed by the Beans string, and a null
            // numBean shows nothing.
            binding.txtNumBean.text = reward.numBean?.let { "$it ${context.getString(R.string.Beans)}" } ?: ""
            binding.btnSeeAllRewards.setOnSafeClickListener { onClickBtnRedeemReward?.invoke() }
            Glide.with(context).load(reward.image).placeholder(R.drawable.ic_placeholder_store).into(binding.imgReward)
            binding.txtRewardName.text = reward.name
            // A missing point shows as 0.
            binding.txtRewardPoint.text = "${reward.point ?: 0} ${context.getString(R.string.Beans)}"
            binding.layoutReward.setOnSafeClickListener { onClickReward?.invoke(reward) }
            binding.btnRedeem.setOnSafeClickListener { onRedeemBtnClick?.invoke(reward) }
        }
    }

    /**
     * Its text is set in onBindViewHolder from the item's toString.
     */
    class TextViewHolder(val binding: ItemRowVoucherHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; the values only need to
         * differ.
         */
        private const val TYPE_CAMPAIGN = 0
        private const val TYPE_REWARD = 1
        private const val TYPE_TEXT = 2
    }
}
