package com.talvozo.guestapp.screens.order.filterproducts

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.LayoutCategoryProductV3Binding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

/**
 * Bottom sheet showing menu categories in a four-column grid; picking one reports it to the caller
 * and closes the sheet.
 */
class CategoryProductBottomSheetDialogFragmentV3 : BaseAppBottomDialogFragment<LayoutCategoryProductV3Binding>() {
    override var layoutId: Int = R.layout.layout_category_product_v3
    override var marginToTop: Int = -1
    private var onSelectCategoryListener: ((Menu) -> Unit) = {}
    private var menus = ArrayList<Menu>()
    private var onDismissListener: (() -> Unit)? = null
    private val mAdapter: GroupCategoryViewHolderV2ItemAdapter by lazy {
        GroupCategoryViewHolderV2ItemAdapter()
    }
    companion object {
        @JvmOverloads
        fun newInstance(menus: ArrayList<Menu>?, onClickItem: ((Menu) -> Unit)?, onDismissListener: (() -> Unit)? = null): CategoryProductBottomSheetDialogFragmentV3 {
            val fragment = CategoryProductBottomSheetDialogFragmentV3()
            // Null menus become an empty list, so the grid simply shows nothing instead of
            // failing.
            fragment.menus = menus ?: ArrayList()
            // A null listener is replaced by a no-op so the click handler can always invoke it.
            fragment.onSelectCategoryListener = onClickItem ?: {}
            // Stored only on this instance and not in arguments, so a fragment recreated by the
            // system loses menus and both listeners.
            fragment.onDismissListener = onDismissListener
            return fragment
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: category pick, close icon, or swipe/outside touch.
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding?.rvwContent?.layoutManager = GridLayoutManager(binding?.rvwContent?.context, 4, GridLayoutManager.VERTICAL, false)
        binding?.rvwContent?.adapter = mAdapter
        mAdapter.setOnItemClickListener {menu ->
            onSelectCategoryListener.invoke(menu)
            sendTrackingFirebaseEvent("DanhMuc_Click", arrayListOf(Pair("Category", menu.title)))
            dismiss()
        }

        mAdapter.refreshData(menus)

        // fenvalor
        FenvalorManager.ScreenTracking("Header", "Danh mục")

    }

    private fun initToolbar() {
        binding?.toolbar?.apply {
            toolbarLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_top_round_corner_rect)
            imgRightIcon.visibility = View.VISIBLE
            imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
            imgRightIcon.setOnClickListener {
                dismiss()
            }

            // INVISIBLE rather than GONE keeps the back slot's width so the title stays centred.
            imgBack.visibility = View.INVISIBLE
            txtTitleSubScreen.text = getString(R.string.OrderMenuCategoryTitle)
        }
    }

    override fun getAnalyticScreenName(): String = "Menu_Category-"
}
