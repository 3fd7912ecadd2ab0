/*
 * Binds one horizontal row of branch options, tinting its background with a given top color over a
 * graded copy of its background image. onBind sets up the inner list, its click forwarding, image
 * preloading and the row's visibility, but only when the data or color differ from the last call.
 * updateData only pushes options into the same inner adapter. Both methods write itemDataCurrent,
 * so the order of calls decides whether onBind does any work.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.BranchSelectionViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.addGradient
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class BranchSelectionViewHolder constructor(
    private var binding: BranchSelectionViewholderLayoutBinding
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Built on first use and kept for the holder's life, so every bind and updateData call feeds
     * this one adapter instance.
     */
    private val mAdapter: BranchSelectionViewHolderItemAdapter by lazy {
        BranchSelectionViewHolderItemAdapter()
    }
    private var itemDataCurrent: BranchSelectionViewData? = null
    private var backgroundTopColorCurrent: String? = null

    /**
     * A null argument re-sends the options stored by the last onBind or updateData, or an empty
     * list if there are none. A non-null one replaces the stored data, so a later onBind with
     * equal data and the same color skips its whole body.
     */
    fun updateData(itemData: BranchSelectionViewData?) {
        if (itemData == null) {
            val options = itemDataCurrent?.options ?: arrayListOf()
            mAdapter.refreshData(options)
        } else {
            itemDataCurrent = itemData
            val options = itemData.options ?: arrayListOf()
            mAdapter.refreshData(options)
        }
    }

    fun onBind(
        itemData: BranchSelectionViewData,
        onItemClickListener: ((OptionDynamicPart) -> Unit)? = null,
        backgroundTopColor: String = ""
    ) {
        // Data is compared with equals and the color as a string. When both match the last bind,
        // the view is left as it is, including the old click callback.
        if (itemDataCurrent != itemData || backgroundTopColorCurrent != backgroundTopColor) {
            itemDataCurrent = itemData
            backgroundTopColorCurrent = backgroundTopColor
            if (backgroundTopColor.isNotEmpty()) {
                // The background is recolored only for a logged-in user; an empty color or a
                // logged-out state leaves both background views untouched.
                AppManager.tchApplication?.requireClientManager()?.let {
                    if (it.isLoggedIn()) {
                        try {
                            // A malformed color makes parseColor throw before anything is set, and
                            // the catch below drops any failure.
                            binding.lltViewBackground.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(backgroundTopColor))
                            // The current drawable is rendered at 400 by 400 and then replaced by
                            // the graded result, so a later color change grades an already graded
                            // image.
                            val sourceBitmap = binding.imgViewBackground.drawable.toBitmap(
                                400,
                                400
                            )
                            val resultBitmap =
                                addGradient(
                                    sourceBitmap,
                                    intArrayOf(
                                        Color.parseColor(backgroundTopColor),
                                        Color.parseColor("#FFFFFF")
                                    ),
                                    floatArrayOf(0F, 1F),
                                    0f,
                                    0f,
                                    0f,
                                    sourceBitmap.height
                                        .toFloat()
                                )
                            binding.imgViewBackground.setImageDrawable(
                                BitmapDrawable(
                                    binding.imgViewBackground.context.resources, resultBitmap
                                )
                            )
                        } catch (e: Exception) {

                        }
                    }
                }
            }
            binding.rvwContent.layoutManager =
                LinearLayoutManager(binding.rvwContent.context, LinearLayoutManager.HORIZONTAL, false).apply {
                }
            binding.rvwContent.hasFixedSize()
            binding.rvwContent.adapter = mAdapter
            binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()

            // Wraps the caller's callback so the adapter calls whatever this bind was given; a
            // null callback makes taps do nothing.
            mAdapter.onItemClickListener = { mOptionDynamicPart ->
                onItemClickListener?.invoke(mOptionDynamicPart)
            }
            //preload all
            itemData.options?.forEach {
                // Warms Glide's cache for each option image, so chips scrolled into view can load
                // without waiting.
                Glide.with(binding.rvwContent.context)
                    .load(it.image)
                    .preload()
            }
            mAdapter.refreshData(itemData.options ?: arrayListOf())
            // Null and empty option lists both count as zero, which hides the whole background
            // block.
            if ((itemData.options?.size ?: 0) == 0) {
                binding.lltViewBackground.visibility = View.GONE
            } else {
                binding.lltViewBackground.visibility = View.VISIBLE
            }
        }
    }
}
