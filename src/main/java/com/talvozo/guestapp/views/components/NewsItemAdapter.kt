/*
 * Shows news posts as fixed-size list rows: each row loads a thumbnail, shows an optional group
 * title, the post title, a publish date and a shared string from maxLengthName. RecyclerView
 * creates an ItemViewHolder through onCreateViewHolder and binds it through onBindViewHolder,
 * which casts the entry at that position to PostsItem. A row tap passes the row position, the post
 * and its group name to onItemClickListener, then sends a "content_views" tracking event. The
 * owner has to set maxLengthName and onItemClickListener before rows bind, because a holder keeps
 * what it showed until it gets a different item.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.NewsItemFixsizeLayoutBinding
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class NewsItemAdapter : BaseBindingAppRecyclerViewAdapter<PostsItem, NewsItemFixsizeLayoutBinding>() {
    /**
     * Receives the row position, the tapped post and its group name, with an empty string when
     * groupName is null.
     */
    var onItemClickListener: ((Int, PostsItem, String) -> Unit)? = null
    override var itemLayoutId: Int = R.layout.news_item_fixsize_layout
    /**
     * Every row writes this same string into tvwDummyItem, so that view's text does not depend on
     * the row's own title.
     */
    var maxLengthName: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position] as PostsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private val binding: NewsItemFixsizeLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: PostsItem? = null
        fun onBind(itemData: PostsItem) {
            // When a holder is asked to bind an item equal to the one it last showed, it returns
            // at once and keeps its current image, texts and click listener.
            if(itemDataCurrent == itemData)
                return
            itemDataCurrent = itemData

            // A null thumbnail starts no load and clears the image view.
            itemData.thumbnail?.also {
                // override(300) asks Glide for a 300 by 300 pixel image, and the same store
                // drawable appears while loading and after a failed load.
                Glide.with(binding.imgItem.context)
                    .load(it)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store)
                    .apply(
                        RequestOptions()
                            .override(300)
                    )
                    .into(binding.imgItem)
            } ?: Glide.with(binding.imgItem.context).clear(binding.imgItem)

            // Hides the group title when groupName is null or empty, so rows from an unnamed group
            // show no blank header.
            if(!itemData.groupName.isNullOrEmpty()) {
                binding.tvwGroupTitle.visibility = View.VISIBLE
                binding.tvwGroupTitle.text = itemData.groupName
            } else
                binding.tvwGroupTitle.visibility = View.GONE
            binding.tvwItem.text = itemData.title
            binding.tvwDummyItem.text = maxLengthName
            // Converts publish to an Int and formats it as day/month. A null publish sets the text
            // to null, which leaves the time view empty.
            binding.tvwTime.text = itemData.publish?.let { publish -> convertSecondToTimeFormat(publish.toInt(), "dd/MM") }
            binding.lltMainItemView.setOnSafeClickListener {
                // adapterPosition is negative while the adapter has changes waiting for layout, so
                // the last laid-out position is used in its place.
                val safePosition = if (adapterPosition >= 0) adapterPosition else layoutPosition
                onItemClickListener?.invoke(safePosition, itemData, itemData.groupName ?: "")

                //Tracking Event
                FenvalorManager.EventTracking("content_views",
                    eventProperties = arrayListOf(
                        "image_url" to itemData.thumbnail,
                        "post_title" to itemData.title,
                        "categories" to itemData.groupName,
                        "user_phonenumber" to FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty(),
                        "tch_id_user" to FenvalorManager.profile?.id?.toString().toStringOrEmpty())
                )
            }
        }
    }
}
