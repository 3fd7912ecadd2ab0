/*
 * Binds one news section: a background block that holds a horizontal list of posts from every news
 * group in a NewsAndPromotionResponse. Each bind flattens the groups into one list, tags each post
 * with its group name, sorts the posts newest first, preloads their thumbnails, finds the longest
 * title and hands all of this to a single NewsItemAdapter. The section hides itself when the
 * response has no groups or no posts. If the same response is bound again, the method returns
 * early, so new listeners passed on that call are ignored.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.NewsViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class NewsViewHolder (private val binding: NewsViewholderLayoutBinding): RecyclerView.ViewHolder(binding.root) {
    private var itemDataCurrent: NewsAndPromotionResponse? = null
    /**
     * The holder creates one adapter the first time it is used and reuses it for every later bind.
     */
    private val mAdapter: NewsItemAdapter by lazy {
        NewsItemAdapter()
    }

    fun onBind(
        itemData: NewsAndPromotionResponse,
        onItemPostClickListener: ((Int, PostsItem, String) -> Unit)? = null,
        onButtonSeeMoreClickListener: (() -> Unit)? = null
    ) {
        if(itemDataCurrent == itemData)
            return

        itemDataCurrent = itemData

        // A null group list counts as size 0, so the section is hidden.
        if(itemData.newsAndPromotions?.size ?: 0 > 0) {
            binding.lltViewBackground.visibility = View.VISIBLE

            binding.btnSeeMore.setOnSafeClickListener {
                onButtonSeeMoreClickListener?.invoke()
            }

            val mLayoutManager = LinearLayoutManager(binding.rvwContent.context, RecyclerView.HORIZONTAL, false)
            binding.rvwContent.layoutManager = mLayoutManager
            binding.rvwContent.adapter = mAdapter
            binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()

            val dataList: ArrayList<PostsItem> = ArrayList()
            // Changes each post in place by copying its group's name onto it. NewsItemAdapter
            // later shows this name and passes it to the click callback.
            itemData.newsAndPromotions?.forEach { item ->
                item.posts.forEach { post ->
                    post.groupName = item.name
                }
                dataList.addAll(item.posts)
            }
            // Publish values 200, 500 and 300 end up in the order 500, 300, 200. A null publish
            // sorts below every non-null value, so undated posts go to the end.
            if(dataList.size > 1) {
                //Sorting by publish timestamp DESC
                dataList.sortByDescending {
                    it.publish
                }
            }

            //Preload
            dataList.forEach {
                // Starts a Glide preload for every post's thumbnail so rows scrolled into view
                // later can show cached images.
                Glide.with(binding.rvwContent.context)
                    .load(it.thumbnail)
                    .preload()
            }
            //Set max of length name
            var lengthName = 0
            // Uses strict greater-than, so ties keep the first title. For titles "ab", "abcd" and
            // "wxyz", the result is "abcd".
            dataList.forEach {
                if((it.title?.length ?: 0) > lengthName) {
                    lengthName = it.title?.length ?: 0
                    mAdapter.maxLengthName = it.title ?: ""
                }
            }

            mAdapter.onItemClickListener = onItemPostClickListener
            mAdapter.refreshData(dataList)

            // Groups that exist but all have empty post lists still hide the section.
            if(dataList.isEmpty()) {
                binding.lltViewBackground.visibility = View.GONE
            } else
                binding.lltViewBackground.visibility = View.VISIBLE
        } else {
            binding.lltViewBackground.visibility = View.GONE
        }
    }
}
