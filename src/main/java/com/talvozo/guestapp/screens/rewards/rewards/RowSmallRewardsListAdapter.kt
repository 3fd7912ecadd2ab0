/*
 * Binds a list of Reward items into small reward rows with two images, an optional brand name, a
 * name and a point count. refreshDataList replaces the backing list and rebinds everything,
 * onCreateViewHolder inflates one ItemRowSmallRewardBinding per row, and onBind fills it from one
 * Reward. Margins alternate by position parity, with an 8dp bottom gap. Taps reach the owner's
 * onClick callback.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.ItemRowSmallRewardBinding
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginBottom
import com.talvozo.guestapp.views.marginStart
import com.talvozo.guestapp.views.marginEnd
import androidx.recyclerview.widget.RecyclerView

class RowSmallRewardsListAdapter : BaseAppRecyclerViewAdapter<RowSmallRewardsListAdapter.AdapterViewHolder>() {

    /**
     * While this is null, tapping a row has no effect. When set, it gets the Reward bound to the
     * tapped row.
     */
    var onClick: ((Reward?) -> Unit)? = null

    private var dataList = ArrayList<Reward>()
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Positions are bounded by getItemCount, which is dataList.size; the guard only skips
        // binding when the list is empty.
        if (dataList.isNotEmpty()){
            holder.onBind(dataItem = dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val bindingView = ItemRowSmallRewardBinding.inflate(LayoutInflater.from(parent.context))
        return AdapterViewHolder(itemViewBinding = bindingView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class AdapterViewHolder(var itemViewBinding: ItemRowSmallRewardBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun onBind(dataItem: Reward) {
            itemViewBinding.apply {

                // Position 0 gets end 5dp and start 0dp, and position 1 gets start 5dp and end
                // 0dp. Both sides are set every time so that a recycled holder does not keep
                // margins from its previous position.
                if (layoutPosition % 2 == 0) {
                    layoutFeatureRewardRoot.marginEnd(DPtoPX(5f))
                    layoutFeatureRewardRoot.marginStart(DPtoPX(0f))
                    layoutFeatureRewardRoot.marginBottom(DPtoPX(8f))

                } else {
                    layoutFeatureRewardRoot.marginStart(DPtoPX(5f))
                    layoutFeatureRewardRoot.marginEnd(DPtoPX(0f))
                    layoutFeatureRewardRoot.marginBottom(DPtoPX(8f))
                }

                // Unlike the other row sizes, no placeholder or error drawable is set here.
                Glide.with(imgRewards.context)
                    .load(dataItem.image)
                    .into(imgRewards)

                Glide.with(imgLogo.context)
                    .load(dataItem.logo)
                    .into(imgLogo)
                // A null supplier becomes "", which counts as blank and hides the brand line
                // below. Visibility is set in both branches because holders are reused.
                txtBrandName.text = dataItem.supplier ?: ""
                if(txtBrandName.text.toString().isBlank()){
                    txtBrandName.visibility = View.GONE
                }else{
                    txtBrandName.visibility = View.VISIBLE
                }
                txtRewardContent.text = dataItem.name
                txtRewardPoints.text = dataItem.point.toString()

                // Re-set on each bind so that the closure refers to the reward currently shown.
                layoutFeatureRewardRoot.setOnSafeClickListener {
                    onClick?.invoke(dataItem)
                }
            }
        }

    }

    fun refreshDataList(mNewList: ArrayList<Reward>) {
        // Keeps the caller's list object rather than a copy; notifyDataSetChanged rebinds every
        // visible row.
        dataList = mNewList
        notifyDataSetChanged()
    }
}
