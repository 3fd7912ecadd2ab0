/*
 * Fills a customisation screen from a Product that is either passed in or fetched by productId.
 * Each option's selectedItems list is changed in place as the guest picks, and the footer total is
 * recomputed from those lists after every change. newInstance sets plain fields rather than
 * fragment arguments, so initViews needs onAddToCart to be present or it closes the screen.
 * unitPrice, missingOption and addToCart all read the same product.options, so whatever the option
 * views and the topping dialog leave there becomes the OrderLine that is handed to onAddToCart
 * just before the screen dismisses itself.
 */
package com.talvozo.guestapp.screens.order.menudetail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.ToppingSelectDialog
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.LayoutProductDetailBinding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.imageslider.ImageSliderFragment
import com.talvozo.guestapp.screens.order.OrderViewModel
import com.talvozo.guestapp.screens.order.OrderViewModelFactory
import com.talvozo.guestapp.screens.order.menudetail.adapter.ProductImageSliderAdapter
import com.talvozo.guestapp.screens.order.menudetail.views.FlashSaleProductDetailView
import com.talvozo.guestapp.screens.order.menudetail.views.NoteProductView
import com.talvozo.guestapp.services.api.model.orders.Extra
import com.talvozo.guestapp.services.api.model.orders.GetProductDetailRequest
import com.talvozo.guestapp.services.api.model.orders.OPTION_TYPE
import com.talvozo.guestapp.services.api.model.orders.Option
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.ProductStatus
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.ProductOptionView
import com.talvozo.guestapp.views.components.ToppingBannerView

/**
 * A product to customise (MainActivity.showProductDetailDialog): its photos, name, price and
 * description, the flash-sale countdown when opened from a flash sale, one row per option (sizes and the like as choices, toppings as a banner that opens
 * ToppingSelectDialog), a note (asked for on a tap) and the quantity. The footer shows the line's total; adding checks
 * that each option has at least its minimum of items and hands the line to onAddToCart.
 */
class ProductDetailDialogFragment : BaseFragment<ProductDetailViewModel>(),
    ObserverBaseResource.OnProcessing {
    override val viewModelClass = ProductDetailViewModel::class.java
    override fun getViewModelFactory() = ProductDetailViewModelFactory(this, null)
    override fun layoutResId(): Int = R.layout.layout_product_detail
    override fun getAnalyticScreenName(): String = "Product_Detail-"

    /**
     * Used only when no product was passed in: it becomes the id of the detail request.
     */
    private var productId: String = ""
    /**
     * Passed on to every option view, the note view and the topping dialog.
     */
    private var isMinimized = false
    private var isFlashSale = false
    private var screenTag: String = ""
    /**
     * Null only when the fragment was not made by newInstance, for example when the system
     * restored it; initViews treats that as the signal to close.
     */
    private var onAddToCart: ((OrderLine) -> Unit)? = null

    /** The product shown, with the options as the guest has set them. */
    var product: Product? = null
        private set
    private var binding: LayoutProductDetailBinding? = null
    /**
     * Set by showProduct and read by addToCart for the note; while it is null the line gets a null
     * note.
     */
    private var noteView: NoteProductView? = null
    private val mImageAdapter by lazy { ProductImageSliderAdapter() }
    /**
     * Scoped to this fragment and used here only to fetch the product detail.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(this, OrderViewModelFactory(this, null)).get(OrderViewModel::class.java)
    }

    companion object {
        /**
         * The values go into fields, not a Bundle, so none of them survives a recreation of the
         * fragment.
         */
        fun newInstance(
            productId: String,
            isMinimized: Boolean,
            isFlashSale: Boolean,
            screenTag: String,
            product: Product?,
            onAddToCart: (OrderLine) -> Unit
        ) = ProductDetailDialogFragment().apply {
            this.productId = productId
            this.isMinimized = isMinimized
            this.isFlashSale = isFlashSale
            this.screenTag = screenTag
            this.product = product
            this.onAddToCart = onAddToCart
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The product and onAddToCart are not saved, so a dialog the system restores closes
        // rather than add nothing to the cart.
        if (onAddToCart == null) {
            dismiss()
            return
        }
        binding = LayoutProductDetailBinding.bind(view)
        binding?.imgCloseDialog?.setOnSafeClickListener { dismiss() }
        binding?.rcvImages?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rcvImages?.adapter = mImageAdapter
        // The product's images are read at tap time, so the slider opens on the same list the
        // adapter shows, starting at the tapped position.
        mImageAdapter.onItemClickListener = { position ->
            ImageSliderFragment.newInstance(product?.images, position).show(childFragmentManager, null)
        }
        binding?.layoutTotalPrice?.onQuantityChange = { updateTotalPrice() }
        binding?.layoutTotalPrice?.onAddToCartClick = { addToCart() }
        // Copied to a local val so it can be smart-cast; product is a mutable property.
        val shown = product
        if (shown != null) {
            showProduct(shown)
        } else {
            // The observer calls showProduct only when the response carries a product; loading
            // state is reported through this fragment's OnProcessing.
            orderViewModel.getProductDetail(GetProductDetailRequest().apply { id = productId }).observe(
                this, ObserverBaseResource(context, { response ->
                    response.product?.let { showProduct(it) }
                }, onProcessing = this)
            )
        }
    }

    private fun showProduct(product: Product) {
        this.product = product
        KTrackingService.trackViewProductDetail(product)
        // product is stored and tracked before this check, so a response that arrives after
        // onDestroyView still updates product but touches no views.
        val binding = binding ?: return
        mImageAdapter.refreshData(ArrayList(product.images))
        binding.txtProductName.text = product.name
        binding.txtProductDesc.text = product.description
        binding.productPrice.setPrice(product)
        if (product.promotion.discountPercent.isNullOrEmpty()) {
            binding.txtDiscountTag.visibility = View.GONE
        } else {
            binding.txtDiscountTag.visibility = View.VISIBLE
            binding.txtDiscountTag.text = product.promotion.discountPercent
        }
        // A null isStock counts as in stock. ACTIVE with null isStock can be ordered; ACTIVE with
        // false cannot. When it cannot, the footer is hidden, so addToCart can't be reached.
        val canOrder = product.status == ProductStatus.ACTIVE && product.isStock != false
        binding.lltDisableOrdering.visibility = if (canOrder) View.GONE else View.VISIBLE
        binding.layoutTotalPrice.visibility = if (canOrder) View.VISIBLE else View.GONE

        // Both containers are cleared first, so a second showProduct call rebuilds the views
        // instead of adding duplicates.
        binding.lltPromotion.removeAllViews()
        if (isFlashSale) {
            binding.lltPromotion.addView(FlashSaleProductDetailView(requireContext()).apply {
                updateData(product.promotion) { dismiss() }
            })
        }
        binding.lltOption.removeAllViews()
        product.options.forEach { option ->
            // A required option starts on its default item.
            if (option.selectedItems == null) {
                option.selectedItems = arrayListOf()
                if (option.min >= 1) option.items.getOrNull(option.defaultIndex)?.let { option.selectedItems?.add(it) }
            }
            // One topping item is enough to show the whole option as a banner instead of a choice
            // row.
            if (option.items.any { it.type == OPTION_TYPE.TOPPING.ordinal }) {
                val banner = ToppingBannerView(requireContext())
                banner.refreshSelectedOption(option)
                banner.onClickListener = {
                    ToppingSelectDialog.newInstance(option, { selected ->
                        option.selectedItems = selected
                        banner.refreshSelectedOption(option)
                        updateTotalPrice()
                    }, isMinimized).show(childFragmentManager, null)
                }
                binding.lltOption.addView(banner)
            } else {
                val optionView = ProductOptionView(requireContext())
                optionView.refreshSelectedOption(option, isMinimized)
                // Both the redraw and the reprice read option.selectedItems.
                optionView.onItemClickListener = {
                    optionView.refreshSelectedOption(option, isMinimized)
                    updateTotalPrice()
                }
                binding.lltOption.addView(optionView)
            }
        }
        // A new note view is made on each call and added last, below every option.
        noteView = NoteProductView(requireContext()).apply {
            updateUIMinimized(isMinimized)
            setOnClickListener { editNote(this) }
        }
        binding.lltOption.addView(noteView)
        updateTotalPrice()
    }

    /** Asks for the note of the line and shows it. */
    private fun editNote(view: NoteProductView) {
        val input = EditText(requireContext()).apply {
            setText(view.note)
            hint = getString(R.string.ProductDetailScreen_NoteHint)
        }
        AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(R.string.ProductDetail_Apply) { _, _ -> view.updateData(input.text.toString()) }
            .show()
    }

    /**
     * The price of one: the chosen size (a variant item carries the whole price) or else the
     * product's price, plus each other chosen item's price.
     */
    fun unitPrice(): Int {
        // Example: price 30000 with a size item at 39000 and one topping at 5000 gives 39000 +
        // 5000 = 44000. With no size item it gives 30000 + 5000 = 35000. Only the first variant
        // replaces the price; any further variants are neither used nor added.
        val product = product ?: return 0
        val chosen = product.options.flatMap { it.selectedItems ?: arrayListOf() }
        val variant = chosen.firstOrNull { it.type == OPTION_TYPE.VARIANT.ordinal }
        return (variant?.price ?: product.price) +
            chosen.filter { it.type != OPTION_TYPE.VARIANT.ordinal }.sumOf { it.price }
    }

    private fun updateTotalPrice() {
        // Falls back to 1 when the views are gone.
        val quantity = binding?.layoutTotalPrice?.quantity ?: 1
        binding?.layoutTotalPrice?.updateTotalPrice(unitPrice() * quantity)
    }

    /** The first option that has fewer items chosen than its minimum, if any. */
    private fun missingOption(): Option? =
        product?.options?.firstOrNull { (it.selectedItems?.size ?: 0) < it.min }

    private fun addToCart() {
        val product = product ?: return
        // An option with min 1 and a null or empty selection counts 0 < 1, so the alert names it
        // and nothing is added.
        val missing = missingOption()
        if (missing != null) {
            context?.showOneButtonAlertDialog(
                getString(R.string.AlertErrorTitle),
                getString(R.string.ProductDetail_RequiredOption, missing.name.orEmpty())
            )
            return
        }
        // Each extra records the index and name of its option, so items stay grouped by option in
        // the order line.
        val extras = arrayListOf<Extra>()
        product.options.forEachIndexed { index, option ->
            option.selectedItems?.forEach { item ->
                extras.add(Extra(item.id, item.code, item.name, item.price, index, option.name, item.type))
            }
        }
        // The price of one unit; the quantity is sent separately.
        val unitPrice = unitPrice()
        onAddToCart?.invoke(
            OrderLine(
                id = product.id,
                name = product.name,
                quantity = binding?.layoutTotalPrice?.quantity ?: 1,
                price = unitPrice,
                basePrice = product.basePrice,
                note = noteView?.note,
                extra = extras,
                isComBo = product.isCombo
            )
        )
        dismiss()
    }
}
