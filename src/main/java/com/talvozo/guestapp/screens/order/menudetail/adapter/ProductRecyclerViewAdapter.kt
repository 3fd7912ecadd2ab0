/*
 * Feeds a RecyclerView with one mixed list of category headers, products, flash-sale and
 * collection blocks, horizontal product rows and an empty-menu placeholder, choosing each row's
 * holder from the runtime class of its item. Row clicks, favourite toggles, reloads and horizontal
 * dragging are passed out through the constructor lambdas and onHorizontalDragging, while product
 * rows get a swipe-to-favourite action with at most one row open at a time. A scroll listener,
 * registered on attach and removed on detach, watches the first fully visible row and reports the
 * category it belongs to through onChangeCategoryHeader. The adapter also keeps the chosen
 * shipping method and the delivery, pickup, at-store and table details, rebinding every row when
 * the method changes.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.CollectionViewholderLayoutBinding
import com.talvozo.guestapp.databinding.FlashsaleViewholderLayoutBinding
import com.talvozo.guestapp.databinding.GroupCategoryViewholderLayoutBinding
import com.talvozo.guestapp.databinding.OrderMenuDummyLayoutBinding
import com.talvozo.guestapp.databinding.RecommendProductsViewholderLayoutBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.flashsale.GroupCollections
import com.talvozo.guestapp.services.api.model.orders.GroupCategory
import com.talvozo.guestapp.services.api.model.orders.HeaderCategory
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginEnd
import com.talvozo.guestapp.views.marginStart
import com.talvozo.guestapp.views.setDrawable
import com.talvozo.guestapp.views.setTint
import com.talvozo.guestapp.views.components.CategoryViewData
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.CollectionViewHolder
import com.talvozo.guestapp.views.components.FlashsaleViewData
import com.talvozo.guestapp.views.components.FlashsaleViewHolder
import com.talvozo.guestapp.views.components.GroupCategoryViewHolderV1
import com.talvozo.guestapp.views.components.HorizontalProductsViewData
import com.talvozo.guestapp.views.components.HorizontalProductsViewHolder
import com.talvozo.guestapp.views.components.OrderDummyViewData
import com.talvozo.guestapp.views.components.OrderMenuDummyViewHolder

/**
 * The caller owns items and may mutate it, but must call refreshData or another notify method
 * afterwards, because the adapter reads the list directly on every bind and scroll.
 * onImgPlusClickListener may be null, so its calls are null-safe or forwarded as a nullable value.
 */
class ProductRecyclerViewAdapter(
    var items: ArrayList<Any>,
    private val onItemClickListener: (Any) -> Unit,
    private val onClickFavouriteListener: (Product) -> Unit,
    private val onChangeCategoryHeader: (HeaderCategory) -> Unit,
    private var onReloadListener: () -> Unit,
    val onImgPlusClickListener: ((Any) -> Unit)? = null
) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type constants are only keys shared by getItemViewType and onCreateViewHolder; they
     * must stay distinct, and anything unmatched falls back to PRODUCT_TYPE.
     */
    private val HEADER_TYPE = 2
    private val PRODUCT_TYPE = 3
    private val HORIZONTAL_PRODUCT_RECYCLEVIEW_TYPE = 4
    private val HORIZONTAL_COLLECTION_RECYCLEVIEW_TYPE = 5
    private val FLASHSALE_HEADER_TYPE = 6
    private val GROUP_CATEGORY_TYPE = 7
    private val COMPONENT_FLASHSALE_VIEW = 8
    private val COMPONENT_COLLECTION_VIEW = 9
    private val COMPONENT_HORIZONTAL_PRODUCTS = 10
    private val COMPONENT_ORDER_MENU_DUMMY_VIEW = 11
    /**
     * A header whose id equals this value is recorded at bind time so the idle-scroll check can
     * find the row that follows it.
     */
    private val RECENTLY_ORDER_ID_CATEGORY = 71

    /**
     * Stays -1 until a matching header is bound; it then keeps the last adapter position seen for
     * that header, even after the list changes.
     */
    private var recentlyOrderedHeaderViewPosition = -1

    /**
     * Set to true by a header row or by a forced update; the next product or collection row then
     * reports its category once and clears the flag, so a header change is reported once per
     * section instead of on every scroll frame.
     */
    private var allowCategoryListener: Boolean = false
    /**
     * The shipping fields can change only through the setters and clearShippingInfo below.
     */
    var currentDeliveryInfo: AddressSuggestion? = null
        private set
    var currentPickupInfo: Store? = null
        private set
    var currentUseAtStoreInfo: Store? = null
        private set
    var currentAtTableInfo: TableInfo? = null
        private set
    /**
     * Starts as delivery and changes only through setSelectedShippingMethod, which the info
     * setters call when updateView is true.
     */
    var selectedMethod = ShippingType.DELI
        private set
    /**
     * Handed to each horizontal row on bind, so assign it before the rows are bound.
     */
    var onHorizontalDragging: ((Boolean) -> Unit)? = null

    init {
        // Single mode makes the swipe manager allow at most one open swipe layout across all rows.
        mItemManger.mode = Attributes.Mode.Single
    }

    /**
     * Read only when a product row is bound, so a change takes effect on the next rebind, not at
     * once.
     */
    private var enableSwipe = true

    /**
     * enableSwipe: true will be allow RecycleView can swipe.
     * enableSwipe: false will be prevent RecycleView can swipe.
     */
    fun enableSwipe(enable: Boolean) {
        // No notify is sent here; call refreshData or notifyDataSetChanged when rows already on
        // screen must reflect the new value.
        this.enableSwipe = enable
    }

    /**
     * Checks run in order on the item's runtime class; anything not listed, Product included, maps
     * to PRODUCT_TYPE, and onCreateViewHolder's final else builds a ProductViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderCategory -> HEADER_TYPE
            is CategoryViewData -> GROUP_CATEGORY_TYPE
            is Menu -> HORIZONTAL_PRODUCT_RECYCLEVIEW_TYPE
            is GroupCollections -> HORIZONTAL_COLLECTION_RECYCLEVIEW_TYPE
            is CollectionDetails -> FLASHSALE_HEADER_TYPE
            is FlashsaleViewData -> COMPONENT_FLASHSALE_VIEW
            is CollectionViewData -> COMPONENT_COLLECTION_VIEW
            is HorizontalProductsViewData -> COMPONENT_HORIZONTAL_PRODUCTS
            is OrderDummyViewData -> COMPONENT_ORDER_MENU_DUMMY_VIEW
            else -> PRODUCT_TYPE
        }
    }

    /**
     * Keeps at most one placeholder, always at index 0, and only while there is no usable category
     * menu.
     */
    fun refreshData() {
        try {
            // Removing old placeholders first means repeated calls never stack more than one.
            items.removeIf { it is OrderDummyViewData }
            // Only the first CategoryViewData in the list decides whether the placeholder is
            // needed.
            val viewCategory = items.find { it is CategoryViewData }
            if (viewCategory == null) {
                // For example, [CategoryViewData with an empty menuList, header, product] becomes
                // [placeholder, CategoryViewData, header, product], while a non-empty menuList
                // adds nothing.
                items.add(0, OrderDummyViewData())
            } else {
                when ((viewCategory as CategoryViewData).menuList) {
                    null -> {
                        items.add(0, OrderDummyViewData())
                    }
                    else -> {
                        if (viewCategory.menuList?.isEmpty() == true) {
                            items.add(0, OrderDummyViewData())
                        }
                    }
                }
            }
            // A full rebind is used because the insertion position and count are not tracked.
            notifyDataSetChanged()
        } catch (exception: Exception) {
            // Any exception, such as a concurrent list change, is only printed, which can leave
            // the list changed but the view not notified.
            exception.printStackTrace()
        }
    }

    /**
     * With updateView true the method switches to delivery and every row is rebound, but the
     * floating cart header is not refreshed, since updateView stays false in the inner call.
     */
    fun setDeliveryInfo(deliveryInfo: AddressSuggestion?, updateView: Boolean = true) {
        currentDeliveryInfo = deliveryInfo
        if (updateView) {
            setSelectedShippingMethod(ShippingType.DELI)
        }
    }

    /**
     * Same pattern as setDeliveryInfo: the pickup store is stored and, when updateView is true,
     * pickup becomes the selected method and all rows are rebound without touching the cart
     * header.
     */
    fun setPickUpInfo(pickUpInfo: Store?, updateView: Boolean = true) {
        currentPickupInfo = pickUpInfo
        if (updateView) {
            setSelectedShippingMethod(ShippingType.PICKUP)
        }
    }

    /**
     * Of the info setters, only this one passes true onward, so only a table change also refreshes
     * the floating cart header.
     */
    fun setTableInfo(storeAtTable: TableInfo?, updateView: Boolean = true) {
        this.currentAtTableInfo = storeAtTable
        if (updateView) {
            // The cart's header names the table and its store.
            setSelectedShippingMethod(ShippingType.TABLE, true)
        }
    }

    /**
     * Stores the at-store details and, when updateView is true, selects that method and rebinds
     * all rows without a cart-header update.
     */
    fun setUseAtStoreInfo(useAtStoreInfo: Store?, updateView: Boolean = true) {
        this.currentUseAtStoreInfo = useAtStoreInfo
        if (updateView) {
            setSelectedShippingMethod(ShippingType.USEATSTORE)
        }
    }

    /**
     * Each known shipping type found in the list, compared without case, clears its stored details
     * with updateView false, so selectedMethod is kept and no rebind happens. An empty list or one
     * with unknown names does nothing.
     */
    fun clearShippingInfo(shippingListType: ArrayList<String>) {
        if (shippingListType.any { it.equals(ShippingType.DELI, ignoreCase = true) }) {
            setDeliveryInfo(null, updateView = false)
        }
        if (shippingListType.any { it.equals(ShippingType.PICKUP, ignoreCase = true) }) {
            setPickUpInfo(null, updateView = false)
        }
        if (shippingListType.any { it.equals(ShippingType.TABLE, ignoreCase = true) }) {
            setTableInfo(null, updateView = false)
        }
        if (shippingListType.any { it.equals(ShippingType.USEATSTORE, ignoreCase = true) }) {
            setUseAtStoreInfo(null, updateView = false)
        }
    }

    /**
     * The cart header is refreshed only when updateView is true and the current activity is
     * MainActivity; it gets all four stored details, not just the ones for the chosen method.
     */
    fun setSelectedShippingMethod(shippingMethod: String, updateView: Boolean = false) {
        if (updateView) {
            if (AppManager.tchApplication?.currentActivity is MainActivity) {
                ((AppManager.tchApplication?.currentActivity) as MainActivity).interactionFloatingCart.updateHeaderOrderByShippingMethod(
                    shippingMethod,
                    currentDeliveryInfo,
                    currentPickupInfo,
                    currentUseAtStoreInfo,
                    currentAtTableInfo
                )
            }
        }
        // The method is stored even when the header update is skipped, and before the rebind so
        // bound rows can read the new value.
        this.selectedMethod = shippingMethod
        try {
            // Notify errors, such as a call made while the RecyclerView is computing its layout,
            // are swallowed without logging, and the method stays changed.
            notifyDataSetChanged()
        } catch (exception: Exception) {
        }
    }

    /**
     * The holder is picked from the view type; the placeholder binding is inflated without a
     * parent, which is why onBindViewHolder gives its root MATCH_PARENT layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == COMPONENT_ORDER_MENU_DUMMY_VIEW) {
            val itemViewBinding = OrderMenuDummyLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
            OrderMenuDummyViewHolder(itemViewBinding)
        } else if (viewType == GROUP_CATEGORY_TYPE) {
            val itemViewBinding = DataBindingUtil.inflate<GroupCategoryViewholderLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.group_category_viewholder_layout,
                parent,
                false
            )
            GroupCategoryViewHolderV1(itemViewBinding)
        } else if (viewType == HEADER_TYPE) {
            HeaderViewHolder.from(parent)
        } else if (viewType == HORIZONTAL_PRODUCT_RECYCLEVIEW_TYPE) {
            HorizontalProductRecycleViewHolder.from(parent)
        } else if (viewType == HORIZONTAL_COLLECTION_RECYCLEVIEW_TYPE) {
            HorizontalCollectionRecycleViewHolder.from(parent)
        } else if (viewType == FLASHSALE_HEADER_TYPE) {
            FlashSaleHeaderViewHolder.from(parent)
        } else if (viewType == COMPONENT_FLASHSALE_VIEW) {
            val itemViewBinding = DataBindingUtil.inflate<FlashsaleViewholderLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.flashsale_viewholder_layout,
                parent,
                false
            )
            FlashsaleViewHolder(itemViewBinding)
        } else if (viewType == COMPONENT_COLLECTION_VIEW) {
            val itemViewBinding = DataBindingUtil.inflate<CollectionViewholderLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.collection_viewholder_layout,
                parent,
                false
            )
            CollectionViewHolder(itemViewBinding)
        } else if (viewType == COMPONENT_HORIZONTAL_PRODUCTS) {
            val itemViewBinding =
                DataBindingUtil.inflate<RecommendProductsViewholderLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recommend_products_viewholder_layout,
                    parent,
                    false
                )
            HorizontalProductsViewHolder(itemViewBinding)
        } else {
            ProductViewHolder.from(parent)
        }
    }

    /**
     * Reads the live list size, so changes to items made outside the adapter without a notify can
     * mismatch what the RecyclerView expects.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Dispatches on the holder's class, not on the view type, and most branches re-check the item
     * class so a list changed since creation binds nothing instead of throwing a cast error.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is OrderMenuDummyViewHolder -> {
                // Without these params the parent-less placeholder would wrap its content instead
                // of filling the list.
                viewHolder.itemView.layoutParams = ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                )
                viewHolder.onBind()
            }
            is GroupCategoryViewHolderV1 -> {
                if (items[position] is CategoryViewData) {
                    viewHolder.onBind(
                        itemData = items[position] as CategoryViewData,
                        onItemClickListener = { onItemClickListener.invoke(it) },
                        onSeeMoreButtonClickListener = { onItemClickListener.invoke(it) },
                        onDragging = onHorizontalDragging
                    )
                    // An 8 dp side margin is set on every bind, so a recycled holder keeps the
                    // same spacing.
                    with(viewHolder.binding.lltViewBackground) {
                        marginStart(DPtoPX(8f))
                        marginEnd(DPtoPX(8f))
                    }
                }
            }
            is GroupCategoryViewHolder -> {
                // This branch casts with no type check, so it throws if the item at that position
                // is not a GroupCategory.
                viewHolder.bind(items[position] as GroupCategory) {
                    onItemClickListener.invoke(it)
                }
            }
            is HeaderViewHolder -> {
                // The unchecked cast holds because HEADER_TYPE is given only to HeaderCategory
                // items.
                val category = items[position] as HeaderCategory
                if (category.id == RECENTLY_ORDER_ID_CATEGORY) {
                    // Uses the holder's adapter position, which the idle-scroll listener later
                    // compares with the visible range.
                    recentlyOrderedHeaderViewPosition = viewHolder.adapterPosition
                }
                viewHolder.bind(category)
            }
            is FlashSaleHeaderViewHolder -> {
                // The reload callback is handed to the header; its countdown is cancelled in
                // onViewRecycled.
                viewHolder.bind(items[position] as CollectionDetails, onReloadListener)
            }
            is FlashsaleViewHolder -> {
                if (items[position] is FlashsaleViewData) {
                    viewHolder.onBind(
                        itemData = items[position] as FlashsaleViewData,
                        onItemClickListener = onItemClickListener,
                        onItemButtonSelectClickListener = onImgPlusClickListener,
                        onCountDownFinish = onReloadListener,
                        onDragging = onHorizontalDragging,
                        screenTag = "OrderScreen"
                    )
                }
            }
            is CollectionViewHolder -> {
                if (items[position] is CollectionViewData) {
                    viewHolder.onBind(
                        itemData = items[position] as CollectionViewData,
                        onItemClickListener = { _, itemDetail ->
                            onItemClickListener.invoke(itemDetail)
                        },
                        onCountDownFinish = onReloadListener,
                        onDragging = onHorizontalDragging
                    )
                }
            }
            is HorizontalProductsViewHolder -> {
                if (items[position] is HorizontalProductsViewData) {
                    viewHolder.onBind(
                        itemData = items[position] as HorizontalProductsViewData,
                        onItemClickListener = onItemClickListener,
                        onItemButtonSelectClickListener = onImgPlusClickListener
                    )
                }
            }
            is HorizontalProductRecycleViewHolder -> {
                if (items[position] is Menu) {
                    viewHolder.bind(
                        items[position] as Menu,
                        { onItemClickListener.invoke(it) },
                        onReloadListener,
                        { onImgPlusClickListener?.invoke(it) },
                        onHorizontalDragging
                    )
                }
            }
            is HorizontalCollectionRecycleViewHolder -> {
                if (items[position] is GroupCollections) {
                    viewHolder.bind(
                        items[position] as GroupCollections,
                        { onItemClickListener.invoke(it) },
                        onReloadListener
                    )
                }
            }
            else -> {
                // Holders that fall through to here are ProductViewHolder, but a non-Product item
                // at the position leaves the row unbound.
                if (items[position] is Product) {
                    val product = items[position] as Product
                    (viewHolder as ProductViewHolder).bind(
                        enableSwipe,
                        product,
                        onItemClickListener,
                        onImgPlusClickListener
                    )
                    // Registers this row's swipe layout with the manager under its position, which
                    // Single mode and closeAllItems depend on.
                    mItemManger.bindView(viewHolder.itemView, position)
                    // The listener fades the favourite button in when the row opens and out when
                    // it closes.
                    viewHolder.itemViewBinding.swipe.addSwipeListener(object :
                        SwipeLayout.SwipeListener {
                        override fun onClose(layout: SwipeLayout) {
                            viewHolder.itemViewBinding.lltAction.btnFavourite.lltMainView
                                .animate()
                                .alpha(0.0f)
                        }

                        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                        }

                        override fun onStartOpen(layout: SwipeLayout) {
                            // Closing the other rows as soon as this one starts to open keeps at
                            // most one row open.
                            mItemManger.closeAllExcept(layout)
                        }

                        override fun onOpen(layout: SwipeLayout) {
                            viewHolder.itemViewBinding.lltAction.btnFavourite.lltMainView.animate()
                                .alpha(1.0f)
                        }

                        override fun onStartClose(layout: SwipeLayout) {
                        }

                        override fun onHandRelease(
                            layout: SwipeLayout,
                            xvel: Float,
                            yvel: Float
                        ) {
                        }
                    })

                    // handling for Swipe Action
                    viewHolder.itemViewBinding.lltAction.btnFavourite.lltMainView.setOnSafeClickListener {
                        // Open rows are closed before the callback runs, so the list settles while
                        // the caller updates the favourite state.
                        mItemManger.closeAllItems()
                        onClickFavouriteListener.invoke(product)
                    }
                    // Only the icon changes with the favourite state; both icons get the same
                    // white tint.
                    if (product.isFavourite) {
                        viewHolder.itemViewBinding.lltAction.btnFavourite.imgIconAction.setDrawable(
                            R.drawable.ic_favourite_enable
                        )
                        viewHolder.itemViewBinding.lltAction.btnFavourite.imgIconAction.setTint(R.color.colorWhite)
                    } else {
                        viewHolder.itemViewBinding.lltAction.btnFavourite.imgIconAction.setDrawable(
                            R.drawable.ic_favourite_product
                        )
                        viewHolder.itemViewBinding.lltAction.btnFavourite.imgIconAction.setTint(R.color.colorWhite)
                    }
                }
            }
        }
    }
    /**
     * Handling for Scroll behavior with category List.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // At rest, the header is always re-synced, and a recommendation view may be tracked once
        // the recently-ordered header is on screen.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setCategoryByProduct(recyclerView, true)
                // Track the first recommended item when the recently ordered header is visible
                with(recyclerView.layoutManager as LinearLayoutManager) {
                    // Visible positions are clamped to the last list index, because the layout
                    // manager can report positions past the end while the list shrinks.
                    var firstVisibleItemRow = findFirstVisibleItemPosition()
                    firstVisibleItemRow = if (firstVisibleItemRow > items.lastIndex) items.lastIndex else firstVisibleItemRow
                    var lastVisibleItemRow = findLastVisibleItemPosition()
                    lastVisibleItemRow = if (lastVisibleItemRow > items.lastIndex) items.lastIndex else lastVisibleItemRow
                    // For example, with the header at 4, rows 2 to 9 visible and lastIndex 20, the
                    // holder at position 5 is checked; if 5 were not below lastIndex, the header's
                    // own position would be used.
                    if (recentlyOrderedHeaderViewPosition in firstVisibleItemRow..lastVisibleItemRow) {
                        val viewHolder =
                            recyclerView.findViewHolderForAdapterPosition(
                                if (recentlyOrderedHeaderViewPosition + 1 < items.lastIndex) recentlyOrderedHeaderViewPosition + 1
                                else recentlyOrderedHeaderViewPosition
                            )
                        // Only a horizontal product row is tracked, and only its first product; a
                        // missing menu or an empty product list tracks nothing.
                        if (viewHolder is HorizontalProductRecycleViewHolder) {
                            viewHolder.menu?.products?.firstOrNull()?.let {
                                KTrackingService.trackViewARecomItemInHomeScreen(it)
                            }
                        }
                    }
                }
            }
        }

        // Positive dy forces a header update, negative dy updates only if allowCategoryListener is
        // already set, and zero dy runs again as dy 1, so it acts like a positive scroll.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isScrollingUp(dy)) setCategoryByProduct(recyclerView, true)
            else if (isScrollingDown(dy)) setCategoryByProduct(recyclerView)
            else if (dy == 0) this.onScrolled(recyclerView, dx, 1)
        }

        // Reads the first fully visible row: a header arms the flag and is reported, and the next
        // product or collection row reports its own category once.
        private fun setCategoryByProduct(
            recyclerView: RecyclerView,
            forceUpdateHeader: Boolean = false
        ) {
            // Forcing only arms the flag; the row type below still decides what, if anything, is
            // reported.
            if (forceUpdateHeader) allowCategoryListener = true
            with(recyclerView.layoutManager as LinearLayoutManager) {
                var firstVisible = findFirstCompletelyVisibleItemPosition()
                // Keep the index within the item list
                firstVisible = if (firstVisible > items.lastIndex) items.lastIndex else firstVisible
                // No completely visible item
                if (firstVisible == RecyclerView.NO_POSITION) return

                // The holder can be null for a position not yet laid out, and then nothing is
                // reported and the flag stays as it was.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisible)
                if (viewHolder != null) {
                    when (viewHolder) {
                        is ProductViewHolder -> {
                            if (allowCategoryListener) {
                                allowCategoryListener = false
                                val category = items[firstVisible]
                                val product = category as? Product
                                // A non-Product item gives id -1, and null icon or name values
                                // pass through toString as the text "null".
                                onChangeCategoryHeader.invoke(
                                    HeaderCategory(
                                        product?.categoryId ?: -1,
                                        product?.categoryIcon.toString(),
                                        product?.categoryName.toString()
                                    )
                                )
                            }
                        }
                        is HeaderViewHolder -> {
                            // Every pass that lands on a header reports it again and re-arms the
                            // flag, so the first product below it reports its category as well.
                            allowCategoryListener = true
                            (items[firstVisible] as? HeaderCategory)?.let {
                                onChangeCategoryHeader.invoke(it)
                            }
                            return
                        }
                        else -> {
                            // A collection header gives id -1, with its image as the icon and its
                            // title as the name.
                            if (items[firstVisible] is CollectionDetails && allowCategoryListener) {
                                allowCategoryListener = false
                                val collection = (items[firstVisible] as? CollectionDetails)
                                val category = HeaderCategory(
                                    -1,
                                    collection?.image.toString(),
                                    collection?.title.toString()
                                )
                                onChangeCategoryHeader.invoke(category)
                            }
                        }
                    }
                }
            }
        }

        // Direction is decided only by the sign of dy; these names are what onScrolled uses to
        // choose forced or unforced updates.
        private fun isScrollingDown(dy: Int) = dy < 0

        private fun isScrollingUp(dy: Int) = dy > 0
    }

    /**
     * One listener object is shared, so its flag and the recorded header position belong to the
     * adapter, not to each RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removing the listener before the base call stops scroll callbacks once the adapter is
        // detached.
        recyclerView.removeOnScrollListener(onScrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Cancelling the flash-sale header's countdown on recycle stops the timer so its finish
     * callback does not fire for a row that has left the screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is FlashSaleHeaderViewHolder -> {
                holder.cancelCountDown()
            }
        }
    }

    /**
     * Every row uses the same swipe layout id; the swipe manager looks up this view in each bound
     * item view.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }
}
