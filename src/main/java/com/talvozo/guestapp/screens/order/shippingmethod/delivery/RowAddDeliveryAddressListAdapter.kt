/*
 * Shows a list of address rows. Each row can carry a header, an "add address" section and a
 * search-suggestion section, and each section is shown only when its data is present.
 * refreshDataList replaces the whole list, and onBindViewHolder passes each item to
 * AdapterViewHolder.onBind. onBind sets the section visibility, texts and icons, and connects
 * clicks to the callbacks stored on that same item.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowSearchDeliveryAddressBinding
import com.talvozo.guestapp.screens.order.getDescriptionDeliAddress
import com.talvozo.guestapp.services.api.model.common.map.AddressType
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter

class RowAddDeliveryAddressListAdapter :
    BaseAppRecyclerViewAdapter<RowAddDeliveryAddressListAdapter.AdapterViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, so it must only be replaced through
     * refreshDataList.
     */
    private var dataList = arrayListOf<AddressViewData>()

    /**
     * Notifies twice: once with an empty list, then again after the new list is assigned. The
     * given list is stored as is, not copied.
     */
    fun refreshDataList(mNewList: ArrayList<AddressViewData>) {
        dataList = arrayListOf()
        notifyDataSetChanged()
        dataList = mNewList
        notifyDataSetChanged()
    }

    inner class AdapterViewHolder(var itemViewBinding: ItemRowSearchDeliveryAddressBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun onBind(dataItem: AddressViewData) {

            with(itemViewBinding) {

                // An empty headerText hides the header completely.
                if (dataItem.headerText.isNotEmpty()) {
                    txtVoucherHeader.visibility = View.VISIBLE
                    txtVoucherHeader.text = dataItem.headerText
                } else
                    txtVoucherHeader.visibility = View.GONE

                // A null addressType hides the add section. HOME and WORK each get their own text
                // and icon, and any other type shows the "add new" text with a plus icon.
                if (dataItem.addressType != null) {
                    ltItemAdd.visibility = View.VISIBLE
                    when(dataItem.addressType) {
                        AddressType.HOME -> {
                            txtAddressAddType.text =
                                txtAddressAddType.context.getString(R.string.AddressScreen_AddHomeAddress)
                            imgAddressType.setImageResource(R.drawable.ic_home_address)
                        }
                        AddressType.WORK -> {
                            txtAddressAddType.text =
                                txtAddressAddType.context.getString(R.string.AddressScreen_AddWorkAddress)
                            imgAddressType.setImageResource(R.drawable.ic_work_address)
                        }
                        else -> {
                            txtAddressAddType.text =
                                txtAddressAddType.context.getString(R.string.AddressScreen_AddNewAddress)
                            imgAddressType.setImageResource(R.drawable.ic_plus)
                        }
                    }

                    // The listener is set again on every bind, so a recycled view always reports
                    // the addressType of the item it is currently showing.
                    ltItemAdd.setOnSafeClickListener {
                        dataItem.addressType?.let {addressType ->
                            dataItem.onClickSelect_Add?.invoke(addressType)
                        }
                    }
                } else {
                    ltItemAdd.visibility = View.GONE
                }

                // The search section needs addressSuggestion. Its title and detail come straight
                // from the item, and the distance line comes from the suggestion.
                if (dataItem.addressSuggestion != null) {
                    ltItemSearch.visibility = View.VISIBLE
                    txtAddressTitle.text = dataItem.title
                    txtAddressDetail.text = dataItem.fullAddress
                    val descriptionDeliAddress = dataItem.addressSuggestion.getDescriptionDeliAddress()
                    if (descriptionDeliAddress.isEmpty()) {
                        txtAddressDistance.visibility = View.GONE
                        txtAddressDistance.text = descriptionDeliAddress
                    } else {
                        txtAddressDistance.visibility = View.VISIBLE
                        txtAddressDistance.text = descriptionDeliAddress
                    }
                    // The final visibility of the distance line follows the text it ended up with:
                    // empty or null text means GONE.
                    if(txtAddressDistance.text.isNullOrEmpty()) txtAddressDistance.visibility = View.GONE else txtAddressDistance.visibility = View.VISIBLE

                    // imgAddressType is also used by the add section. In a row that has both a
                    // type and a suggestion, a non-null leftIcon replaces the type icon.
                    dataItem.leftIcon?.let {
                        imgAddressType.setImageResource(it)
                    }

                    // A null rightIcon hides the right icon.
                    if (dataItem.rightIcon != null) {
                        imgRightIcon.visibility = View.VISIBLE
                        dataItem.rightIcon?.let {
                            imgRightIcon.setImageResource(it)
                        }
                    } else
                        imgRightIcon.visibility = View.GONE
                    // This click passes the suggestion to onClickRightIcon, while a click on the
                    // row itself passes it to onClickSelect_Search instead.
                    imgRightIcon.setOnSafeClickListener {
                        dataItem.addressSuggestion?.let {
                            dataItem.onClickRightIcon?.invoke(it)
                        }
                    }
                    ltItemSearch.setOnSafeClickListener {
                        dataItem.addressSuggestion?.let {
                            dataItem.onClickSelect_Search?.invoke(it)
                        }
                    }
                } else {
                    ltItemSearch.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {

        // The row is inflated without a parent view, so the root layout params from the item XML
        // are not resolved against the RecyclerView.
        val mViewBinding: ItemRowSearchDeliveryAddressBinding =
            ItemRowSearchDeliveryAddressBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return AdapterViewHolder(mViewBinding)
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // With an empty list, the bind is skipped and the holder keeps whatever content it had
        // before.
        if (dataList.isEmpty()) return
        val dataItem = dataList[position]
        holder.onBind(dataItem)
    }

    override fun getItemCount(): Int = dataList.size
}
