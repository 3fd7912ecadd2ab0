/*
 * Holds the reward list shared by the row adapters. getItemCount reads dataList, and each subclass
 * binds dataList[position] in its own row layout.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter

/**
 * Base of the adapters that list rewards: keeps the list given (not a copy), redrawn whole on each
 * refresh.
 */
abstract class RewardListAdapter<VH : RecyclerView.ViewHolder> : BaseAppRecyclerViewAdapter<VH>() {

    protected var dataList: List<Reward> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDataList(newList: ArrayList<Reward>) {
        dataList = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
