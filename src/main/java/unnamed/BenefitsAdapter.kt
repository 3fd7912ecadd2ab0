/*
 * Shows a list of Benefit items in a RecyclerView, each row giving the benefit's name and its icon
 * loaded through Glide. refreshDataList replaces the whole list and triggers a full rebind, after
 * which onBindViewHolder hands each position's item to the holder's onBind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRankMembershipBenefitBinding
import com.talvozo.guestapp.services.api.model.common.config.Benefit
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter

class BenefitsAdapter : BaseAppRecyclerViewAdapter<BenefitsAdapter.AdapterViewHolder>() {

    inner class AdapterViewHolder(var itemViewBinding: FragmentRankMembershipBenefitBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun onBind(dataItem: Benefit, position: Int) {
            itemViewBinding.txtBenefit.text = dataItem.name

            // Glide loads the icon asynchronously into the image view, showing the store
            // placeholder while loading and ic_camera if the load fails.
            Glide.with(itemViewBinding.imgBenefit.context)
                .load(dataItem.icon)
                .placeholder(R.drawable.ic_placeholder_store)
                .error(R.drawable.ic_camera)
                .into(itemViewBinding.imgBenefit)
        }
    }

    private var dataList: List<Benefit> = emptyList()

    fun refreshDataList(mNewList: List<Benefit>) {
        dataList = mNewList
        // No diffing is done, so every visible row rebinds even when only one item changed.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // With an empty list getItemCount is 0, so this guard only matters if a bind arrives
        // anyway.
        if (dataList.isNotEmpty()) {
            holder.onBind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        // Inflated without a parent, so layout_ attributes on the row's root are not resolved
        // against the RecyclerView.
        val binding = FragmentRankMembershipBenefitBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return AdapterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
