/*
 * Lets a guest choose a store and a table by hand, or resolve a table code passed in, and hands
 * the resulting TableInfo to a callback. Stores come from AppManager.storeList or from the view
 * model's getStoreList. Once stores exist, a non-edit flow with a code asks the view model for
 * table info. The tableInfoResult observer either fills the store and table fields for manual
 * confirmation, or invokes onTableSelected and removes the scan and selection fragments by tag.
 * The chosen store and table live in the view model, and verifyDataField runs after each change so
 * the confirm button matches them.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.ManualTableSelectionFragmentBinding
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.removeFragment
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showCustomizeToast
import com.talvozo.guestapp.views.base.BaseAppFragment

class ManualTableSelectFragment :
    BaseAppFragment<ManualTableSelectionFragmentBinding>() {

    override var layoutId: Int = R.layout.manual_table_selection_fragment

    /**
     * Scoped to this fragment, so selectedStore and selectedTable are kept in the view model
     * rather than in fragment fields.
     */
    private val mViewModel: ManualTableSelectionFragmentViewModel? by lazy {
        ViewModelProvider(this)[ManualTableSelectionFragmentViewModel::class.java]
    }

    private var store: Store? = null
    /**
     * When isEditFlow is false and this is non-empty, it is looked up as soon as a store list is
     * available.
     */
    private var tableCode: String? = ""
    /**
     * While true, a table info result only fills the fields instead of finishing; the confirm
     * button resets it so its own result finishes.
     */
    private var holdScreenToManualConfirm: Boolean = false
    /**
     * When true, the passed store and tableCode are shown directly and no lookup starts.
     */
    private var isEditFlow: Boolean? = false
    /**
     * Receives the TableInfo of the resolved table just before the selection screens are removed.
     */
    private var onTableSelected: ((TableInfo?) -> Unit)? = null

    companion object {
        /**
         * A null tableCode is stored as "", which the lookup checks treat as no code.
         */
        fun newInstance(
            store: Store? = null,
            tableCode: String? = "",
            onTableSelected: ((TableInfo?) -> Unit)? = null,
            isEditFlow: Boolean? = false,
            holdScreenToManualConfirm: Boolean = false
        ): ManualTableSelectFragment {
            val fragment = ManualTableSelectFragment()
            fragment.store = store
            fragment.tableCode = tableCode ?: ""
            fragment.onTableSelected = onTableSelected
            fragment.isEditFlow = isEditFlow
            fragment.holdScreenToManualConfirm = holdScreenToManualConfirm
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty store list disables the store button; otherwise the button is enabled
        // and the pending table code, if any, is resolved.
        mViewModel?.storeListResult?.observe(this) {
            hideLoading()
            if (it?.stores.isNullOrEmpty()) {
                disableStoreField()
            } else {
                enableStoreField()
                if (isEditFlow == false && tableCode.isNullOrEmpty().not())  {
                    showLoading()
                    tableCode?.let { it1 -> mViewModel?.getTableInfo(it1) }
                }
            }
        }

        // A response without info only stops the spinner and leaves the screen unchanged.
        mViewModel?.tableInfoResult?.observe(this) { response ->
            hideLoading()
            if (response?.info != null) {
                // Table code "0" carries no table, so the fields are filled for manual selection
                if (response.info?.tableCode == "0" || holdScreenToManualConfirm) {
                    // The store is rebuilt from the table info only when a storeId is present,
                    // with a null address becoming "".
                    response.info?.storeId?.let {
                        val store = Store()
                        store.id = response.info?.storeId
                        store.name = response.info?.storeName
                        store.fullAddress = response.info?.address.orEmpty()
                        setStore(store)
                    }
                    // With code "0" only the store is filled; with the hold flag set and a code
                    // such as "12", both store and table are filled.
                    if (response.info?.tableCode != "0") {
                        setTable(response.info?.tableCode)
                    }
                } else {
                    // A real table without the hold flag completes the flow: callback first, then
                    // the related screens are removed and a toast is shown.
                    onTableSelected?.invoke(response.info)
                    mainActivity?.apply {
                        removeFragment("QRScanFragment")
                        removeFragment("ManualTableSelectFragment")
                        removeFragment("ManualTableSelectFragment")
                        removeFragment("GuideUserOrderAtTableFragment")
                        requireContext().getString(R.string.StoreSelectionScreen_FinishWarningToast).showCustomizeToast(
                            activity = this,
                            showDuration = 1
                        )
                    }
                }
            }
        }

        // Pull-to-refresh always refetches the store list, even when one is cached.
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            loadData()
        }

        // A cached store list skips the fetch and lets a passed code be resolved at once.
        if (AppManager.storeList.isNullOrEmpty().not()) {
            enableStoreField()
            if (isEditFlow == false && tableCode.isNullOrEmpty().not())  {
                showLoading()
                tableCode?.let { it1 -> mViewModel?.getTableInfo(it1) }
            }
        } else {
            disableStoreField()
            loadData()
        }

        // setStore and setTable ignore nulls, so a missing store or table just leaves its hint
        // visible.
        if (isEditFlow == true) {
            setStore(store)
            setTable(tableCode)
        }

        binding?.toolbar?.apply {
            setButtonBackNavigate(imgBack)

            imgRightIcon.isVisible = true
            imgRightIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_scan_coupon
                )
            )

            // Opens the scanner unless a QRScanFragment is already present, in which case the icon
            // behaves like back.
            imgRightIcon.setOnSafeClickListener {
                mainActivity?.let {
                    if (it.supportFragmentManager.findFragmentByTag("QRScanFragment") == null) it.mOrderFragment.showScanQRCodeActivity(
                        isCheckIn = false
                    )
                    else imgBack.performClick()
                }
            }

            txtTitleSubScreen.text = getString(R.string.ManualTableSelectScreen_Title)
        }

        // The dialog starts from the current store; dismissing it with null keeps the previous
        // choice.
        binding?.btnSelectStore?.setOnSafeClickListener {
            mainActivity?.let { activity ->
                StoreSelectionDialogFragment.newInstance(
                    mViewModel?.selectedStore
                ) { store ->
                    if (store != null) {
                        setStore(store)
                    }
                }.show(activity.supportFragmentManager, null)
            }
        }

        binding?.btnSelectTable?.setOnSafeClickListener {
            mainActivity?.let { activity ->
                TableSelectionDialogFragment.newInstance(
                   mViewModel?.selectedTable
                ) { table ->
                    if (table != null) {
                        setTable(table)
                    }
                }.show(activity.supportFragmentManager, null)
            }
        }

        // For store id 7 and table "A3" the request code is "7-A3"; clearing the hold flag first
        // makes that result complete the flow.
        binding?.btnConfirm?.setOnSafeClickListener {
            showLoading()
            holdScreenToManualConfirm = false
            mViewModel?.getTableInfo("${mViewModel?.selectedStore?.id}-${mViewModel?.selectedTable}")
        }

        // Sets the initial confirm state from whatever the view model already holds.
        verifyDataField()
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator for every request.
     */
    override fun showLoading() {
        binding?.lltSwipeRefresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.lltSwipeRefresh?.isRefreshing = false
    }

    private fun loadData() {
        showLoading()
        mViewModel?.getStoreList()
    }

    /**
     * The table-service note is shown unless the store's tableServe is exactly true, so null also
     * shows it.
     */
    private fun setStore(store: Store?) {
        if (store != null) {
            mViewModel?.selectedStore = store
            binding?.tvwStoreHint?.isVisible = false
            binding?.tvwStoreValue?.isVisible = true
            binding?.tvwStoreValue?.text = mViewModel?.selectedStore?.name
            if (mViewModel?.selectedStore?.tableServe == true) {
                binding?.tvwTableServiceNote?.isVisible = false
            } else {
                binding?.tvwTableServiceNote?.isVisible = true
            }
        }
        verifyDataField()
    }

    private fun setTable(table: String?) {
        if (table != null) {
            mViewModel?.selectedTable = table
            binding?.tvwTableHint?.isVisible = false
            binding?.tvwTableValue?.isVisible = true
            binding?.tvwTableValue?.text = mViewModel?.selectedTable
        }
        verifyDataField()
    }

    /**
     * Confirm is enabled only when the store has a non-empty name and a table is set; a store with
     * a null name keeps it disabled.
     */
    private fun verifyDataField() {
        if (mViewModel?.selectedStore?.name.isNullOrEmpty().not()
            && mViewModel?.selectedTable.isNullOrEmpty().not()
        ) {
            enableButtonConfirm()
        } else {
            disableButtonConfirm()
        }
    }

    /**
     * Greys the store button and halves the arrow's opacity while no stores are loaded.
     */
    private fun disableStoreField() {
        binding?.btnSelectStore?.isEnabled = false
        binding?.btnSelectStore?.setBackgroundResource(R.drawable.background_corner_stroke_light_gray_disable)
        binding?.imgStoreArrow?.alpha = 0.5f
    }

    private fun enableStoreField() {
        binding?.btnSelectStore?.isEnabled = true
        binding?.btnSelectStore?.setBackgroundResource(R.drawable.background_corner_stroke_light_gray)
        binding?.imgStoreArrow?.alpha = 1f
    }


    /**
     * Disabling changes both fill and text colour so the button looks inactive as well as ignoring
     * taps.
     */
    private fun disableButtonConfirm() {
        binding?.btnConfirm?.isEnabled = false
        binding?.btnConfirm?.setColors(requireContext().getColor(R.color.colorBorder_Disabled))
        binding?.btnConfirm?.setTextColor(requireActivity().getColor(R.color.textColor_disable))
    }

    private fun enableButtonConfirm() {
        binding?.btnConfirm?.isEnabled = true
        binding?.btnConfirm?.setColors(requireContext().getColor(R.color.colorC5671B))
        binding?.btnConfirm?.setTextColor(requireActivity().getColor(R.color.colorWhite))
    }
}
