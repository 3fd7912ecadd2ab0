/*
 * Shows a flash-sale collection in a bottom sheet: title, a collapsible description, a background
 * image, a countdown to the discount end, a product list grouped under menu headers, and a
 * floating cart. newInstance stores the collection, the shipping method and the destination for
 * each method in fields. initViews() rebuilds every view from those fields and runs both from the
 * base view setup and from updateData. While resumed, a local broadcast receiver takes
 * shipping-method changes and refreshes the floating cart header; onPause unregisters it. Callers
 * push cart changes through updateCart, and the end of the countdown hands this fragment to the
 * listener given at creation.
 */
package com.talvozo.guestapp.screens.order.flashsale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutCollectionDetailBinding
import com.talvozo.guestapp.databinding.LayoutFloatingCartBinding
import com.talvozo.guestapp.screens.order.cart.FloatingCartInteraction
import com.talvozo.guestapp.screens.order.menudetail.adapter.ProductRecyclerViewAdapter
import com.talvozo.guestapp.screens.order.menudetail.views.ProductLayoutManager
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.HeaderCategory
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.setTextMultipleFonts
import com.talvozo.guestapp.views.base.TextViewAttribute

class CollectionDetailDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Values go straight into private fields, not into the arguments bundle. A null finish
         * listener becomes a no-op, so the countdown can invoke it without a null check.
         */
        fun newInstance(
            collectionDetails: CollectionDetails?,
            selectedMethod: String,
            currentDeliveryInfo: AddressSuggestion?,
            currentPickupInfo: Store?,
            currentAtTableInfo: TableInfo?,
            onFinishedTimeListener: ((CollectionDetailDialogFragment) -> Unit)?,
        ) =
            CollectionDetailDialogFragment().apply {
                currentMethod = selectedMethod
                this.currentDeliveryInfo = currentDeliveryInfo
                this.currentPickUpInfo = currentPickupInfo
                this.currentAtTableInfo = currentAtTableInfo
                this.collectionDetails = collectionDetails
                this.onFinishedTimeListener = onFinishedTimeListener ?: { }
            }
    }

    /**
     * Stays null until initViews(view, …) binds the layout. Every use goes through binding?.apply,
     * so calling updateData before the view exists only stores the data.
     */
    private var binding: LayoutCollectionDetailBinding? = null

    private var collectionDetails: CollectionDetails? = null
    private var currentMethod: String? = null
    private var currentDeliveryInfo: AddressSuggestion? = null
    private var currentPickUpInfo: Store? = null
    private var currentAtTableInfo: TableInfo? = null

    /**
     * Mixed list of HeaderCategory and Product rows. The adapter is given this same instance, so
     * clearing or filling it and then notifying the adapter is what changes the list on screen.
     */
    private val mProducts: ArrayList<Any> by lazy { arrayListOf() }
    private var mProductAdapter: ProductRecyclerViewAdapter? = null
    override val analyticScreenName: String
        get() = "Collection_Detail-"

    private var selectedShippingBroadcastReceiver: BroadcastReceiver? = null

    private val mFloatingCartInteraction: FloatingCartInteraction by lazy {
        FloatingCartInteraction()
    }

    private var onFinishedTimeListener: ((CollectionDetailDialogFragment) -> Unit) = { }

    override fun layoutResId(): Int = R.layout.layout_collection_detail

    /**
     * Registered in onResume and unregistered in onPause, so shipping updates are handled only
     * while the sheet is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        registerInitShippingMethod()
    }

    /**
     * Each call builds a new receiver and overwrites the field. Because onPause unregisters the
     * previous one first, only one receiver is registered at a time.
     */
    private fun registerInitShippingMethod() {
        selectedShippingBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val addressSuggestion: AddressSuggestion? =
                    intent?.getParcelableExtra("deli_extra")
                val storeSuggestion: Store? =
                    intent?.getParcelableExtra("pick_up_extra")
                // The extra key for the method is the same string as the broadcast action.
                val curMethod: String? =
                    intent?.getStringExtra("shipping_methodcom.talvozo.guestapp")
                val atTableInfo: TableInfo? =
                    intent?.getParcelableExtra("table_info_extra")
                updateFloatingCartInfo(
                    curMethod,
                    storeSuggestion,
                    addressSuggestion,
                    atTableInfo
                )
            }
        }

        val filter = IntentFilter("shipping_methodcom.talvozo.guestapp")
        context?.let { ctx -> selectedShippingBroadcastReceiver?.let { LocalBroadcastManager.getInstance(ctx).registerReceiver(it, filter) } }
    }

    /**
     * The method is matched against the ShippingType constants. PICKUP and USEATSTORE both take
     * the store, DELI takes the address and TABLE takes the table info. A null or unmatched method
     * updates no header, but the arrow is still rotated down.
     */
    private fun updateFloatingCartInfo(
        shippingMethod: String?,
        store: Store?,
        address: AddressSuggestion?,
        tableInfo: TableInfo?
    ) {
        if (shippingMethod == ShippingType.PICKUP) {
            mFloatingCartInteraction.updateHeaderOrderByPickup(store)
        } else if (shippingMethod == ShippingType.USEATSTORE) {
            mFloatingCartInteraction.updateHeaderOrderByUseAtStore(store)
        } else if (shippingMethod == ShippingType.DELI) {
            mFloatingCartInteraction.updateHeaderOrderByDeli(address)
        } else if (shippingMethod == ShippingType.TABLE) {
            mFloatingCartInteraction.updateHeaderOrderByAtTable(tableInfo)
        }
        mFloatingCartInteraction.rotateArrowIconDown()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = LayoutCollectionDetailBinding.bind(view)

        initViews()
    }

    internal fun initViews() {
        // The skeleton stays visible until a non-null collection arrives, for example through
        // updateData.
        if (collectionDetails == null) {
            binding?.lltLoadingSkeletonDummy?.visibility = View.VISIBLE
        } else {
            binding?.lltLoadingSkeletonDummy?.visibility = View.GONE
        }

        binding?.apply {
            txtTitle.text = collectionDetails?.title
            // The pipes are part of each marker. The click handler tells the collapsed state from
            // the expanded one by searching the shown text for these exact strings.
            val readMoreText = "|" + this@CollectionDetailDialogFragment.getString(R.string.ReadMore) + "|"
            val showLessText = "|" + this@CollectionDetailDialogFragment.getString(R.string.ShowLess) + "|"
            tvwDescription.setTextMultipleFonts(
                TextViewAttribute(
                    collectionDetails?.description.orEmpty(),
                    R.dimen._14dp,
                    R.color.colorCore_PrimaryText,
                    R.font.sfpd_regular
                )
            )
            // Collapse long descriptions to three lines followed by the read-more marker
            tvwDescription.post {
                // Posting waits for layout, so lineCount and layout describe the rendered text.
                // getLineEnd(2) is the end of the third line. If that line ends at character 120,
                // the first 105 characters are kept and "..." is added, which leaves room for the
                // read-more marker on line three.
                if (tvwDescription.lineCount > 3 && tvwDescription.layout != null) {
                    val lineEnd = tvwDescription.layout.getLineEnd(2)
                    val desc = tvwDescription.text.subSequence(
                        0,
                        (lineEnd - 15).coerceAtLeast(0)
                    )
                        .toString() + "..."
                    tvwDescription.setTextMultipleFonts(
                        TextViewAttribute(
                            desc,
                            R.dimen._14dp,
                            R.color.colorCore_PrimaryText,
                            R.font.sfpd_regular
                        ),
                        TextViewAttribute(
                            readMoreText,
                            R.dimen._14dp,
                            R.color.colorC5671B,
                            R.font.sfpd_regular
                        )
                    )
                }
            }
            // The current state is read from the displayed text rather than from a flag. If the
            // read-more marker is shown, the full text is shown with show-less; otherwise the text
            // is collapsed again.
            tvwDescription.setOnClickListener {
                val isReadMore = tvwDescription.text.contains(readMoreText)
                if (isReadMore) {
                    tvwDescription.setTextMultipleFonts(
                        TextViewAttribute(
                            collectionDetails?.description.orEmpty(),
                            R.dimen._14dp,
                            R.color.colorCore_PrimaryText,
                            R.font.sfpd_regular
                        ),
                        TextViewAttribute(
                            showLessText,
                            R.dimen._14dp,
                            R.color.colorC5671B,
                            R.font.sfpd_regular
                        )
                    )
                } else {
                    val isShowLess =
                        tvwDescription.text.contains(showLessText)
                    // lineCount here counts the expanded text, including the show-less marker. The
                    // same cut of 15 characters before the third line's end is applied.
                    if (isShowLess && tvwDescription.lineCount > 3) {
                        val lineEnd =
                            tvwDescription.layout.getLineEnd(2)
                        val desc = tvwDescription.text.subSequence(
                            0,
                            (lineEnd - 15).coerceAtLeast(0)
                        )
                            .toString() + "..."
                        tvwDescription.setTextMultipleFonts(
                            TextViewAttribute(
                                desc,
                                R.dimen._14dp,
                                R.color.colorCore_PrimaryText,
                                R.font.sfpd_regular
                            ),
                            TextViewAttribute(
                                readMoreText,
                                R.dimen._14dp,
                                R.color.colorC5671B,
                                R.font.sfpd_regular
                            )
                        )
                    } else {
                        // Reached when neither marker is shown, meaning the description never
                        // needed collapsing, or when the expanded text fits in three lines. The
                        // plain description is restored.
                        tvwDescription.setTextMultipleFonts(
                            TextViewAttribute(
                                collectionDetails?.description.orEmpty(),
                                R.dimen._14dp,
                                R.color.colorCore_PrimaryText,
                                R.font.sfpd_regular
                            )
                        )
                    }
                }
            }

            // A missing or failing image falls back to the store placeholder drawable.
            Glide.with(requireContext())
                .load(collectionDetails?.image)
                .error(R.drawable.ic_placeholder_store)
                .into(imgBackground)

            imgCloseDialog.setOnSafeClickListener {
                this@CollectionDetailDialogFragment.dismiss()
            }

            // A missing discountEnd counts as 0, which hides the countdown. Both the check and the
            // countdown use server time rather than device time.
            if ((collectionDetails?.discountEnd ?: 0L) > TimeServer.getCurrentTime()) {
                layoutCountdown.startCountDownFlashSaleByCurrent(
                    collectionDetails?.discountStart ?: 0L,
                    collectionDetails?.discountEnd ?: 0L,
                    TimeServer.getCurrentTime()
                )
                layoutCountdown.setOnFinishListener {
                    onFinishedTimeListener.invoke(this@CollectionDetailDialogFragment)
                }
                layoutCountdown.visibility = View.VISIBLE
            } else {
                layoutCountdown.visibility = View.GONE
            }
            val recyclerView = rcvProducts
            // Clears the shared list and notifies the old adapter before it is replaced, so a
            // repeated initViews starts from an empty list.
            mProducts.clear()
            mProductAdapter?.notifyDataSetChanged()
            val recyclerLayoutManager = ProductLayoutManager(recyclerView.context)
            recyclerView.layoutManager = recyclerLayoutManager
            // Only Product rows open the detail dialog on tap; header rows are ignored. The last
            // callback handles the plus button through the order fragment. Both pass
            // "CollectionScreen" as the source.
            mProductAdapter = ProductRecyclerViewAdapter(mProducts,
                { item ->
                    when (item) {

                        is Product -> {
                            getMainActivity()?.showProductDetailDialog(
                                item.id,
                                false,
                                false,
                                "CollectionScreen"
                            )
                        }
                    }
                }, {}, {}, {}, { product ->
                    getMainActivity()?.mOrderFragment?.onImgPlusClickListener(product, "CollectionScreen")
                })
            recyclerView.adapter = mProductAdapter
            mProductAdapter?.enableSwipe(false)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Flattens the menus into header-then-products order. Two menus with 3 and 2 products
            // give 7 rows: header, 3 products, header, 2 products.
            collectionDetails?.menus?.forEach { menu ->
                mProducts.add(HeaderCategory(menu.id, menu.thumbnail, menu.title.orEmpty()))
                menu.products.forEach { product -> mProducts.add(product) }
            }
            mProductAdapter?.notifyDataSetChanged()

            // Scrolling the product list switches the floating cart between its two states through
            // the main activity's animation setup.
            getMainActivity()?.initializeAnimationFloatingCart(
                recyclerView,
                {
                    mFloatingCartInteraction.transitionToState(true)
                },
                {
                    mFloatingCartInteraction.transitionToState(false)
                })

            // region FloatingCart
            val layoutInflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A fresh floating cart layout is inflated on every initViews. removeAllViews keeps
            // repeated calls from stacking several carts in the container.
            val floatingBinding = LayoutFloatingCartBinding.inflate(layoutInflater)
            floatingCart.apply {
                mFloatingCartInteraction.initView(requireContext(), floatingBinding)
                removeAllViews()
                addView(mFloatingCartInteraction.layoutFloatingCart?.root)
            }
            // Seeds this cart with the order held by the main activity's floating cart, so both
            // show the same contents.
            val currentOrder = getMainActivity()?.interactionFloatingCart?.order
            mFloatingCartInteraction.updateCart(currentOrder)

            // Sets the header from the values given at creation. Later shipping broadcasts
            // override it through the receiver.
            updateFloatingCartInfo(
                currentMethod,
                currentPickUpInfo,
                currentDeliveryInfo,
                currentAtTableInfo
            )

            // Checkout and shipping-method changes are forwarded to the main activity's order
            // fragment and floating cart, not handled here.
            mFloatingCartInteraction.onShowCheckout = {
                getMainActivity()?.mOrderFragment?.showCheckout("CollectionScreen")
            }
            mFloatingCartInteraction.onChangeShippingMethod = {
                getMainActivity()?.interactionFloatingCart?.onChangeShippingMethod?.invoke()
            }
            // endregion

            scrollview.post {
                // Posted so the reset happens after the new content is laid out; otherwise the
                // scroll position from earlier content could remain.
                scrollview.scrollTo(0, 0)
            }
        }
    }


    /**
     * Unregisters the receiver set up in onResume. The field keeps its old object, which the next
     * onResume replaces.
     */
    override fun onPause() {
        super.onPause()
        selectedShippingBroadcastReceiver?.let {
            context?.let { it1 ->
                LocalBroadcastManager.getInstance(
                    it1
                ).unregisterReceiver(it)
            };
        }
    }

    /**
     * Replaces the collection and rebuilds every view, including the list, the countdown and the
     * floating cart.
     */
    fun updateData(collectionDetail: CollectionDetails?) {
        this.collectionDetails = collectionDetail
        initViews()
    }

    /**
     * Refreshes only this sheet's floating cart; the product list is not touched.
     */
    fun updateCart(order: Order?) {
        mFloatingCartInteraction.updateCart(order)
    }
}
