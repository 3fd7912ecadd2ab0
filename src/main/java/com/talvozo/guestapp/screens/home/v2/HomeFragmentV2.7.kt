package com.talvozo.guestapp.screens.home.v2

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse
import com.talvozo.guestapp.services.api.model.common.home.DynamicPart
import com.talvozo.guestapp.services.api.model.common.home.HomeEnum
import com.talvozo.guestapp.services.api.model.flashsale.GetCollectionsResponse
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrdersProcessingResponse
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.OrdersHistoryStateResponse
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.MultiviewAdapter
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.CategoryViewData
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.HeaderCategoryProductViewData
import com.talvozo.guestapp.views.components.PrepaidViewData
import com.talvozo.guestapp.views.components.ProcessingOrderViewData
import com.talvozo.guestapp.views.components.ProductViewData
import com.talvozo.guestapp.views.components.ShortcutViewData
import com.talvozo.guestapp.views.components.dataApiTriggerRefreshModel

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null
    private val mAdapter = MultiviewAdapter()

    /**
     * Updates the home list sections from refresh triggers sent to the fragment:
     * processing orders, order history, home events, membership, categories,
     * collections and prepaid data.
     */
    override fun triggerFragmentRefresh(data: Any?) {
        super.triggerFragmentRefresh(data)
        // Shared by the processing-order and collection branches; each assigns it before reading,
        // and -1 means the section is not in the list.
        var index: Int
        if (data is GetOrdersProcessingResponse) {
            try {
                mViewModel?.processingOrderList = ArrayList(data.processing)
                // Get index of ProcessingOrderView
                index = mViewModel?.subList?.indexOfFirst { it.dataAny is ProcessingOrderViewData } ?: -1
                if (index >= 0) {
                    // The existing section is removed and a new one is inserted at the same index,
                    // so the adapter gets a new item instead of a changed one. If no section
                    // exists yet, nothing is inserted.
                    mViewModel?.subList?.removeIf { it.dataAny is ProcessingOrderViewData }
                    mViewModel?.subList?.add(index, MultiViewLayoutModel().apply {
                        this.dataAny = ProcessingOrderViewData().apply {
                            orderList = mViewModel?.processingOrderList ?: arrayListOf()
                        }
                    })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    // A 1-pixel scroll after refreshing the adapter makes the list re-lay out its
                    // visible items.
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is OrdersHistoryStateResponse) {
            try {
                mViewModel?.reorderList = ArrayList(data.histories)
                refreshReorderListData()
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is Int) {
            try {
                mViewModel?.apply {
                    // The Int is passed to getHomeEvent as is. Loading and error UI are turned
                    // off, so failures of this request stay silent.
                    getHomeEvent(data)?.observe(
                        this@HomeFragmentV2,
                        ObserverBaseResource(
                            context,
                            onSuccess = {
                                val dynamicPartData = DynamicPart().apply {
                                    id = it.id
                                    position = it.position
                                    options = it.options
                                }
                                val lHomePartData = arrayListOf(dynamicPartData)
                                val itemPosition =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is ShortcutViewData } ?: -1
                                if (itemPosition >= 0) {
                                    mViewModel?.subList?.removeIf { it.dataAny is ShortcutViewData }
                                    mViewModel?.subList?.add(
                                        itemPosition, MultiViewLayoutModel().apply {
                                            dataAny = ShortcutViewData().apply {
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.SHORTCUTS.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        // An empty option list still replaces the old one,
                                                        // leaving the section with an empty list rather than
                                                        // null.
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }
                                val bannerIndex =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is BannerViewData } ?: -1
                                if (bannerIndex >= 0) {
                                    mViewModel?.subList?.removeIf { it.dataAny is BannerViewData }
                                    mViewModel?.subList?.add(
                                        bannerIndex, MultiViewLayoutModel().apply {
                                            dataAny = BannerViewData().apply {
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.BANNER.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }
                                // event banner
                                val eventIndex =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is EventBannerViewData } ?: -1
                                if (eventIndex >= 0) {
                                    mViewModel?.subList?.removeIf { it.dataAny is EventBannerViewData }
                                    mViewModel?.subList?.add(
                                        eventIndex, MultiViewLayoutModel().apply {
                                            dataAny = EventBannerViewData().apply {
                                                // The event banner matches on the BANNER id as well,
                                                // so it receives the same options as the banner
                                                // section.
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.BANNER.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }

                                mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                            },
                            isShowLoading = false,
                            isShowError = false,
                            onProcessing = this@HomeFragmentV2
                        ))
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is GetMembershipResponse) {
            // Membership card data is only set when user info is already loaded; otherwise this
            // response is ignored.
            mViewModel?.userInfo?.let {
                setMembershipCardDataV1(data, it)
            }
        } else if (data is CategoryViewData) {
            try {
                // update category list and refresh the category section
                mViewModel?.menuList = data.menuList
                // Get index of CategoryView
                var categoryIndex =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is CategoryViewData } ?: -1
                // With no category section present, the new section goes at the end of the list.
                // lastIndex is -1 on an empty list, giving 0, so the check below always passes
                // once a list exists.
                if (categoryIndex < 0) categoryIndex =
                    (mViewModel?.subList?.lastIndex ?: -1).plus(1)
                if (categoryIndex >= 0) {
                    // Remove current products section if we inserted ones
                    mViewModel?.subList?.removeIf {
                        it.dataAny is CategoryViewData ||
                                it.dataAny is HeaderCategoryProductViewData ||
                                it.dataAny is ProductViewData ||
                                it.dataAny is Menu
                    }

                    // Add new category section
                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                        dataAny = CategoryViewData().apply {
                            menuList = data.menuList
                        }
                    })

                    // Add new products from new category
                    mViewModel?.menuList?.forEach { newMenu ->
                        // Add menu header section
                        mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                            dataAny = HeaderCategoryProductViewData().apply {
                                category = newMenu
                            }
                        })
                        // Add products in groups of at most 8 items
                        if (newMenu.products.size > 8) {
                            // A menu with more than 8 products is split into rows of at most 8,
                            // each wrapped in a fresh Menu with the same id, style, name, title
                            // and thumbnail. For example, 19 products give rows of 8, 8 and 3. A
                            // menu of 8 or fewer is added whole as one row.
                            var tempProducts = arrayListOf<Product>()
                            newMenu.products.forEach { product ->
                                tempProducts.add(product)
                                if (tempProducts.size == 8) {
                                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                        dataAny = Menu(
                                            newMenu.id,
                                            newMenu.style,
                                            newMenu.name,
                                            newMenu.title,
                                            newMenu.thumbnail,
                                            tempProducts
                                        )
                                    })
                                    // A new list is started instead of clearing this one, because
                                    // the Menu just added keeps a reference to the old list.
                                    tempProducts = arrayListOf()
                                }
                                // The remainder is flushed on the last product. The check is by
                                // equality with the last element, so an equal product earlier in
                                // the list also triggers a flush of the current partial group.
                                if (product == newMenu.products.last() && tempProducts.size != 0) {
                                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                        dataAny = Menu(
                                            newMenu.id,
                                            newMenu.style,
                                            newMenu.name,
                                            newMenu.title,
                                            newMenu.thumbnail,
                                            tempProducts
                                        )
                                    })
                                    tempProducts = arrayListOf()
                                }
                            }
                        } else {
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = newMenu
                            })
                        }
                    }

                    // Refresh
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    binding?.rvwContent?.scrollBy(0, 1) // Refresh main screen

                    // Update floating category view
                    binding?.lltCategoryHolder?.alpha = 0f
                    // Title and thumbnail come from the first menu; with an empty menu list the
                    // previous text and image are left as they were.
                    if (!mViewModel?.menuList.isNullOrEmpty()) {
                        binding?.tvwCategoryName?.text = mViewModel?.menuList?.get(0)?.title

                        binding?.imgCategory?.let {
                            Glide.with(requireContext())
                                .load(mViewModel?.menuList?.get(0)?.thumbnail)
                                .placeholder(R.drawable.ic_see_more_category)
                                .error(R.drawable.ic_see_more_category)
                                .into(it)
                        }
                    }

                    // Wait until the dynamic header is measured, then show the floating category view
                    val handler = Handler(Looper.getMainLooper())
                    var recallGetHeight = Runnable {}
                    // The runnable refers to itself to re-post, so it is declared first as an
                    // empty placeholder and then reassigned; the lambda captures the variable, not
                    // the first value. While the header still measures 0 it polls every 200 ms,
                    // and it never stops polling if the header never gets a height.
                    recallGetHeight = Runnable {
                        if (binding?.lltDynamicHeader?.measuredHeight == 0) {
                            handler.removeCallbacks(recallGetHeight)
                            handler.postDelayed(recallGetHeight, 200)
                        } else {
                            binding?.lltCategoryHolder?.alpha = 1f
                            // The measured header height is passed to the adapter; 10 is used only
                            // if the binding is gone when the runnable runs.
                            mAdapter.setCategoryViewHeight(
                                binding?.lltDynamicHeader?.measuredHeight ?: 10
                            )
                        }
                    }
                    // The first check runs 500 ms after the rebuild so the header has had a layout
                    // pass; the floating category holder stays at alpha 0 until a non-zero height
                    // is found.
                    handler.postDelayed(recallGetHeight, 500)
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is dataApiTriggerRefreshModel) {
            // Metadata changes cause a full data refresh, not the update of a single section.
            if (data.dataAny is GetMetadataResponse) {
                refreshData()
            } else if (data.dataAny is GetCollectionsResponse) {
                // Update collection list and refresh the collection section
                mViewModel?.collectionList = arrayListOf()
                mViewModel?.collectionList?.addAll(
                    (data.dataAny as GetCollectionsResponse).collections
                )
                // Get index of CollectionView
                index = mViewModel?.subList?.indexOfFirst { it.dataAny is CollectionViewData } ?: -1
                if (index >= 0) {
                    mViewModel?.subList?.removeIf { it.dataAny is CollectionViewData }
                    mViewModel?.subList?.add(
                        index, MultiViewLayoutModel().apply {
                            dataAny = CollectionViewData().apply {
                                collectionList = mViewModel?.collectionList ?: arrayListOf()
                            }
                        })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                }
            }
        } else if (data is PrepaidInfoResponse) {
            val prepaidInfoResponse = data
            val prepaidViewData =
                mViewModel?.subList?.firstOrNull { it.dataAny is PrepaidViewData }?.dataAny as PrepaidViewData
            prepaidViewData.prepaidData = prepaidInfoResponse
            mAdapter.refreshData(mViewModel?.subList)
        }
    }

}
