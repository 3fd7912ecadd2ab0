/*
 * Binds a list of Reward items into large reward rows. refreshDataList swaps in a new list and
 * triggers a full rebind. onCreateViewHolder inflates one ItemRowBigRewardBinding per row, and
 * onBind fills the images, brand, name, points and discount from a single Reward. Row taps go to
 * the onClick callback, which the owner sets.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowBigRewardBinding
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView

class RowBigRewardsListAdapter : BaseAppRecyclerViewAdapter<RowBigRewardsListAdapter.AdapterViewHolder>() {

    /**
     * While this is null, tapping a row does nothing. The parameter is nullable, but the adapter
     * always passes the non-null Reward it bound.
     */
    var onClick: ((Reward?) -> Unit)? = null


    private var dataList = ArrayList<Reward>()
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // getItemCount is dataList.size, so every position given here is in range; the check only
        // skips binding when the list is empty.
        if (dataList.isNotEmpty()) {
            holder.onBind(dataItem = dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val bindingView = ItemRowBigRewardBinding.inflate(LayoutInflater.from(parent.context))
        return AdapterViewHolder(itemViewBinding = bindingView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class AdapterViewHolder(var itemViewBinding: ItemRowBigRewardBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun onBind(dataItem: Reward) {
            itemViewBinding.apply {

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
                txtBrandName.text = dataItem.supplier
                // A null or blank supplier leaves the text blank, which hides the brand line. Both
                // branches set visibility because a holder is reused for other rewards.
                if (txtBrandName.text.toString().isBlank()) {
                    txtBrandName.visibility = View.GONE
                } else {
                    txtBrandName.visibility = View.VISIBLE
                }
                txtRewardContent.text = dataItem.name
                txtRewardPoints.text = dataItem.point.toString()
                if (dataItem.discountRate != null) {
                    // A discountRate of 15, for example, shows as "-15%".
                    txtDiscountRate.text = "-" + dataItem.discountRate.toString() + "%"
                    txtDiscountRate.visibility = View.VISIBLE
                }else{
                    txtDiscountRate.visibility = View.GONE
                }
                // The listener is replaced on each bind so that it captures the reward now shown,
                // not one from an earlier position.
                layoutFeatureRewardRoot.setOnSafeClickListener {
                    onClick?.invoke(dataItem)
                }


            }
        }

    }

    fun refreshDataList(mNewList: ArrayList<Reward>) {
        // Keeps the caller's list object itself, not a copy; notifyDataSetChanged then rebinds
        // every visible row.
        dataList = mNewList
        notifyDataSetChanged()
    }
}
