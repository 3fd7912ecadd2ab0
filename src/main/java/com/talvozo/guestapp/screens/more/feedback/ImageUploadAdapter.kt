/*
 * Shows a list of image upload slots, each either an image thumbnail or an add button. The owning
 * screen sets the two listener fields and the item list. Each holder binds one UploadImageViewData
 * and reports add clicks and, with a position, delete clicks back through those listeners.
 */
package com.talvozo.guestapp.screens.more.feedback

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.UploadImageViewholderItemBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class ImageUploadAdapter : BaseBindingAppRecyclerViewAdapter<UploadImageViewData, UploadImageViewholderItemBinding>() {

    var onAddButtonClickListener: (() -> Unit?)? = null

    var onDeleteButtonClickListener: ((position: Int) -> Unit?)? = null

    override var itemLayoutId = R.layout.upload_image_viewholder_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is bound, and onCreateViewHolder returns one for every view type.
        if (holder is ImageUploadAdapter.ItemViewHolder) {
            holder.onBind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private var binding: UploadImageViewholderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(itemData: UploadImageViewData) {
            if (itemData.isShowAddBtn) {
                binding.btnAdd.visibility = View.VISIBLE
            } else {
                binding.btnAdd.visibility = View.GONE
            }
            if (!itemData.fileUri?.toString().isNullOrEmpty())
                binding.lltImage.visibility = View.VISIBLE
            // The listener is read when the click happens, so setting it after binding still takes
            // effect.
            binding.btnAdd.setOnSafeClickListener {
                onAddButtonClickListener?.invoke()
            }
            binding.btnDelete.setOnSafeClickListener {
                // adapterPosition is -1 while an update is pending, so layoutPosition is used
                // then.
                val position = if (adapterPosition >= 0) adapterPosition else layoutPosition
                onDeleteButtonClickListener?.invoke(position)
            }
            // A uri that fails to load shows ic_placeholder_store instead.
            Glide.with(binding.imgItem)
                .load(itemData.fileUri?.toString())
                .error(R.drawable.ic_placeholder_store)
                .centerCrop()
                .into(binding.imgItem)
            // The background shows if the slot has an add button or an image, so a slot with a uri
            // shows it, and a slot with neither hides it.
            if (itemData.isShowAddBtn || !itemData.fileUri?.toString().isNullOrEmpty())
                binding.lltViewBackground.visibility = View.VISIBLE
            else
                binding.lltViewBackground.visibility = View.GONE
        }
    }
}
