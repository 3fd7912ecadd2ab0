/*
 * Shows news and promotions as a full-screen dialog, with a horizontal row of categories on top
 * and a two-column grid of the selected category's posts below. The response is passed in through
 * newInstance and kept in a field, so it must be set before the view is created. Picking a
 * category marks it as selected, redraws the category row and replaces the grid's posts and list
 * name. Tapping a post asks the main activity's home fragment to open it in a web view.
 */
package com.talvozo.guestapp.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.NewsPromotionFragmentBinding
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionItem
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.components.SelectHeaderItemAdapter

class NewsPromotionFragment : BaseFullScreenDialogFragment() {

    /**
     * Only newInstance sets this. When it is null or holds no categories, both lists stay empty
     * and no category is selected.
     */
    private var dataList: NewsAndPromotionResponse? = null

    override fun layoutResId(): Int = R.layout.news_promotion_fragment

    private var binding: NewsPromotionFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated here and returned as the root view, and every view access below
        // goes through this nullable binding.
        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            toolbar?.txtTitleSubScreen?.text = requireContext().getString(R.string.HomeScreen_NewsTitle)
            toolbar?.imgBack?.setOnSafeClickListener {    dismiss() }

            val categoryAdapter = SelectHeaderItemAdapter()
            rvwCategory?.layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            rvwCategory?.adapter = categoryAdapter
            rvwCategory?.edgeEffectFactory = BounceEdgeEffectFactory(0, Pair(0.6f, 0.6f), Pair(0.6f, 0.6f))

            val contentAdapter = NewsPromotionItemAdapter()
            contentAdapter.onItemClickListener = { data, listName ->
                getMainActivity()?.mHomeFragment?.openWebViewActivity(data, listName)
            }
            rvwContent?.layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false
            )
            rvwContent?.adapter = contentAdapter
            rvwContent?.edgeEffectFactory = BounceEdgeEffectFactory(1)

            // The categories are copied into a local list so the click handler can redraw the row
            // with the same items each time.
            val listDataCategory = arrayListOf<NewsAndPromotionItem>()
            dataList?.newsAndPromotions?.let {
                if (it.isNotEmpty()) {
                    listDataCategory.addAll(it)
                }
            }
            // The index is set before refreshData so the redrawn row shows the new selection, and
            // nameOfList is set before the posts so later taps report the right category.
            categoryAdapter.onItemClickListener = { position, data ->
                (categoryAdapter).currentSelectIndex = position
                categoryAdapter.refreshData(listDataCategory)
                (contentAdapter).nameOfList = data.name.orEmpty()
                contentAdapter.refreshData(data.posts)
            }
            categoryAdapter.refreshData(listDataCategory)

            // Sending index 0 through the same handler shows the first category's posts when the
            // screen opens. For example, with three categories the first is highlighted and its
            // posts fill the grid.
            if (listDataCategory.isNotEmpty()) {
                categoryAdapter.onItemClickListener?.invoke(0, listDataCategory[0])
            }

        }
    }

    companion object {
        fun newInstance(dataList: NewsAndPromotionResponse?) : NewsPromotionFragment {
            val newsFragment = NewsPromotionFragment()
            newsFragment.dataList = dataList
            return newsFragment
        }
    }
}
