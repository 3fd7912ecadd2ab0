/*
 * Adapts a heterogeneous list of MultiViewLayoutModel rows into one RecyclerView, so that a single
 * list can mix login, membership card, banner, shortcut, reward, order, news, category, product,
 * collection, flash sale, prepaid and branch sections. The owner pushes rows through refreshData,
 * which strips any old bottom padding row and appends a fresh one. getItemViewType turns the
 * runtime class of each row's dataAny into a ViewComponentEnum ordinal, onCreateViewHolder
 * inflates the data-bound layout for that ordinal, and onBindViewHolder hands the data and the
 * adapter's listener properties to the holder. onBindViewHolder also sets the staggered-grid span
 * of every row, so the adapter expects a StaggeredGridLayoutManager. Category selection state is
 * kept in adapter fields so that it survives rebinding.
 */
package com.talvozo.guestapp.views

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.home.v2.MembershipCardData
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.services.api.model.orders.OrderProcessing
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.BannerViewHolder
import com.talvozo.guestapp.views.components.BottomPaddingViewData
import com.talvozo.guestapp.views.components.BottomPaddingViewHolder
import com.talvozo.guestapp.views.components.BranchSelectionViewData
import com.talvozo.guestapp.views.components.BranchSelectionViewHolder
import com.talvozo.guestapp.views.components.CardViewData
import com.talvozo.guestapp.views.components.CategoryViewData
import com.talvozo.guestapp.views.components.CategoryViewHolder
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.CollectionViewHolder
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.EventBannerViewHolder
import com.talvozo.guestapp.views.components.FlashsaleViewData
import com.talvozo.guestapp.views.components.FlashsaleViewHolder
import com.talvozo.guestapp.views.components.GroupCategoryViewHolderV1
import com.talvozo.guestapp.views.components.HeaderCategoryProductViewData
import com.talvozo.guestapp.views.components.HeaderCategoryProductViewHolder
import com.talvozo.guestapp.views.components.HeaderViewData
import com.talvozo.guestapp.views.components.HeaderViewHolder
import com.talvozo.guestapp.views.components.ItemMoreViewHolder
import com.talvozo.guestapp.views.components.LoginViewData
import com.talvozo.guestapp.views.components.LoginViewHolder
import com.talvozo.guestapp.views.components.MembershipCardViewHolder
import com.talvozo.guestapp.views.components.NewsViewHolder
import com.talvozo.guestapp.views.components.PrepaidItemViewHolder
import com.talvozo.guestapp.views.components.PrepaidViewData
import com.talvozo.guestapp.views.components.ProcessingOrderViewData
import com.talvozo.guestapp.views.components.ProcessingOrderViewHolder
import com.talvozo.guestapp.views.components.ProductItemCollapseViewHolder
import com.talvozo.guestapp.views.components.ProductListViewHolder
import com.talvozo.guestapp.views.components.ProductViewData
import com.talvozo.guestapp.views.components.RecommendProductsViewHolder
import com.talvozo.guestapp.views.components.ReorderViewData
import com.talvozo.guestapp.views.components.ReorderViewHolder
import com.talvozo.guestapp.views.components.ShortcutViewData
import com.talvozo.guestapp.views.components.ShortcutViewHolder
import com.talvozo.guestapp.views.components.SuggestRewardViewData
import com.talvozo.guestapp.views.components.SuggestRewardViewHolder
import com.talvozo.guestapp.views.components.UpdateOptionalViewData
import com.talvozo.guestapp.views.components.UpdateOptionalViewHolder

/**
 * The constructor takes no arguments; data and every callback are supplied through mutable
 * properties. Most listeners are read when a row is bound, so one assigned later reaches only rows
 * bound after that.
 */
class MultiviewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order, indexed directly by adapter position. refreshData stores the caller's
     * own list object here after editing it in place, so later edits by the caller change this
     * list too.
     */
    var dataList: ArrayList<MultiViewLayoutModel> = arrayListOf()
    /**
     * Forwarded only to the recommended products and flash sale holders.
     */
    var screenTag: String? = null
    var onLoginButtonClickListener: (() -> Unit)? = null
    var onRewardButtonClickListener: (() -> Unit)? = null
    var onExchangeBeanMembershipCardClickListener: (() -> Unit)? = null
    var onItemShortcutClickListener: ((OptionDynamicPart) -> Unit)? = null
    /**
     * Given to the membership card, login and branch selection holders; null is passed to them as
     * an empty string.
     */
    var backgroundTopColor: String? = null
    var onItemSuggestRewardClickListener: ((SuggestRewardViewData) -> Unit)? = null
    var onItemButtonRedeemSuggestRewardClickListener: ((SuggestRewardViewData) -> Unit)? = null
    var onButtonSeeMoreSuggestRewardClickListener: (() -> Unit)? = null
    /**
     * Replaced each time a branch selection row is bound, so it always targets the most recently
     * bound branch holder; before any such row is bound it keeps whatever the owner set.
     */
    var onRequireUpdateBranchData: ((BranchSelectionViewData?) -> Unit)? = null
    /**
     * Replaced each time a shortcut row is bound, pointing at that holder's updateData, so the
     * owner can push new shortcut data into the visible row without a full refresh.
     */
    var onRequireUpdateShortcutData: ((ShortcutViewData?) -> Unit)? = null
    var onItemBranchClickListener : ((OptionDynamicPart) -> Unit)? = null
    var onItemBannerClickListener : ((position : Int, bannerItem: OptionDynamicPart) -> Unit)? = null
    var onItemEventBannerClickListener : ((position : Int, bannerItem: OptionDynamicPart) -> Unit)? = null
    var onItemProcessingOrderClickListener: ((orderProcessing: OrderProcessing) -> Unit)? = null
    var onItemReorderClickListener: ((orderHistory : OrderHistory) -> Unit)? = null
    var onItemPostClickListener : ((position : Int, item: PostsItem, tracking_source: String) -> Unit)? = null
    var onButtonSeeMoreNewsClickListener: (() -> Unit)? = null
    var onFavouriteCategoryClickListener: (() -> Unit)? = null
    var onSearchCategoryClickListener : (() -> Unit)? = null
    var onItemCategoryClickListener : ((position : Int, item: Menu) -> Unit)? = null
    var onItemProductClickListener : ((item: Product) -> Unit)? = null
    var onItemProductButtonSelectClickListener : ((item: Product) -> Unit)? = null
    var onCountDownFlashsaleFinish: (() -> Unit)? = null
    var onItemCollectionClickListener : ((position : Int, item: CollectionDetails) -> Unit)? = null
    var onCountDownCollectionFinish : (() -> Unit)? = null
    var categoryViewHeight = 235
    /**
     * Passed as initialSelectPosition when the category row binds. It is written by
     * refreshCategoryViewSelected and by taps on a category item.
     */
    var selectedPositionCategory: Int = 0
    /**
     * Passed as currentSelectIndex to the category row. Only taps update it;
     * refreshCategoryViewSelected leaves it unchanged.
     */
    var currentSelectIndexCategory: Int = 0
    /**
     * Passed through unchanged as leadOffset to the category holder, including when it is null.
     */
    var leadRvwOffsetCategory: Int? = null
    /**
     * The category holder receives a wrapper lambda, so this property is read when the holder
     * calls back and not when it binds. Reassigning it therefore takes effect even for a row that
     * is already bound.
     */
    var saveCurrentStateCategory: ((selectedValue: Int) -> Unit)? = null

    /**
     * Whether a list with no rows still gets the bottom padding row (the footer) from refreshData.
     */
    private var isShowFooterEmpty = true

    /**
     * Only stores the flag and does not notify the view. It changes the outcome of the next
     * refreshData call with an empty list.
     */
    fun setShowFooterEmpty(show: Boolean) {
        isShowFooterEmpty = show
    }

    /**
     * Replaces the rows and appends exactly one footer row of the given padding size. Example:
     * [Banner, BottomPadding, Product] with the default size becomes [Banner, Product,
     * BottomPadding(150)], so getItemCount is 3. An empty list gives [BottomPadding] when the
     * footer flag is on and [] when it is off. A null list gives an empty dataList with no footer
     * row, because the add is skipped.
     */
    fun refreshData(newDataList : ArrayList<MultiViewLayoutModel>?, bottomPaddingLayoutSize : Float = 150F) {
        // Keep exactly one bottom padding item at the end of the list
        newDataList?.removeIf{ it.dataAny is BottomPaddingViewData}
        // When the flag is off, an empty list is shown as zero rows. The early return skips the
        // footer, so the RecyclerView becomes truly empty.
        if (newDataList?.isEmpty() == true && !isShowFooterEmpty) {
            this.dataList = newDataList
            notifyDataSetChanged()
            return
        }
        // A new footer model is created on every call. Combined with the removeIf above, this
        // keeps the padding row single and always last.
        val bottomPaddingAdd =MultiViewLayoutModel()
        val bottomPaddingData = BottomPaddingViewData()
        bottomPaddingData.paddingSize = bottomPaddingLayoutSize
        bottomPaddingAdd.dataAny = bottomPaddingData
        newDataList?.add(bottomPaddingAdd)
        // Null falls through the empty check above, because null == true is false. It ends here as
        // a fresh empty list.
        if(newDataList == null) {
            this.dataList = arrayListOf()
        } else {
            this.dataList = newDataList
        }

        // notifyDataSetChanged can throw if it is called while the RecyclerView cannot accept
        // change notifications. The data has already been swapped at this point, so only the
        // notification is retried.
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            // Retry after a short delay if notifying fails
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main thread 500 ms later, outside the try, so an exception from this
                // second attempt is not caught here.
                notifyDataSetChanged()
            }, 500)
        }
    }

    /**
     * Changes the highlighted category without rebuilding the list. It stores the index and
     * rebinds only the category row, which then reads selectedPositionCategory as its initial
     * selection.
     */
    fun refreshCategoryViewSelected(newSelectIndex: Int) {
        selectedPositionCategory = newSelectIndex
        // Only the first CategoryViewData row is refreshed. If there is none (-1), the index is
        // still stored and is used the next time a category row binds.
        val indexPosition = dataList.indexOfFirst { it.dataAny is CategoryViewData}
        if(indexPosition >= 0) {
            notifyItemChanged(indexPosition)
        }
    }

    /**
     * The count includes the footer row that refreshData appends, so a list of 3 content rows
     * reports 4.
     */
    override fun getItemCount(): Int {
        return this.dataList.size
    }

    /**
     * The first matching `is` branch wins, so a class that matches two branches gets the earlier
     * type. The ordinal is both produced here and matched in onCreateViewHolder, so reordering the
     * enum stays consistent within one build.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].dataAny) {
            is LoginViewData -> {
                ViewComponentEnum.COMPONENT_LOGIN_VIEW.ordinal
            }
            is MembershipCardData -> {
                ViewComponentEnum.COMPONENT_MEMBERSHIPCARD.ordinal
            }
            is BannerViewData -> {
                ViewComponentEnum.COMPONENT_BANNER.ordinal
            }
            is ShortcutViewData -> {
                ViewComponentEnum.COMPONENT_SHORTCUT.ordinal
            }
            is SuggestRewardViewData -> {
                ViewComponentEnum.COMPONENT_SUGGESTREWARD.ordinal
            }
            is BottomPaddingViewData -> {
                ViewComponentEnum.COMPONENT_BOTTOM_PADDING_VIEW.ordinal
            }
            is ProcessingOrderViewData -> {
                ViewComponentEnum.COMPONENT_PROCESSING_ORDER_VIEW.ordinal
            }
            is EventBannerViewData -> {
                ViewComponentEnum.COMPONENT_EVENT_BANNER.ordinal
            }
            is ReorderViewData -> {
                ViewComponentEnum.COMPONENT_REORDER.ordinal
            }
            is GetRecommendProductsResponse -> {
                ViewComponentEnum.COMPONENT_RECOMMEND_PRODUCTS.ordinal
            }
            is NewsAndPromotionResponse -> {
                ViewComponentEnum.COMPONENT_NEWS.ordinal
            }
            is CategoryViewData -> {
                ViewComponentEnum.COMPONENT_CATEGORY_VIEW.ordinal
            }
            is HeaderCategoryProductViewData -> {
                ViewComponentEnum.COMPONENT_HEADER_CATEGORY_TITLE.ordinal
            }
            is ProductViewData -> {
                ViewComponentEnum.COMPONENT_PRODUCT_ITEM.ordinal
            }
            is Menu -> {
                ViewComponentEnum.COMPONENT_PRODUCT_LIST.ordinal
            }
            is UpdateOptionalViewData -> {
                ViewComponentEnum.COMPONENT_UPDATE_OPTIONAL.ordinal
            }
            is CollectionViewData -> {
                ViewComponentEnum.COMPONENT_COLLECTION_VIEW.ordinal
            }
            is FlashsaleViewData -> {
                ViewComponentEnum.COMPONENT_FLASHSALE_VIEW.ordinal
            }
            is HeaderViewData -> {
                ViewComponentEnum.COMPONENT_HEADER_TEXT_VIEW.ordinal
            }
            is CardViewData -> {
                ViewComponentEnum.COMPONENT_FUNCTION_CARD_VIEW.ordinal
            }
            is PrepaidViewData -> {
                ViewComponentEnum.COMPONENT_PREPAID_VIEW.ordinal
            }
            is BranchSelectionViewData -> {
                ViewComponentEnum.COMPONENT_BRANCH_SELECTION_VIEW.ordinal
            }
            else -> {
                // Any unrecognised dataAny becomes a bottom padding row. Its holder then finds no
                // BottomPaddingViewData and skips onBind, leaving a full-span row with the
                // layout's default content.
                ViewComponentEnum.COMPONENT_BOTTOM_PADDING_VIEW.ordinal
            }
        }
    }

    /**
     * Inflates the data-binding layout for the view type with attachToRoot false, because
     * RecyclerView attaches the item view itself. Unknown ordinals fall back to the bottom padding
     * layout, as in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewComponentEnum.COMPONENT_MEMBERSHIPCARD.ordinal -> MembershipCardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.membershipcard_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_LOGIN_VIEW.ordinal -> LoginViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.login_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_BANNER.ordinal -> BannerViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.banner_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_SHORTCUT.ordinal -> ShortcutViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.shortcut_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_SUGGESTREWARD.ordinal -> SuggestRewardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.suggest_reward_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_BOTTOM_PADDING_VIEW.ordinal -> BottomPaddingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.bottom_padding_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_PROCESSING_ORDER_VIEW.ordinal -> ProcessingOrderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.processing_order_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_EVENT_BANNER.ordinal -> EventBannerViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.event_banner_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_REORDER.ordinal -> ReorderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.reorder_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_RECOMMEND_PRODUCTS.ordinal -> RecommendProductsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recommend_products_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_FLASHSALE_VIEW.ordinal -> FlashsaleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.flashsale_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_NEWS.ordinal -> NewsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.news_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_CATEGORY_VIEW.ordinal -> CategoryViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.category_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_GROUP_CATEGORY.ordinal -> GroupCategoryViewHolderV1(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.group_category_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_HEADER_CATEGORY_TITLE.ordinal -> HeaderCategoryProductViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.header_category_product_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_PRODUCT_ITEM.ordinal -> ProductItemCollapseViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.product_item_collapse_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_PRODUCT_LIST.ordinal -> ProductListViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.product_list_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_UPDATE_OPTIONAL.ordinal -> UpdateOptionalViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.update_optional_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_COLLECTION_VIEW.ordinal -> CollectionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.collection_viewholder_layout, parent, false)
            )
            // Inflates the same layout file as HeaderCategoryProductViewHolder, so edits to that
            // layout affect both row types.
            ViewComponentEnum.COMPONENT_HEADER_TEXT_VIEW.ordinal -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.header_category_product_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_FUNCTION_CARD_VIEW.ordinal -> ItemMoreViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_more_viewholder_layout, parent, false)
            )
            ViewComponentEnum.COMPONENT_PREPAID_VIEW.ordinal -> PrepaidItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.prepaid_item_viewholder, parent, false)
            )
            ViewComponentEnum.COMPONENT_BRANCH_SELECTION_VIEW.ordinal -> BranchSelectionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.branch_selection_viewholder_layout, parent, false)
            )
            else -> BottomPaddingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.bottom_padding_viewholder_layout, parent, false)
            )
        }
    }

    /**
     * Dispatches on the holder class, not on the view type. Each branch binds only when dataAny
     * has the class that holder expects, and otherwise leaves the holder unbound. The span flag is
     * set either way, except in the ItemMoreViewHolder branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An unchecked cast: the item views must be laid out by a StaggeredGridLayoutManager, or
        // this line throws ClassCastException before any branch runs.
        val layoutParams : StaggeredGridLayoutManager.LayoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // An if/else chain is used, so the first holder class that matches decides which branch
        // runs.
        if (holder is UpdateOptionalViewHolder) {
            val item = dataList[position]
            if (item.dataAny is UpdateOptionalViewData) {
                val data = item.dataAny as UpdateOptionalViewData
                holder.onBind(data)
            }
            // Full span makes the row cover every column of the staggered grid; nearly all section
            // rows do this.
            layoutParams.isFullSpan = true
        } else if (holder is MembershipCardViewHolder) {
            if (dataList[position].dataAny is MembershipCardData) {
                val data = dataList[position].dataAny as MembershipCardData
                // The listener is the adapter property as it is at bind time, and a null top
                // colour becomes an empty string.
                holder.onBind(data, onExchangeBeanClickListener = onExchangeBeanMembershipCardClickListener, backgroundTopColor = backgroundTopColor?: "")
            }
            layoutParams.isFullSpan = true
        } else if (holder is BannerViewHolder) {
            if (dataList[position].dataAny is BannerViewData) {
                val data = dataList[position].dataAny as BannerViewData
                holder.onBind(data, onItemClickListener = onItemBannerClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is LoginViewHolder) {
            if (dataList[position].dataAny is LoginViewData) {
                val data = dataList[position].dataAny as LoginViewData
                holder.onBind(data, onLoginButtonClickListener = onLoginButtonClickListener, onRewardButtonClickListener = onRewardButtonClickListener, backgroundTopColor = backgroundTopColor?: "")
            }
            layoutParams.isFullSpan = true
        } else if (holder is ShortcutViewHolder) {
            if (dataList[position].dataAny is ShortcutViewData) {
                val data = dataList[position].dataAny as ShortcutViewData
                holder.onBind(data, onItemClickListener = onItemShortcutClickListener)
                // This rebinds the shared property to this holder, so a call made after the row is
                // recycled still reaches this holder object.
                onRequireUpdateShortcutData = { d -> holder.updateData(d)}
            }
            layoutParams.isFullSpan = true
        } else if (holder is SuggestRewardViewHolder) {
            if (dataList[position].dataAny is SuggestRewardViewData) {
                val data = dataList[position].dataAny as SuggestRewardViewData
                holder.onBind(data, onButtonSeeMoreClickListener = onButtonSeeMoreSuggestRewardClickListener,
                    onItemClickListener = onItemSuggestRewardClickListener, onItemButtonRedeemClickListener = onItemButtonRedeemSuggestRewardClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is BottomPaddingViewHolder) {
            if (dataList[position].dataAny is BottomPaddingViewData) {
                val data = dataList[position].dataAny as BottomPaddingViewData
                holder.onBind(data)
            }
            layoutParams.isFullSpan = true
        } else if (holder is ProcessingOrderViewHolder) {
            if (dataList[position].dataAny is ProcessingOrderViewData) {
                val data = dataList[position].dataAny as ProcessingOrderViewData
                holder.onBind(data, onItemClickListener = onItemProcessingOrderClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is EventBannerViewHolder) {
            if (dataList[position].dataAny is EventBannerViewData) {
                val data = dataList[position].dataAny as EventBannerViewData
                holder.onBind(data, onItemClickListener = onItemEventBannerClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is ReorderViewHolder) {
            if (dataList[position].dataAny is ReorderViewData) {
                val data = dataList[position].dataAny as ReorderViewData
                holder.onBind(data, onItemClickListener = onItemReorderClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is RecommendProductsViewHolder) {
            if (dataList[position].dataAny is GetRecommendProductsResponse) {
                val data = dataList[position].dataAny as GetRecommendProductsResponse
                // Recommended products, flash sale items, single product items and product lists
                // all share the two product listeners, so one handler pair serves every product
                // tap on the screen.
                holder.onBind(data, onItemClickListener = onItemProductClickListener, onItemButtonSelectClickListener = onItemProductButtonSelectClickListener, screenTag = screenTag)
            }
            layoutParams.isFullSpan = true
        } else if (holder is FlashsaleViewHolder) {
            if (dataList[position].dataAny is FlashsaleViewData) {
                val data = dataList[position].dataAny as FlashsaleViewData
                holder.onBind(data, onItemClickListener = onItemProductClickListener, onItemButtonSelectClickListener = onItemProductButtonSelectClickListener,
                    onCountDownFinish = onCountDownFlashsaleFinish,
                    screenTag = screenTag)
            }
            layoutParams.isFullSpan = true
        } else if (holder is NewsViewHolder) {
            if (dataList[position].dataAny is NewsAndPromotionResponse) {
                val data = dataList[position].dataAny as NewsAndPromotionResponse
                holder.onBind(data, onItemPostClickListener = onItemPostClickListener, onButtonSeeMoreClickListener = onButtonSeeMoreNewsClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is CategoryViewHolder) {
            if (dataList[position].dataAny is CategoryViewData) {
                val data = dataList[position].dataAny as CategoryViewData
                // The item-click wrapper records the tapped index in both category fields before
                // forwarding, so a later rebind restores the tap instead of the stale selection.
                // The forward uses ?.invoke, so a null listener is skipped, and it reads the
                // property at tap time.
                holder.onBind(data,
                    initialSelectPosition = selectedPositionCategory,
                    onItemClickListener = { index, item ->
                        selectedPositionCategory = index
                        currentSelectIndexCategory = index
                        onItemCategoryClickListener?.invoke(index, item)
                    },
                    onSearchClickListener = onSearchCategoryClickListener,
                    onFavouriteClickListener = onFavouriteCategoryClickListener,
                    currentSelectIndex = currentSelectIndexCategory,
                    saveCurrentState = { selectedValue ->
                        saveCurrentStateCategory?.invoke(selectedValue)
                    },
                    leadOffset = leadRvwOffsetCategory)
            }
            // Set after binding, as in most branches; the order has no effect on the bind call
            // itself.
            layoutParams.isFullSpan = true
        } else if (holder is GroupCategoryViewHolderV1) {
            if (dataList[position].dataAny is CategoryViewData) {
                val data = dataList[position].dataAny as CategoryViewData
                // Binds the group category layout with two empty lambdas, so its callbacks do
                // nothing.
                holder.onBind(data, {}, {})
            }
            layoutParams.isFullSpan = true
        } else if (holder is CollectionViewHolder) {
            if (dataList[position].dataAny is CollectionViewData) {
                val data = dataList[position].dataAny as CollectionViewData
                holder.onBind(data,
                    onItemClickListener = onItemCollectionClickListener,
                    onCountDownFinish = onCountDownCollectionFinish)
            }
            layoutParams.isFullSpan = true
        } else if (holder is HeaderCategoryProductViewHolder) {
            if (dataList[position].dataAny is HeaderCategoryProductViewData) {
                val data = dataList[position].dataAny as HeaderCategoryProductViewData
                holder.onBind(data)
            }
            layoutParams.isFullSpan = true
        } else if (holder is ProductItemCollapseViewHolder) {
            // The only row type that is never full span: product items share a line with
            // neighbours across the grid's spans. The flag is set before the data check, so it
            // applies even when the bind is skipped.
            layoutParams.isFullSpan = false
            if (dataList[position].dataAny is ProductViewData) {
                val data = dataList[position].dataAny as ProductViewData
                holder.onBind(data, onItemClickListener = onItemProductClickListener, onItemButtonSelectClickListener = onItemProductButtonSelectClickListener)
            }
        } else if (holder is ProductListViewHolder) {
            if (dataList[position].dataAny is Menu) {
                val data = dataList[position].dataAny as Menu
                holder.onBind(data, onItemClickListener = onItemProductClickListener, onItemButtonSelectClickListener = onItemProductButtonSelectClickListener)
            }
            layoutParams.isFullSpan = true
        } else if (holder is PrepaidItemViewHolder) {
            if (dataList[position].dataAny is PrepaidViewData) {
                val data = dataList[position].dataAny as PrepaidViewData
                holder.onBind(data)
            }
            layoutParams.isFullSpan = true
        } else if (holder is BranchSelectionViewHolder) {
            if (dataList[position].dataAny is BranchSelectionViewData) {
                val data = dataList[position].dataAny as BranchSelectionViewData
                holder.onBind(data, onItemClickListener = onItemBranchClickListener, backgroundTopColor = backgroundTopColor?:"")
                // Same pattern as the shortcut hook: the last bound branch holder receives later
                // updateData calls.
                onRequireUpdateBranchData = {d -> holder.updateData(d)}
            }
            layoutParams.isFullSpan = true
        } else if (holder is HeaderViewHolder) {
            if (dataList[position].dataAny is HeaderViewData) {
                val data = dataList[position].dataAny as HeaderViewData
                holder.onBind(data)
            }
            layoutParams.isFullSpan = true
        } else if (holder is ItemMoreViewHolder) {
            if (dataList[position].dataAny is CardViewData) {
                val data = dataList[position].dataAny as CardViewData
                holder.onBind(data)
                // Card rows take their span from the data rather than a fixed rule. When dataAny
                // is not CardViewData the flag is not written, and the holder keeps the span from
                // its previous binding.
                layoutParams.isFullSpan = data.isFullSpan
            }
        }
    }
}
