package com.talvozo.guestapp.screens

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.ProductOptionCheckboxLayoutBinding
import com.talvozo.guestapp.databinding.TableServiceTooltipLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.OptionTableOrderDTO
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toIntNumberic
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.base.isNumber

/**
 * Binds each table-service option as a checkbox row. While isEditable, tapping the row toggles the
 * option and reports the changed item.
 */
class OptionTableOrderAdapter : BaseBindingAppRecyclerViewAdapter<OptionTableOrderDTO,ProductOptionCheckboxLayoutBinding>() {

    var onItemClickListener:((OptionTableOrderDTO)->Unit)? = null

    override var itemLayoutId: Int = R.layout.product_option_checkbox_layout

    var isEditable: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.onBind(
                    dataList[position]
                )
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            getInflateView(
                parent
            )
        )

    inner class ItemViewHolder(private val binding : ProductOptionCheckboxLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: OptionTableOrderDTO) {
            binding.apply {
                optionCheckboxText.text = itemData.text
                optionPriceText.text = itemData.priceStr
                if (isEditable){
                    optionCheckboxButton.isChecked = itemData.active ?: false
                    // The box ignores direct taps, so the row listener below is the only path that
                    // flips it, and it always writes the new state back into itemData.
                    optionCheckboxButton.isClickable = false
                    productOptionLinearLayout.setOnSafeClickListener {
                        optionCheckboxButton.isChecked = !optionCheckboxButton.isChecked
                        itemData.active = optionCheckboxButton.isChecked
                        onItemClickListener?.invoke(itemData)
                    }

                    // Add logic for free service table
                    if (itemData.id == OptionTableOrderDialogFragment.TABLE_SERVICE_BEAN_ID) {
                        // Giá dạng "<số> <đơn vị>": lấy phần số trước dấu cách đầu tiên
                        val endIndex = itemData.priceStr?.indexOf(" ")
                        // Keeps only the characters before the first space. For "15 bean",
                        // endIndex is 2 and the length is 7, so 5 characters are dropped, leaving
                        // "15". With no space, the result is null.
                        val priceNumberString = if (endIndex != null && endIndex >= 0) itemData.priceStr?.dropLast(itemData.priceStr?.let { it.length - endIndex } ?: 0) else null
                        // When the text is not numeric, this is null and the whole enable/disable
                        // block below is skipped.
                        val priceNumberInt = if (priceNumberString.isNumber() && priceNumberString != null) priceNumberString.toIntNumberic() else null

                        priceNumberInt?.apply {
                            val membershipCardData = AppManager.membershipCardData
                            // Kiểm tra điều kiện để đặt phục vụ tại bàn miễn phí
                            if (this <= (membershipCardData?.bean?:0)) {
                                // Gợi ý: item "Đặt phục vụ tại bàn" có giá <= số bean hiện có, có thể đặt hàng. => cho phép đặt
                                productOptionLinearLayout.isClickable = true
                                optionCheckboxButton.isEnabled = true
                                optionCheckboxText.alpha = 1.0f
                            } else {
                                // Gợi ý: item "Đặt phục vụ tại bàn" có giá > số bean hiện có, không thể đặt hàng. => Không cho đặt
                                productOptionLinearLayout.isClickable = false
                                // Unchecks the checkbox view and clears itemData.active as well.
                                optionCheckboxButton.isChecked = false
                                itemData.active = false
                                optionCheckboxButton.isEnabled = false
                                optionCheckboxText.alpha = 0.5f
                            }
                        }

                        // Hiển thị icon tooltip đối với phục vụ tại bàn miễn phí bằng bean
                        imgToolTip.visibility = View.VISIBLE

                        // Tiến hành hiển thị popup tooltip khi click vào icon
                        imgToolTip.setOnClickListener {
                            // Lấy LayoutInflater từ context của icon
                            val inflater = imgToolTip.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                            // Đăng ký instance đại diện được tạo từ layout cần visible
                            val binding = TableServiceTooltipLayoutBinding.inflate(inflater)

                            // Gán giá trị bean cần hiển thị tới TextView tương ứng
                            binding.tvwBean.text = (AppManager.membershipCardData?.bean ?:0).toString()

                            // Gán giá trị description cần hiển thị tới TextView tương ứng
                            binding.tvwDescription.text = binding.tvwDescription.context.getString(R.string.CheckoutScreen_RefundBeanTooltipDescription, itemData.priceStr)

                            // Khởi tạo 1 PopupWindow có focus
                            val popupWindow = PopupWindow(
                                binding.root,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                true
                            )

                            // Gọi listener để thực hiện click vào vùng bất kỳ để đóng popup
                            popupWindow.contentView.setOnClickListener {
                                // The popup is created focusable, so a tap outside it also
                                // dismisses it. This listener covers taps on the content itself.
                                popupWindow.dismiss()
                            }

                            // Lấy toạ độ X, Y của icon trên màn hình
                            val location = IntArray(2)

                            imgToolTip.getLocationOnScreen(location)
                            val marginL = location[0]
                            val marginT = location[1]

                            // Tiến hành hiển thị popup tại toạ độ được tính ở trên
                            popupWindow.showAtLocation(imgToolTip, Gravity.START or Gravity.TOP, marginL/2, (marginT/1.25).toInt())
                        }
                    }
                    else {
                        // Ẩn icon tooltip đối với các dịch vụ phục vụ tại bàn còn lại
                        imgToolTip.visibility = View.GONE
                    }
                }
                else
                {
                    // Read-only rows hide the box and get no click listener, so they cannot be
                    // toggled.
                    optionCheckboxButton.visibility = View.GONE
                }
            }
        }
    }
}
