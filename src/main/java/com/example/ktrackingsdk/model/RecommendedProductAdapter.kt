/*
 * Base RecyclerView adapter for recommended products. Binding passes each RecommendProductView its
 * item and position from myDataset so the view can report clicks.
 */
package com.example.ktrackingsdk.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class RecommendedProductAdapter :
    RecyclerView.Adapter<RecommendedProductAdapter.ViewHolder>() {
    val myDataset: ArrayList<RecommendedProductInterface> = ArrayList<RecommendedProductInterface>()

    open class ViewHolder(val item: RecommendProductView) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item.setRecommendedItem(myDataset[position], position)
    }

    /**
     * Always reports zero items, so nothing is bound unless a subclass overrides this.
     */
    override fun getItemCount(): Int {
        return 0
    }
}
