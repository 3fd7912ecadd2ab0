/*
 * Binds the member card. After the same repeat-bind guard the login card uses, it applies the
 * optional top-color gradient, then fills in the name, bean count, rank label and a rank-specific
 * gradient on the card background. It draws the barcode last, once the barcode view has a size. A
 * bad top color or a failed barcode encode is caught and leaves the earlier image; bad rank colors
 * fall back to two fixed colors.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.MembershipcardViewholderLayoutBinding
import com.talvozo.guestapp.screens.home.v2.MembershipCardData
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.utility.addGradient
import com.talvozo.guestapp.utility.setOnSafeClickListener

class MembershipCardViewHolder(
    internal var binding: MembershipcardViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var backgroundTopColorCurrent : String?= null
    private var itemDataCurrent : MembershipCardData? = null
    fun onBind(itemData: MembershipCardData?, onExchangeBeanClickListener: (()->Unit)? = null, backgroundTopColor : String = ""){
        // A null item returns before anything is stored, so the next non-null bind always runs;
        // MembershipCardData's equality decides what counts as the same item.
        if(itemData == null || (itemDataCurrent == itemData && backgroundTopColorCurrent == backgroundTopColor)){
            return
        }
        itemDataCurrent = itemData

        binding.lltViewBackground.visibility = View.VISIBLE
        backgroundTopColorCurrent = backgroundTopColor
        if(backgroundTopColor.isNotEmpty()){
            try {
                binding.lltViewBackground.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundTopColor))
                val drawable = binding.imgViewBackground.drawable
                val bitmap = drawable.toBitmap(400, 400)
                val gradientBitmap: Bitmap = addGradient(bitmap,intArrayOf(Color.parseColor(backgroundTopColor), Color.parseColor("#FFFFFF")), floatArrayOf(0f, 1f), 0f, 0f, 0f, bitmap.height.toFloat())

                binding.imgViewBackground.setImageDrawable(BitmapDrawable(binding.imgViewBackground.context.resources,gradientBitmap))
            } catch (_: Exception){

            }
        }

        val rankInfos : ArrayList<RankInfoItem> = arrayListOf()
        itemData.rankInfos?.let {  rankInfos.addAll(it) }
        //  OnBind data
        binding.apply {
            // Rank id 3 gets a white decor tint; every other id gets the accent color.
            if(itemData.rankId == 3){
                binding.imgDecorLeave.setImageTintList(ColorStateList.valueOf(binding.imgDecorLeave.context.getColor(R.color.colorWhite)))
            } else {
                binding.imgDecorLeave.setImageTintList(ColorStateList.valueOf(binding.imgDecorLeave.context.getColor(R.color.colorAccents_YellowObj)))
            }
            tvwUserName.text = itemData.fullName
            // Built from two string resources around the bean count, e.g. "<Redeem> 120 <Beans>".
            tvwBean.text = "${binding.tvwBean.context.getString(R.string.AccumulateScreen_Redeem)} ${itemData.bean} ${binding.tvwBean.context.getString(R.string.Beans)}"
            binding.tvwBean.setOnSafeClickListener {
                onExchangeBeanClickListener?.invoke()
            }
            // The label and gradient apply only when a rank entry matches rankId; otherwise
            // tvwRank and the card background keep whatever they had.
            val index = itemData.rankInfos.indexOfFirst { it.id == itemData.rankId }
            if(index >= 0){
                // Falls back to the loading string when the entry has no name; a non-empty
                // rankName then overrides either value.
                binding.tvwRank.text = itemData.rankInfos[index].name ?: binding.tvwRank.context.getString(R.string.str_loading)
                if(!itemData.rankName.isNullOrEmpty()) binding.tvwRank.text = itemData.rankName

                val gradients = itemData.rankInfos[index].gradients
                if(gradients?.isNotEmpty() == true) {
                    val drawable = binding.membershipCardBackground.drawable
                    val bitmap = drawable.toBitmap(400, 400)
                    val gradientBitmap: Bitmap?
                    var colors : IntArray
                    // A single unparseable entry discards the whole list in favour of the two
                    // fixed fallback colors, so colors holds either gradients.size entries or 2.
                    try {
                        colors = IntArray(gradients.size)
                        for ((index, gradientsItem) in gradients.withIndex()) {
                            colors[index] = Color.parseColor(gradientsItem)
                        }
                    } catch (e: Exception) {
                        colors = intArrayOf(Color.parseColor("#FF9522"), Color.parseColor("#DA5409"))
                    }
                    // Stops follow the color count: 3 colors give 0, 0.5, 1; more than 5 are
                    // spread evenly, so 6 colors give i/5 = 0, 0.2, 0.4, 0.6, 0.8, 1.
                    if(gradients.size >= 2){
                        gradientBitmap = addGradient(
                            bitmap,
                            colors,
                            when(colors.size) {
                                1 -> { floatArrayOf(0f)}
                                2 -> { floatArrayOf(0f, 1f)}
                                3 -> { floatArrayOf(0f, 0.5f, 1f)}
                                4 -> { floatArrayOf(0f, 0.3f, 0.6f, 1f)}
                                5 -> { floatArrayOf(0f, 0.4f, 0.6f, 0.8f, 1f)}
                                else -> { FloatArray(colors.size) { i -> i.toFloat() / (colors.size - 1) } }
                            }
                        )}
                    else {
                        // With a single gradient string, the card is drawn with one fixed color at
                        // both stops.
                        gradientBitmap = addGradient(bitmap,intArrayOf(Color.parseColor("#FF9522"), Color.parseColor("#FF9522")), floatArrayOf(0f, 1f))
                    }
                    binding.membershipCardBackground.setImageDrawable(BitmapDrawable(binding.membershipCardBackground.context.resources,gradientBitmap))
                }
            }
            // Waits for layout so imgBarcode.height is known, and runs at once if the view is
            // already laid out. The bitmap is CODE_128, 528 pixels wide and as tall as the view;
            // an encode failure leaves the previous image.
            binding.imgBarcode.doOnLayout {
                itemData.barcode?.let{
                    if (it.isNotEmpty()){
                        try {
                            val bitmap = BarcodeEncoder().encodeBitmap(itemData.barcode,
                                BarcodeFormat.CODE_128,
                                528,
                                binding.imgBarcode.height    )
                            binding.imgBarcode.setImageBitmap(bitmap)
                        } catch (e: java.lang.Exception) {

                        }

                    }
                }
            }

            // Set outside the layout callback, so the text updates even when the barcode is empty
            // or null.
            binding.tvwBarcode.text = itemData.barcode
        }
    }
}
