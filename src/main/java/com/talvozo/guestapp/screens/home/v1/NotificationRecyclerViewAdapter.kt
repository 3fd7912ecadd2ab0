/*
 * Shows a list of notifications in a RecyclerView and reports taps back to the owner. The adapter
 * keeps the caller's list by reference and asks NotificationViewHolder.from to inflate each row.
 * onBindViewHolder hands the item, the click callback and the position to bind, which fills in the
 * icon, background, texts and click listener. Changes to the list show on screen only after the
 * owner notifies the adapter.
 */
package com.talvozo.guestapp.screens.home.v1

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowNotificationBinding
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.common.notification.Notification
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty

import java.util.ArrayList

/**
 * onItemClickListener receives the tapped notification and the position its row had when it was
 * last bound.
 */
class NotificationRecyclerViewAdapter(
    private val mNotifications: ArrayList<Notification>,
    private val onItemClickListener: (Notification, position: Int) -> Unit
) : RecyclerView.Adapter<NotificationRecyclerViewAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return mNotifications.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(mNotifications[position], onItemClickListener, position)
    }

    class NotificationViewHolder constructor(
        var itemViewBinding: ItemRowNotificationBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {


        fun bind(
            notification: Notification,
            onItemClickListener: (Notification, position: Int) -> Unit,
            position: Int
        ) {
            // The context comes from the icon view and serves both Glide and the lookup of the
            // highlight colour.
            val context = itemViewBinding.imgIconNoti.context

            // The icon is requested again on every bind, with a crossfade when the image appears.
            Glide.with(context)
                .load(notification.icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemViewBinding.imgIconNoti)

            // Unread notifications get a highlighted background
            if (notification.read == false) {
                itemViewBinding.lltMainView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.colorFoundation_BrandLight
                    )
                )
            } else {
                // Clearing the background matters because rows are recycled: a row that last
                // showed an unread item would otherwise keep its highlight for a read one. Only an
                // explicit false highlights; any other value of read lands here.
                itemViewBinding.lltMainView.background = null
            }

            itemViewBinding.txtTitleNoti.text = notification.title
            // The dd/MM pattern shows day and month only, with no year or time of day, for example
            // 05/03.
            itemViewBinding.txtTimeNoti.text =
                convertSecondToTimeFormat(notification.time, "dd/MM")
            itemViewBinding.txtDescriptionNoti.text = notification.description.toStringOrEmpty()

            // The listener is replaced on each bind, so a recycled row reports the notification
            // and position from its latest bind.
            itemViewBinding.lltMainView.setOnSafeClickListener {
                onItemClickListener.invoke(notification, position)
            }
        }

        companion object {
            /**
             * Inflates the row layout with the parent's context. The holder keeps the binding and
             * uses its root as the item view.
             */
            fun from(parent: ViewGroup): NotificationViewHolder {
                val itemViewBinding = ItemRowNotificationBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                return NotificationViewHolder(
                    itemViewBinding
                )
            }
        }

    }
}
