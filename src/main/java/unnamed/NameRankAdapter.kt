/*
 * Shows rank names as a row of tabs, with the selected tab orange and underlined and the others
 * dark with the line hidden. Tapping an unselected tab reports its position through onClick, and
 * the highlight moves only when refreshDataSelected is called. After each bind, the row's measured
 * width is added to widthAllText. Once the last row reports, changePadding spreads the width left
 * over from rowWidth as equal horizontal padding on every tab.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.FragmentRankMembershipNameRankBinding
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter

class NameRankAdapter : BaseAppRecyclerViewAdapter<NameRankAdapter.AdapterViewHolder>() {

    /**
     * Receives the tapped position, and is invoked only for a tab other than the selected one.
     */
    var onClick: ((Int) -> Unit)? = null
    /**
     * Total width that changePadding divides among the tabs; it is set from outside.
     */
    var rowWidth: Int = 0
    private var indexSelected: Int = 0
    /**
     * Running sum of the measured row widths, built up in the callbacks posted from
     * onBindViewHolder.
     */
    private var widthAllText: Int = 0
    private var paddingDef: Int = 0
    /**
     * Set once padding is computed, so later measurements of the last row do not recompute it.
     */
    private var initPadding: Boolean = false

    inner class AdapterViewHolder(var itemViewBinding: FragmentRankMembershipNameRankBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun onBind(dataItem: RankInfoItem, position: Int) {

            itemViewBinding.txtNameRank.text = dataItem.name

            // A value of 0 means no padding has been computed yet, so the layout's own padding
            // stays.
            if (paddingDef != 0) {
                itemViewBinding.txtNameRank.setPadding(
                    paddingDef,
                    itemViewBinding.txtNameRank.paddingTop,
                    paddingDef,
                    itemViewBinding.txtNameRank.paddingBottom
                )
            }

            if (position == indexSelected) {
                itemViewBinding.txtNameRank.setTextColor(Color.parseColor("#E57905"))
                itemViewBinding.line.visibility = View.VISIBLE
            } else {
                itemViewBinding.txtNameRank.setTextColor(Color.parseColor("#111111"))
                itemViewBinding.line.visibility = View.INVISIBLE
            }

            // The listener captures the position at bind time; tapping the current selection does
            // nothing.
            itemViewBinding.txtNameRank.setOnClickListener {
                if (indexSelected != position) {
                    onClick?.invoke(position)
                }
            }
        }
    }


    private var dataList: List<RankInfoItem> = emptyList()

    fun refreshDataList(mNewList: List<RankInfoItem>) {
        dataList = mNewList
        this.notifyDataSetChanged()
    }

    fun refreshDataSelected(index: Int) {
        indexSelected = index
        this.notifyDataSetChanged()
    }

    fun changePadding(size: Int) {
        // Example: rowWidth 1000, measured text 600, four tabs with size passed as 3, gives 400 /
        // 8 = 50 px on each side; integer division drops any remainder.
        paddingDef = (rowWidth - widthAllText) / ((size + 1) * 2)

        initPadding = true
        // Rebinds every row so that onBind applies the new padding.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        if (dataList.isNotEmpty()) {
            holder.onBind(dataList[position], position)

            // post defers the read until after layout, when the width has been measured rather
            // than still 0.
            holder.itemViewBinding.lltMainView.post {
                widthAllText += holder.itemViewBinding.lltMainView.width

                // Passes the last index, so size + 1 in changePadding equals the item count.
                if (position == dataList.size - 1 && !initPadding) {
                    changePadding(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val binding = FragmentRankMembershipNameRankBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return AdapterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
