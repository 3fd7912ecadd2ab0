/*
 * Shows a full-screen list of notifications with tap-to-read, mark-all-read and pull-to-refresh.
 * newInstance stores the starting list and two callbacks, and initViews builds the toolbar and
 * list and then asks the main activity to fetch notifications. New data arrives through
 * refreshDataList, which stops the refresh spinner and rebuilds the list. Tapping an item marks it
 * read, calls the read callback and, if a payload can be built from it, sends tracking events and
 * hands the payload to the main activity.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.MariaTrackingService
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.FragmentNotificationBinding
import com.talvozo.guestapp.screens.home.v1.NotificationRecyclerViewAdapter
import com.talvozo.guestapp.services.api.model.common.notification.Notification
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager

class NotificationDialogFragment : BaseFullScreenDialogFragment() {
    private var binding: FragmentNotificationBinding? = null
    private var mAdapter: NotificationRecyclerViewAdapter? = null
    /**
     * Defaults to a no-op, as mOnReadAll does, so the fragment works when newInstance gets null
     * callbacks.
     */
    private var mOnReadNotification: (Notification) -> Unit = {}
    private var mOnReadAll: () -> Unit = {}
    /**
     * readNotification indexes this list with the adapter's position, so it has to keep the same
     * item order that the adapter shows.
     */
    private var mNotifications = arrayListOf<Notification>()

    override fun getAnalyticScreenName() = "Notifications-ThongBao"

    override fun layoutResId(): Int = R.layout.fragment_notification

    companion object {
        fun newInstance(
            notifications: ArrayList<Notification>?,
            readNotification: ((Notification) -> Unit)?,
            readAll: (() -> Unit)?
        ): NotificationDialogFragment {
            return NotificationDialogFragment().apply {
                mNotifications = notifications ?: arrayListOf()
                mOnReadNotification = readNotification ?: {}
                mOnReadAll = readAll ?: {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, and binding stays null until this runs, which is why every later
        // use goes through safe calls.
        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        initToolbar(view)
        initNotification()
        // Runs after the list passed to newInstance is shown, so that list may later be replaced
        // when refreshDataList delivers the fetched data.
        mainActivity?.getNotifications()
    }

    private fun initNotification() {
        // An empty list shows the empty layout and does not build an adapter; any previous
        // adapter and its items are detached from the RecyclerView.
        if (mNotifications.isNotEmpty()) {
            // The callback gets the tapped item and its position. The row is marked read before
            // the payload is handled, so it updates even when no payload can be built.
            mAdapter = NotificationRecyclerViewAdapter(mNotifications) { selectNotification, i ->
                readNotification(selectNotification, i)

                val notificationPayload =
                    NotificationPayload().getNotificationFromIntent(notification = selectNotification)
                // A null payload skips tracking and navigation, but the Firebase click event below
                // still fires.
                if (notificationPayload != null) {
                    trackingEventTapANotification(notificationPayload)
                    mainActivity?.handleNotificationPayload(notificationPayload)
                }
                sendTrackingFirebaseEvent(
                    eventName = "ThongBao_Noti_Click",
                    arrayListOf(
                        Pair("NotiTitle", selectNotification.title)
                    )
                )
            }
            // A new layout manager and adapter are attached on every rebuild, such as after each
            // refreshDataList call.
            binding?.rcvNotification?.layoutManager = WrapContentLinearLayoutManager(context)
            binding?.rcvNotification?.adapter = mAdapter
            binding?.rcvNotification?.edgeEffectFactory = BounceEdgeEffectFactory(
                orientation = 1,
                overscrollTranslationMagnitude = Pair(0.1f, 0.1f),
                flingTranslationMagnitude = Pair(0.1f, 0.4f)
            )
            removeEmptyListLayout()

        } else {
            mAdapter = null
            binding?.rcvNotification?.adapter = null
            addEmptyListLayout(
                image = R.drawable.ic_bell_header,
                title = null,
                description = getString(R.string.str_none_of_notifications)
            )
        }
        // Registered in both branches, so pull-to-refresh also works on the empty layout. It only
        // starts a fetch; the spinner is cleared in refreshDataList.
        binding?.ltSwipeRefresh?.setOnRefreshListener {
            getMainActivity()?.getNotifications()
        }
    }

    fun refreshDataList(mNewList: ArrayList<Notification>) {
        // This is the only place in the class that turns the spinner off.
        binding?.ltSwipeRefresh?.isRefreshing = false
        mNotifications = mNewList
        initNotification()
    }

    private fun trackingEventTapANotification(notificationPayload: NotificationPayload) {
        // All three calls use the same event name: set the source, collect the params, then
        // trigger the send for that event.
        TrackingEventService.updateSourceTrackingEvent("Tap_A_Notification", "Tap_A_Notification")
        TrackingEventService.collectParamWithEventName(
            "Tap_A_Notification",
            TrackingData(
                "Tap_A_Notification",
                "Tap_A_Notification"
            )
        )
        TrackingEventService.triggerSendTrackingEvent("Tap_A_Notification")

        KTrackingService.trackOpenNotification(notificationPayload)

        log("click noti: ${notificationPayload.mariaActionId}")

        // The read event is sent only when the payload has an action id. The member id falls back
        // to -1 when no user profile is available.
        notificationPayload.mariaActionId?.let {
            MariaTrackingService.sendEventReadNotificationInApp(
                action_source_id = it,
                member_id = getTCHApplication()?.requireClientManager()?.userProfile?.id ?: -1,
                notification_id = notificationPayload.id.toStringOrEmpty()
            )
        }
    }

    private fun initToolbar(view: View) {
        binding?.toolbar?.apply {
            txtTitleSubScreen.text = getString(R.string.AlertInfoTitle)
            imgBack.setOnClickListener {
                dismiss()
            }
            imgRightIcon.visibility = View.VISIBLE
            imgRightIcon.setImageResource(R.drawable.ic_check_marks)
            imgRightIcon.setOnSafeClickListener {
                // For example, with three items and one unread, that item is set to read, the
                // whole list is redrawn and mOnReadAll runs once. With none unread, only the
                // tracking events below fire.
                if (mNotifications.firstOrNull { it.read == false } != null) {
                    mNotifications.forEach {
                        if (it.read == false) {
                            it.read = true
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                    mOnReadAll()
                }
                // Tracking fires whether or not any item changed.
                trackingEventMarkAsRead()
                sendTrackingFirebaseEvent(
                    eventName = "ThongBao_DocTatCa_Click",
                    arrayListOf()
                )
            }
        }
    }

    private fun trackingEventMarkAsRead() {
        TrackingEventService.updateSourceTrackingEvent(
            "Mark_As_Read",
            "Mark_As_Read"
        )
        TrackingEventService.collectParamWithEventName(
            "Mark_As_Read",
            TrackingData(
                "Mark_As_Read",
                "Mark_As_Read"
            )
        )
        TrackingEventService.triggerSendTrackingEvent("Mark_As_Read")
    }

    /**
     * The host callback runs before local state changes. position must be a valid index in
     * mNotifications, or the indexing throws.
     */
    private fun readNotification(selectNotification: Notification, position: Int) {
        mOnReadNotification(selectNotification)
        mNotifications[position].read = true
        // Redraws only the tapped row rather than the whole list.
        mAdapter?.notifyItemChanged(position)
    }
}
