/*
 * Binds a list of Reward items into medium reward rows, each showing two images, a name and a
 * point count. Rows alternate their side margins by adapter position. refreshDataList replaces the
 * whole list and rebinds, onCreateViewHolder inflates one ItemRowMediumRewardBinding per row, and
 * onBind fills it. Taps are forwarded to the owner's onClick callback with the bound reward.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowMediumRewardBinding
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginBottom
import com.talvozo.guestapp.views.marginEnd
import com.talvozo.guestapp.views.marginStart
import androidx.recyclerview.widget.RecyclerView

class RowMediumRewardsListAdapter : BaseAppRecyclerViewAdapter<RowMediumRewardsListAdapter.AdapterViewHolder>() {

    /**
     * While this is null, row taps are ignored. The callback always receives the non-null bound
     * Reward.
     */
    var onClick: ((Reward?) -> Unit)? = null

    private var dataList = ArrayList<Reward>()
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Positions come from getItemCount, which is dataList.size, so they stay in range; the
        // check only matters when the list is empty.
        if (dataList.isNotEmpty()){
            holder.onBind(dataItem = dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val bindingView = ItemRowMediumRewardBinding.inflate(LayoutInflater.from(parent.context))
        return AdapterViewHolder(itemViewBindng = bindingView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class AdapterViewHolder(var itemViewBindng: ItemRowMediumRewardBinding) :
        RecyclerView.ViewHolder(itemViewBindng.root) {
        fun onBind(dataItem: Reward) {
            itemViewBindng.apply {

                // Even positions take a 5dp end margin and odd positions a 5dp start margin; for
                // example, position 3 gets start 5dp and end 0dp. Each branch sets both sides
                // because a recycled holder may last have held a position of the other parity.
                if (layoutPosition % 2 == 0) {
                    layoutFeatureRewardRoot.marginEnd(DPtoPX(5f))
                    layoutFeatureRewardRoot.marginStart(DPtoPX(0f))
                    layoutFeatureRewardRoot.marginBottom(DPtoPX(16f))

                } else {
                    layoutFeatureRewardRoot.marginStart(DPtoPX(5f))
                    layoutFeatureRewardRoot.marginEnd(DPtoPX(0f))
                    layoutFeatureRewardRoot.marginBottom(DPtoPX(16f))
                }

                // The same placeholder drawable shows while the image loads and also replaces an
                // image that fails to load.
                Glide.with(imgRewards.context)
                    .load(dataItem.image)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store)
                    .into(imgRewards)

                Glide.with(imgLogo.context)
                    .load(dataItem.logo)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store)
                    .into(imgLogo)
                txtRewardContent.text = dataItem.name
                txtRewardPoints.text = dataItem.point.toString()

                // The listener is re-set on every bind so that it captures the reward now shown in
                // this recycled holder.
                layoutFeatureRewardRoot.setOnSafeClickListener {
                    onClick?.invoke(dataItem)
                }
            }
        }

    }

    fun refreshDataList(mNewList: ArrayList<Reward>) {
        // Stores the given list object without copying it and asks RecyclerView to rebind all
        // rows.
        dataList = mNewList
        notifyDataSetChanged()
    }
}
