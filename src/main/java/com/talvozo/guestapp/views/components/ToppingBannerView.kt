/*
 * A banner that shows a chosen option's name as a header, with that option's selected items listed
 * vertically below it. Each item row shows its name, its price and, when it differs, a
 * struck-through base price. Taps on the banner or on any row all go to the single
 * onClickListener. The banner starts empty until refreshSelectedOption supplies an option. That
 * call also hides the selected block when nothing is chosen.
 */
package com.talvozo.guestapp.views.components

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.SelectedToppingBannerItemLayoutBinding
import com.talvozo.guestapp.databinding.ToppingBannerLayoutBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.Option
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class ToppingBannerView(context: Context): LinearLayout(context) {

    /**
     * Nullable but set in init, and every use goes through safe calls.
     */
    private var binding: ToppingBannerLayoutBinding? = null
    var onClickListener: (() -> Unit)? = null
    private val mAdapter: ToppingBannerAdapter by lazy {
        ToppingBannerAdapter()
    }
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    init {
        binding = ToppingBannerLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)

        // First access here creates the lazy adapter and layout manager during init.
        binding?.rcvContent?.adapter = mAdapter
        binding?.rcvContent?.layoutManager = mLayoutManager

        // The tapped Item is dropped, so the host only learns that the banner was tapped.
        mAdapter.onItemClickListener = {
            onClickListener?.invoke()
        }

        binding?.lltMainView?.setOnSafeClickListener {
            onClickListener?.invoke()
        }

    }

    fun refreshSelectedOption(option: Option){
        // An option named "Size" gives the header "Size:".
        binding?.tvwSelectedHeader?.text = "${option.name}:"
        // A null selection is passed as an empty list so any previous rows are cleared.
        mAdapter.refreshData(option.selectedItems ?: ArrayList())
        if(option.selectedItems.isNullOrEmpty()){
            binding?.lltSelected?.visibility = GONE
        } else binding?.lltSelected?.visibility = VISIBLE
    }

    inner class ToppingBannerAdapter: BaseBindingAppRecyclerViewAdapter<Item, SelectedToppingBannerItemLayoutBinding>() {

        override var itemLayoutId: Int = R.layout.selected_topping_banner_item_layout

        var onItemClickListener: ((Item) -> Unit)? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only ItemViewHolder instances are bound; any other holder type is left untouched.
            if(holder is ItemViewHolder){
                val item = dataList[position]
                holder.onBind(item)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The cast throws ClassCastException if the inflated binding is of another type.
            val binding = getInflateView(parent) as SelectedToppingBannerItemLayoutBinding
            return ItemViewHolder(binding)
        }

        inner class ItemViewHolder(private val binding: SelectedToppingBannerItemLayoutBinding): RecyclerView.ViewHolder(binding.root) {

            fun onBind(itemData: Item){
                binding.tvwName.text = itemData.name
                binding.optionPriceText.text = itemData.price.formatVND()
                // Equal prices hide the base price. Otherwise the base price is shown struck
                // through next to the current price, for example 15000 beside 20000.
                if(itemData.price == itemData.basePrice){
                    binding.optionBasePriceText.visibility = GONE
                } else {
                    binding.optionBasePriceText.visibility = VISIBLE
                    binding.optionBasePriceText.text = itemData.basePrice.formatVND()
                    binding.optionBasePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The adapter's onItemClickListener is read at tap time, so a listener assigned
                // after binding still receives the tap.
                binding.lltMainView.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }
            }
        }
    }

}
