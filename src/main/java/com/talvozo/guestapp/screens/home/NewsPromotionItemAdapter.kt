/*
 * Binds news or promotion posts into grid cells that show a thumbnail, a title and a day/month
 * publish date. The owning screen sets nameOfList and onItemClickListener. A tap passes the post
 * and the list name to that listener and then logs a content_views tracking event with post and
 * profile details.
 */
package com.talvozo.guestapp.screens.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.NewsItemCollapseLayoutBinding
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class NewsPromotionItemAdapter :
    BaseBindingAppRecyclerViewAdapter<PostsItem, NewsItemCollapseLayoutBinding>() {

    override var itemLayoutId: Int = R.layout.news_item_collapse_layout
    var onItemClickListener: ((PostsItem, String) -> Unit)? = null
    /**
     * This is read when a cell is tapped, not when it is bound, so a tap reports whichever
     * category name was set most recently.
     */
    var nameOfList: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(getInflateView(parent))


    inner class ItemViewHolder(private val binding: NewsItemCollapseLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: PostsItem? = null

        fun onBind(itemData: PostsItem) {
            // Rebinding is skipped when the holder already shows an equal item, and the click
            // listener attached earlier still refers to that item.
            if (itemDataCurrent == itemData) return
            itemDataCurrent = itemData

            // A null thumbnail starts no load and clears the image view;
            // placeholder and error images apply only when a thumbnail exists.
            itemData.thumbnail?.let {
                Glide.with(binding.imgItem.context)
                    .load(it)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store)
                    .apply(RequestOptions().override(300))
                    .into(binding.imgItem)
            } ?: Glide.with(binding.imgItem.context).clear(binding.imgItem)

            binding.tvwItem.text = itemData.title
            // A null publish value leaves the time text empty. Otherwise the value is formatted
            // with the day/month pattern.
            binding.tvwTime.text = itemData.publish?.let { convertSecondToTimeFormat(it, "dd/MM") }

            binding.lltMainItemView.setOnSafeClickListener {
                // The listener runs before the tracking event, and only if one has been set.
                onItemClickListener?.invoke(itemData, nameOfList)
                // Phone and id are read from the tracked profile through null-safe calls, so a
                // missing profile or phone does not stop the event from being sent.
                FenvalorManager.EventTracking(
                    eventName = "content_views",
                    eventProperties = arrayListOf(
                        "image_url" to itemData.thumbnail,
                        "post_title" to itemData.title,
                        "categories" to nameOfList,
                        "user_phonenumber" to FenvalorManager.profile?.phone?.phoneNumber?.toString()
                            .toStringOrEmpty(),
                        "tch_id_user" to FenvalorManager.profile?.id?.toString().toStringOrEmpty()
                    )
                )
            }
        }
    }
}
