/*
 * Shows a list of coupons in which each row displays the coupon's barcode text, a QR image encoded
 * from that text, and a copy control. The adapter creates holders and passes each row's coupon and
 * the current copy callback to the holder. The holder builds the QR bitmap only after layout, so
 * the image view's width is known. Rows whose coupon has a null barcode get no text, image or
 * click handler set here.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowCouponCodeBinding
import com.talvozo.guestapp.services.api.model.rewards.Coupon
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import java.util.Hashtable

class CouponCodeAdapter : BaseBindingAppRecyclerViewAdapter<Coupon, ItemRowCouponCodeBinding>() {

    override var itemLayoutId = R.layout.item_row_coupon_code

    /**
     * Read when a row is bound, so assigning it later only affects rows bound afterward.
     */
    var onCopyItemClickListener: ((couponCode: Coupon) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position], onCopyItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private var binding: ItemRowCouponCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            itemData: Coupon, onCopyItemClickListener: ((Coupon) -> Unit)? = null
        ) {
            itemData.barcode?.let { barcode ->
                binding.txtQrCode.text = barcode
                binding.imgQrCode.apply {
                    // Square QR code sized to the laid-out view width
                    post {
                        binding.imgQrCode.setImageBitmap(
                            createBarcodeBitmap(
                                barcode,
                                binding.imgQrCode.width,
                                binding.imgQrCode.width
                            )
                        )
                    }
                }
                // The callback receives the whole Coupon, not just the barcode string.
                binding.txtCopy.setOnSafeClickListener {
                    onCopyItemClickListener?.invoke(itemData)
                }
            }
        }

        private fun createBarcodeBitmap(data: String, widthImage: Int, heightImage: Int): Bitmap? {
            try {
                val hashMap = Hashtable<EncodeHintType, Any>()
                // Level L is the lowest QR error correction, leaving the most room for data at a
                // given size.
                hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
                // The writer scales the QR modules to fill the requested width and height.
                val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                    data, BarcodeFormat.QR_CODE, widthImage, heightImage, hashMap
                )
                val barcodeEncoder = BarcodeEncoder()
                return barcodeEncoder.createBitmap(bitMatrix)
            } catch (e: WriterException) {
                // On failure this returns null, so setImageBitmap clears the row's image.
                e.printStackTrace()
            }
            return null
        }
    }
}
