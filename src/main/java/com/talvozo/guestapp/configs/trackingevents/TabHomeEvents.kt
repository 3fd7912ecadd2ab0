/*
 * Holds the string constants for the home tab's analytics events, with one sealed class per event.
 * Each event class puts its logged event name in a companion `name` constant. A nested `Param`
 * object holds its parameter keys, and a nested `Value` object holds the parameter values it
 * lists. Every entry is a `const val`, so the strings are inlined at compile time and no mutable
 * state is shared.
 */
package com.talvozo.guestapp.configs.trackingevents

object TabHomeEvents {
    /**
     * These keys are camelCase, unlike the underscore style of the other events here, so callers
     * should use the constants rather than build key strings by pattern.
     */
    sealed class EventNotificationAccessed {
        companion object {
            const val name = "EventNotificationAccessed"
        }

        object Param : EventNotificationAccessed() {
            const val deeplinkName = "deeplinkName"
            const val source = "source"
            const val notifIndex = "notifIndex"
        }

        object Value : EventNotificationAccessed() {
            const val Notification = "Notification"
        }
    }

    /**
     * The event name, the parameter key and the value are all the same string, "View_Newsfeed".
     * Several events below follow this pattern, where the key and value repeat the event name.
     */
    sealed class EventViewNewsFeed {
        companion object {
            const val name = "View_Newsfeed"
        }

        object Param : EventViewNewsFeed() {
            const val View_Newsfeed = "View_Newsfeed"
        }

        object Value : EventViewNewsFeed() {
            const val View_Newsfeed = "View_Newsfeed"
        }
    }

    sealed class EventSwipeMemberCard {
        companion object {
            const val name = "Swipe_Member_Card"
        }

        object Param : EventSwipeMemberCard() {
            const val Swipe_Member_Card = "Swipe_Member_Card"
        }

        object Value : EventSwipeMemberCard() {
            const val Swipe_Member_Card = "Swipe_Member_Card"
        }
    }

    /**
     * The two keys are a label and a position, and `Value` lists no constants for them.
     */
    sealed class EventSelectARecomItem {
        companion object {
            const val name = "Select_A_Recom_Item"
        }

        object Param : EventSelectARecomItem() {
            const val Recom_Label = "Recom_Label"
            const val Selected_Index = "Selected_Index"
        }

        object Value : EventSelectARecomItem() {
        }
    }

    /**
     * The logged name "Tap_A_Notification" has no Header prefix, so search analytics by the `name`
     * string, not by the class name.
     */
    sealed class EventHeaderTapANotification {
        companion object {
            const val name = "Tap_A_Notification"
        }

        object Param : EventHeaderTapANotification() {
            const val Tap_A_Notification = "Tap_A_Notification"
        }

        object Value : EventHeaderTapANotification() {
            const val Tap_A_Notification = "Tap_A_Notification"
        }
    }

    sealed class EventHeaderTapCTANotification {
        companion object {
            const val name = "Tap_Notification_CTA"
        }

        object Param : EventHeaderTapCTANotification() {
            const val Tap_Notification_CTA = "Tap_Notification_CTA"
        }

        object Value : EventHeaderTapCTANotification() {
            const val Tap_Notification_CTA = "Tap_Notification_CTA"
        }
    }

    sealed class EventHeaderMarkAsRead {
        companion object {
            const val name = "Mark_As_Read"
        }

        object Param : EventHeaderMarkAsRead() {
            const val Mark_As_Read = "Mark_As_Read"
        }

        object Value : EventHeaderMarkAsRead() {
            const val Mark_As_Read = "Mark_As_Read"
        }
    }

    sealed class EventHeaderTapListVoucher {
        companion object {
            const val name = "Tap_List_Voucher"
        }

        object Param : EventHeaderTapListVoucher() {
            const val Tap_List_Voucher = "Tap_List_Voucher"
        }

        object Value : EventHeaderTapListVoucher() {
            const val Tap_List_Voucher = "Tap_List_Voucher"
        }
    }

    /**
     * The `Status` key takes one of the three values below. For example, the key "Status" with the
     * value "Tooltip" describes one tap on the notification list.
     */
    sealed class EventHeaderTapListNotification {
        companion object {
            const val name = "Tap_List_Notification"
        }

        object Param : EventHeaderTapListNotification() {
            const val Status = "Status"
        }

        object Value : EventHeaderTapListNotification() {
            const val Reddot = "Reddot"
            const val Tooltip = "Tooltip"
            const val Normal = "Normal"
        }
    }

    sealed class EventViewRecom {
        companion object {
            const val name = "View_Recom"
        }

        object Param : EventViewRecom() {
            const val View_Recom = "View_Recom"
        }

        object Value : EventViewRecom() {
            const val View_Recom = "View_Recom"
        }
    }

    sealed class EventTapMoreRecom {
        companion object {
            const val name = "Tap_More_Recom"
        }

        object Param : EventTapMoreRecom() {
            const val Tap_More_Recom = "Tap_More_Recom"
        }

        object Value : EventTapMoreRecom() {
            const val Tap_More_Recom = "Tap_More_Recom"
        }
    }

    /**
     * This event is logged as "Click_A_Shortcut". Its single key of the same name takes Pickup,
     * Delivery or Member_Card, so a new shortcut type needs a new constant in `Value`.
     */
    sealed class EventShortcut {
        companion object {
            const val name = "Click_A_Shortcut"
        }

        object Param : EventShortcut() {
            const val Click_A_Shortcut = "Click_A_Shortcut"
        }

        object Value : EventShortcut() {
            const val Pickup = "Pickup"
            const val Delivery = "Delivery"
            const val Member_Card = "Member_Card"
        }
    }

    /**
     * The logged name is "View_Article", with no newsfeed part, and its key of the same name has
     * no listed values.
     */
    sealed class EventViewArticleNewsFeed {
        companion object {
            const val name = "View_Article"
        }

        object Param : EventViewArticleNewsFeed() {
            const val View_Article = "View_Article"
        }

        object Value : EventViewArticleNewsFeed() {
        }
    }

    /**
     * The `Tab_Title` key has no listed values in `Value`.
     */
    sealed class EventSwitchTabNewsFeed {
        companion object {
            const val name = "Switch_Tab_Newsfeed"
        }

        object Param : EventSwitchTabNewsFeed() {
            const val Tab_Title = "Tab_Title"
        }

        object Value : EventSwitchTabNewsFeed() {
        }
    }

    /**
     * This event is separate from EventSwipeMemberCard, so a tap and a swipe on the member card
     * are logged under two different event names.
     */
    sealed class EventTapMemberCard {
        companion object {
            const val name = "Tap_Member_Card"
        }

        object Param : EventTapMemberCard() {
            const val Tap_Member_Card = "Tap_Member_Card"
        }

        object Value : EventTapMemberCard() {
            const val Tap_Member_Card = "Tap_Member_Card"
        }
    }
}
