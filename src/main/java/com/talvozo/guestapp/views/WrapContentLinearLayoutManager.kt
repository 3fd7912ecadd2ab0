/*
 * Only onLayoutChildren differs from LinearLayoutManager; the constructor arguments pass straight
 * to it.
 */
package com.talvozo.guestapp.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for lists whose adapter data is replaced while a layout pass runs: the pass
 * that finds the data changed under it is dropped (the next one lays out the new data) instead of
 * throwing "Inconsistency detected".
 */
open class WrapContentLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only IndexOutOfBoundsException is caught; any other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The trace is printed and the method returns normally, so the exception never reaches
            // RecyclerView.
            e.printStackTrace()
        }
    }
}
