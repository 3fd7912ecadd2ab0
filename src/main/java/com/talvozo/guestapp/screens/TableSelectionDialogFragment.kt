/*
 * Bottom-sheet dialog that lists table names from the app metadata in a two-column grid, filters
 * them as the user types, and passes the chosen name to onTableSelected before closing.
 * newInstance sets the preselected name and the callback as plain properties. onViewCreated reads
 * them when it wires up the adapter, scroll, search and toolbar handlers. All of these handlers
 * share one listTable, which is read once when the view is created. Typing replaces the adapter
 * data with a filtered copy, and clearing the text restores the full list.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.LayoutTableSelectionBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.hideKeyboard
import java.util.ArrayList

class TableSelectionDialogFragment : BaseAppBottomDialogFragment<LayoutTableSelectionBinding>() {

    private val mAdapter: TableSelectionAdapter by lazy {
        TableSelectionAdapter()
    }

    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
    }

    override var layoutId: Int = R.layout.layout_table_selection
    override var marginToTop: Int = 5

    var onTableSelected: ((String) -> Unit)? = null
    var selectedTable: String? = null

    companion object {
        fun newInstance(
            selectedTable: String? = null,
            onTableSelected: ((String) -> Unit)? = null
        ) = TableSelectionDialogFragment().apply {
            this.selectedTable = selectedTable
            this.onTableSelected = onTableSelected
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding?.rvwContent?.layoutManager = layoutManager
        binding?.rvwContent?.adapter = mAdapter
        binding?.rvwContent?.edgeEffectFactory = BounceEdgeEffectFactory(1)

        // Hide the keyboard once the user scrolls the list
        binding?.rvwContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll of more than 20 pixels in one event hides the keyboard.
                // Small jitters and upward scrolls leave it open.
                if (dy > 20) {
                    binding?.edtSearch?.let {
                        it.hideKeyboard()
                    }
                }
            }
        })

        // Falls back to an empty list when the application, its metadata or its value is missing.
        // Later metadata changes are not picked up while the dialog is open.
        val listTable: ArrayList<String> = AppManager.tchApplication?.metadata?.value?.listTable ?: arrayListOf()
        // The adapter is refreshed with the full list, even if a filter is active, before the
        // callback runs and the dialog is dismissed.
        mAdapter.onItemClickListener = {
            mAdapter.selectedTable = it
            mAdapter.refreshData(listTable)
            binding?.edtSearch?.let { edtSearch ->
                edtSearch.hideKeyboard()
            }
            onTableSelected?.invoke(it)
            dismiss()
        }
        mAdapter.selectedTable = selectedTable
        mAdapter.refreshData(listTable)
        // Gives -1 when nothing is preselected or the name is not in the list, and then no scroll
        // happens. For example, with ["A1", "A2", "B1"] and "B1" selected, the index is 2, so row
        // 2 is placed 200 pixels below the top of the list.
        val indexOfSelectedItem: Int = listTable.indexOfFirst { it == mAdapter.selectedTable }
        if (indexOfSelectedItem >= 0) {
            layoutManager.scrollToPositionWithOffset(indexOfSelectedItem, 200)
        }
        binding?.edtSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding?.edtSearch?.let { edtSearch ->
                    edtSearch.hideKeyboard()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Example: typing "  A1 " gives the key "a1", which matches "A1" and "TA12".
                val searchKey: String = (binding?.edtSearch?.text ?: "").toString().toStringOrEmpty().trim().lowercase()
                performSearch(searchKey, listTable)
            }
        })

        // Tapping the title jumps back to the first row. The check skips this when there are no
        // tables.
        binding?.toolbar?.txtTitleSubScreen?.setOnSafeClickListener {
            if (listTable.isNotEmpty()) {
                layoutManager.scrollToPosition(0)
            }
        }
    }

    /**
     * Keeps the names that contain the key as a case-insensitive substring, in their original
     * order. An empty key shows the full searchList again.
     */
    private fun performSearch(searchKey: String, searchList: ArrayList<String>) {
        if (searchKey.isNotEmpty()) {
            val searchResult: ArrayList<String> = arrayListOf()
            searchResult.addAll(searchList.filter { it.contains(searchKey, ignoreCase = true) })
            mAdapter.refreshData(searchResult)
        } else {
            mAdapter.refreshData(searchList)
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.let {
            it.toolbarLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_top_round_corner_rect)
            it.imgRightIcon.visibility = View.VISIBLE
            it.imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
            it.imgRightIcon.setOnClickListener {
                this.dismiss()
            }
            // INVISIBLE keeps the back icon's space, so the title stays where it was.
            it.imgBack.visibility = View.INVISIBLE
            it.txtTitleSubScreen.text = getString(R.string.StoreSelectionScreen_TableSelectHeader)
        }
    }

    override fun getAnalyticScreenName(): String? = null
}
