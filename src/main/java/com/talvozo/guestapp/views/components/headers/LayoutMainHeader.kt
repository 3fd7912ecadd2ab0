/*
 * Acts as the app's top bar: it inflates a data-bound header layout and shows a greeting or title
 * with a left icon, a voucher counter and a notification badge. Callers pick a mode through the
 * show…Header and showMainHeader methods, and each mode writes its title, icon and background into
 * the binding. Home-mode icon, title, text color, background color and scroll alpha are kept in
 * fields, so later calls to setHomeHeader can rebuild the same look. Notification data flows in
 * through updateNotification, which replaces the cached list, recounts unread items and may open a
 * tooltip popup under the badge.
 */
package com.talvozo.guestapp.views.components.headers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.LayoutMainHeaderBinding
import com.talvozo.guestapp.databinding.LayoutPopupNotiBinding
import com.talvozo.guestapp.services.api.model.common.notification.Notification
import com.talvozo.guestapp.services.api.server.APIService
import com.talvozo.guestapp.utility.getScreenRectPx
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.views.marginTop
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.setTextMultipleFonts
import com.talvozo.guestapp.views.base.TextViewAttribute
import java.util.Calendar

/**
 * Header view whose whole content is one inflated child; every public method works through the
 * binding held in mRootView.
 */
class LayoutMainHeader : FrameLayout {
    /**
     * Hour boundaries for the default greeting; `in a..b` includes both ends and the first
     * matching branch wins, so hour 5 gives night, 12 gives morning and 18 gives evening.
     */
    private val START_MORNING_HOUR = 5
    private val START_EVENING_HOUR = 12
    private val START_NIGHT_HOUR = 18
    private val START_DAY_HOUR = 0
    private val END_DAY_HOUR = 24

    /**
     * Replaced in full by updateNotification; getNotifications hands out this same instance, so
     * changes made by callers show up in the next badge recount.
     */
    private val mNotifications: ArrayList<Notification> = ArrayList()
    /**
     * Created anew for each popup; showPopupNotification checks isInitialized before reading
     * isShowing, because reading it earlier would throw.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Captured once, on the first showHomeHeader call; if the view had not been laid out yet, it
     * stays 0 because only null is replaced.
     */
    private var heightHeader: Int? = null

    /**
     * With no primary constructor, property initializers (including the lazy binding and the
     * lists) run after super and before this body, so mRootView is usable here; its first access
     * inflates the layout.
     */
    constructor(context: Context) : super(context) {
        // The binding was inflated with attachToRoot false, so its root has to be added here by
        // hand.
        mRootView.root.also { addView(it) }
        // The caller's callback runs first, then the internal tracking and the Firebase event.
        mRootView.txtCouponCount.setOnClickListener {
            onClickVoucherIconListener()
            trackingEventTapIconVoucher()
            sendTrackingFirebaseEvent("Header_PhieuUuDai_Click", arrayListOf())
        }
        // Only when APIService reports a non-production backend is the notification icon tinted
        // with the brand color.
        if (!APIService.isUsingProd()) {
            mRootView.imgNotiBadge.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary))
        }
        mRootView.imgNotiBadge.setOnClickListener {
            onClickNotificationIconListener()
            trackingEventTapIconNotification()
            sendTrackingFirebaseEvent("Header_ThongBao_Click", arrayListOf())
        }
    }

    /**
     * Same setup as the one-argument constructor, kept for XML inflation with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mRootView.root.also { addView(it) }
        mRootView.txtCouponCount.setOnClickListener {
            onClickVoucherIconListener()
            trackingEventTapIconVoucher()
            sendTrackingFirebaseEvent("Header_PhieuUuDai_Click", arrayListOf())
        }
        if (!APIService.isUsingProd()) {
            mRootView.imgNotiBadge.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary))
        }
        mRootView.imgNotiBadge.setOnClickListener {
            onClickNotificationIconListener()
            trackingEventTapIconNotification()
            sendTrackingFirebaseEvent("Header_ThongBao_Click", arrayListOf())
        }
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mRootView.root.also { addView(it) }
        mRootView.txtCouponCount.setOnClickListener {
            onClickVoucherIconListener()
            trackingEventTapIconVoucher()
            sendTrackingFirebaseEvent("Header_PhieuUuDai_Click", arrayListOf())
        }
        if (!APIService.isUsingProd()) {
            mRootView.imgNotiBadge.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary))
        }
        mRootView.imgNotiBadge.setOnClickListener {
            onClickNotificationIconListener()
            trackingEventTapIconNotification()
            sendTrackingFirebaseEvent("Header_ThongBao_Click", arrayListOf())
        }
    }

    /**
     * Same setup as the one-argument constructor, with a default style resource as well.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mRootView.root.also { addView(it) }
        mRootView.txtCouponCount.setOnClickListener {
            onClickVoucherIconListener()
            trackingEventTapIconVoucher()
            sendTrackingFirebaseEvent("Header_PhieuUuDai_Click", arrayListOf())
        }
        if (!APIService.isUsingProd()) {
            mRootView.imgNotiBadge.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary))
        }
        mRootView.imgNotiBadge.setOnClickListener {
            onClickNotificationIconListener()
            trackingEventTapIconNotification()
            sendTrackingFirebaseEvent("Header_ThongBao_Click", arrayListOf())
        }
    }

    /**
     * Inflated lazily with this view as the parent so that layout params resolve, but it is not
     * attached; the constructors attach it.
     */
    private val mRootView: LayoutMainHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_main_header,
            this,
            false
        )
    }

    /**
     * No-op by default; assign it before the user taps, since it is read when each tap happens.
     */
    var onClickVoucherIconListener: () -> Unit = {}
    var onClickNotificationIconListener: () -> Unit = {}

    /**
     * Cached home-mode title; null here together with a null icon makes setHomeHeader fall back to
     * the time-based greeting.
     */
    private var mTitleHomeHeader: String? = null
    /**
     * Cached home-mode icon of any type Glide can load; null hides the left icon unless the title
     * is also null.
     */
    private var mIconHomeHeader: Any? = null
    /**
     * Color string passed as colorPrimary to the main title only; null keeps the default text
     * color.
     */
    private var primaryTitleTextColor_HomeHeader: String? = null
    /**
     * Set by updateBackgroundColor; while null, setHomeHeader paints the root transparent.
     */
    private var primaryBackgroundTitleColor: Int? = null
    /**
     * Last scroll alpha; 0 means the background layer is hidden, the secondary title is invisible
     * and the main title is fully shown.
     */
    private var alphaBackground: Float = 0.0f

    /**
     * Collects a parameter under the event name before triggering it; notification tracking skips
     * this step because updateNotification and the popup dismiss listener collect its Status
     * parameter.
     */
    private fun trackingEventTapIconVoucher() {
        TrackingEventService.updateSourceTrackingEvent("Tap_List_Voucher", "Tap_List_Voucher")
        TrackingEventService.collectParamWithEventName("Tap_List_Voucher", TrackingData("Tap_List_Voucher", "Tap_List_Voucher"))
        TrackingEventService.triggerSendTrackingEvent("Tap_List_Voucher")
    }

    /**
     * Sends the notification-list event with whatever Status parameter was last collected for it.
     */
    private fun trackingEventTapIconNotification() {
        TrackingEventService.updateSourceTrackingEvent("Tap_List_Notification", "Tap_List_Notification")
        TrackingEventService.triggerSendTrackingEvent("Tap_List_Notification")
    }

    /**
     * Makes the banner and coupon counter visible. In home mode the given icon and title overwrite
     * the cached ones, even with null, so calling with no arguments brings back the time-based
     * greeting; in other modes nothing is cached.
     */
    fun showMainHeader(
        icon: Any? = null,
        title: String? = null,
        isHomeHeader: Boolean = true
    ) {
        mRootView.layoutHeaderBanner.visibility = View.VISIBLE
        mRootView.txtCouponCount.visibility = View.VISIBLE
        if (isHomeHeader) {
            mIconHomeHeader = icon
            mTitleHomeHeader = title
            setHomeHeader()
        } else {
            setBigTitleHeader(title)
        }
    }

    /**
     * Uses a 16dp title with no custom color, hides the left icon and paints a white background;
     * the title views keep their current crossfade alpha.
     */
    private fun setBigTitleHeader(title: String?) {
        setTitle(
            TextViewAttribute(
                title.toStringOrEmpty(),
                R.dimen._16dp,
                R.color.colorCore_PrimaryText,
                R.font.sfpd_semibold
            )
        )
        setLeftIcon(null)
        mRootView.layoutRootMainHeader.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorFoundation_White
            )
        )
    }

    /**
     * Only when both cached values are null does it use the hour-based greeting (for example, hour
     * 14 gives the evening icon and text). Otherwise the cached values are used as they are: a
     * null icon hides it, and a null title becomes empty text. It then reapplies the stored alpha
     * and background.
     */
    private fun setHomeHeader() {
        if (mIconHomeHeader == null && mTitleHomeHeader == null) {
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val newIcon: Drawable? = getIconDefaultByCurrentTime(currentHour)
            val newTitle = getTitleDefaultByCurrentTime(currentHour)
            setLeftIcon(newIcon)
            setTitle(getTextStyleHeaderTitle(newTitle), primaryTitleTextColor_HomeHeader)
        } else {
            setLeftIcon(mIconHomeHeader)
            setTitle(getTextStyleHeaderTitle(mTitleHomeHeader), primaryTitleTextColor_HomeHeader)
        }
        setAlphaBackgroundAndDivider(alphaBackground)
        mRootView.layoutRootMainHeader.setBackgroundColor(
            primaryBackgroundTitleColor ?: ContextCompat.getColor(
                context,
                R.color.colorTransparent
            )
        )
    }

    /**
     * Home titles use 14dp, a smaller size than the 16dp big-title style.
     */
    private fun getTextStyleHeaderTitle(title: String?): TextViewAttribute {
        return TextViewAttribute(
            title.toStringOrEmpty(),
            R.dimen._14dp,
            R.color.colorCore_PrimaryText, R.font.sfpd_semibold
        )
    }

    /**
     * Example: hour 14 skips 0..5 and 5..12 and matches 12..18, so it returns the evening string;
     * else is reached only for hours outside 0..24.
     */
    private fun getTitleDefaultByCurrentTime(hourOfDate: Int): String {
        return when (hourOfDate) {
            in START_DAY_HOUR..START_MORNING_HOUR -> context.getString(R.string.str_good_night)
            in START_MORNING_HOUR..START_EVENING_HOUR -> context.getString(R.string.str_good_morning)
            in START_EVENING_HOUR..START_NIGHT_HOUR -> context.getString(R.string.str_good_evening)
            in START_NIGHT_HOUR..END_DAY_HOUR -> context.getString(R.string.str_good_night)
            else -> context.getString(R.string.str_good_morning)
        }
    }

    /**
     * Uses the same boundaries as the title lookup, so the icon always matches the greeting text
     * chosen for the same hour.
     */
    private fun getIconDefaultByCurrentTime(hourOfDate: Int): Drawable? {
        return when (hourOfDate) {
            in START_DAY_HOUR..START_MORNING_HOUR -> ContextCompat.getDrawable(context, R.drawable.ic_good_night)
            in START_MORNING_HOUR..START_EVENING_HOUR -> ContextCompat.getDrawable(context, R.drawable.ic_good_morning)
            in START_EVENING_HOUR..START_NIGHT_HOUR -> ContextCompat.getDrawable(context, R.drawable.ic_good_evening)
            in START_NIGHT_HOUR..END_DAY_HOUR -> ContextCompat.getDrawable(context, R.drawable.ic_good_night)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_good_morning)
        }
    }

    /**
     * Caches the icon, title and text color and applies them at once, together with the coupon
     * count; it does not change the background or alpha. Each call replaces the title click
     * listener, and a null listener still leaves the greeting area clickable, only doing nothing.
     */
    fun updateHomeHeader(
        icon: Any? = null,
        title: String? = null,
        couponCount: Int = 0,
        onTitleClickListener: (() -> Unit)? = null,
        primaryTitleTextColor: String? = null
    ) {
        mIconHomeHeader = icon
        mTitleHomeHeader = title
        setLeftIcon(icon)
        primaryTitleTextColor_HomeHeader = primaryTitleTextColor
        setTitle(getTextStyleHeaderTitle(title), primaryTitleTextColor_HomeHeader)
        setCouponCount(couponCount)
        mRootView.layoutGreetingNavigate.setOnClickListener {
            onTitleClickListener?.invoke()
        }
    }

    /**
     * Only exact zero gets the empty, unpadded and neutral-tinted style; any other value, negative
     * ones included, is shown as a number (3 shows "3") with 8dp padding and the brand tint.
     */
    private fun setCouponCount(couponCount: Int) {
        if (couponCount == 0) {
            mRootView.txtCouponCount.compoundDrawablePadding = 0
            TextViewCompat.setCompoundDrawableTintList(
                mRootView.txtCouponCount,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.colorContent_Primary
                    )
                )
            )
            mRootView.txtCouponCount.text = ""
        } else {
            mRootView.txtCouponCount.compoundDrawablePadding = DPtoPX(8.0f)
            mRootView.txtCouponCount.text = couponCount.toString()
            TextViewCompat.setCompoundDrawableTintList(
                mRootView.txtCouponCount,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.colorFoundation_BrandPrimary
                    )
                )
            )
        }
    }

    /**
     * Writes the same text into both title views, which setAlphaBackgroundAndDivider crossfades;
     * only the main view gets the custom color. A null title leaves both views unchanged.
     */
    private fun setTitle(title: TextViewAttribute?, titleColorPrimary: String? = null) {
        title?.let {
            mRootView.txtTitleMainHeaderSecondary.setTextMultipleFonts(
                *arrayOf(
                    it
                )
            )
        }
        title?.let {
            if (titleColorPrimary != null) {
                mRootView.txtTitleMainHeader.setTextMultipleFonts(
                    *arrayOf(
                        it
                    ), colorPrimary = titleColorPrimary
                )
            } else {
                mRootView.txtTitleMainHeader.setTextMultipleFonts(
                    *arrayOf(
                        it
                    )
                )
            }
        }
    }

    /**
     * The icon goes straight to Glide as its load model, so a Drawable, a resource id or a URL can
     * all be passed.
     */
    private fun setLeftIcon(icon: Any?) {
        if (icon == null) {
            mRootView.imgIconLeft.visibility = View.GONE
        } else {
            mRootView.imgIconLeft.visibility = View.VISIBLE
            Glide.with(context)
                .load(icon)
                .centerInside()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false keeps Glide's default failure handling for the target.
                        return false
                    }

                    // Returning false lets Glide also put the resource into the target, so the
                    // image is set twice with the same drawable.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mRootView.imgIconLeft.setImageDrawable(resource)
                        return false
                    }
                }).into(mRootView.imgIconLeft)
        }
    }

    /**
     * Exposes the divider so callers can change it, but setAlphaBackgroundAndDivider resets its
     * alpha to 0.
     */
    fun getLineDivider(): View = mRootView.imgLineDivider

    /**
     * The alpha is always stored; with isAppliedNow false it only takes effect at the next
     * setHomeHeader call.
     */
    fun setAlphaBackground(alpha: Float, isAppliedNow: Boolean = true) {
        this.alphaBackground = alpha
        if (isAppliedNow) setAlphaBackgroundAndDivider(alpha)
    }

    /**
     * Crossfade example: alpha 0.25 gives the background and secondary title 0.25 and the main
     * title 0.75. The divider is forced to 0 whatever the alpha is.
     */
    private fun setAlphaBackgroundAndDivider(alpha: Float) {
        mRootView.layoutBackground.alpha = alpha
        getLineDivider()?.alpha = 0.0f
        mRootView.txtTitleMainHeaderSecondary.alpha = alpha
        mRootView.txtTitleMainHeader.alpha = 1 - alpha
    }

    /**
     * Opens only while the view is attached and no earlier popup is still showing, so a second
     * unread item during a visible popup is ignored. Any exception is printed and swallowed, and
     * the popup spans the full screen width under the badge icon.
     */
    private fun showPopupNotification(notification: Notification) {
        try {
            if (this.isAttachedToWindow && (!this::popupWindow.isInitialized || !popupWindow.isShowing)) {
                val binding = LayoutPopupNotiBinding.inflate(LayoutInflater.from(this.context))
                val widthPopup = getScreenRectPx().width()
                popupWindow = PopupWindow(widthPopup, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.contentView = binding.root

                Glide.with(this.context)
                    .load(notification.icon)
                    .placeholder(R.drawable.ic_branding_default)
                    .into(binding.imgNotiIcon)
                binding.txtNotiTitle.text = notification.title
                binding.txtNotiBody.text = notification.description
                (binding.viewAnchor.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
                popupWindow.setBackgroundDrawable(null)
                popupWindow.isOutsideTouchable = true
                // Records the "Reddot" status once the tooltip is closed, replacing the "Tooltip"
                // status collected in updateNotification.
                popupWindow.setOnDismissListener {
                    // out popup will be hidden
                    TrackingEventService.collectParamWithEventName("Tap_List_Notification", TrackingData("Status", "Reddot"))
                }
                popupWindow.showAsDropDown(mRootView.imgNotiBadge)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the list, recounts the badge, then picks the first item whose read flag is exactly
     * false; a null flag is not treated as unread. "Tooltip" is collected even when
     * showPopupNotification decides not to open the popup.
     */
    fun updateNotification(notification: List<Notification>) {
        mNotifications.clear()
        mNotifications.addAll(notification)
        updateBadgeCountNotification()
        val firstUnreadNotification = mNotifications.firstOrNull { it.read == false }
        firstUnreadNotification?.let {
            showPopupNotification(it)
            TrackingEventService.collectParamWithEventName("Tap_List_Notification", TrackingData("Status", "Tooltip"))
        } ?: run {
            TrackingEventService.collectParamWithEventName("Tap_List_Notification", TrackingData("Status", "Normal"))
        }
    }

    /**
     * Example: with 12 items whose read flag is false, the badge shows "12"; with none, it is
     * hidden.
     */
    private fun updateBadgeCountNotification() {
        val badgeCount = mNotifications.count { it.read == false }
        if (badgeCount != 0) {
            mRootView.txtBadgeNotification.text = badgeCount.toString()
            mRootView.txtBadgeNotification.visibility = View.VISIBLE
        } else mRootView.txtBadgeNotification.visibility = View.GONE
    }

    /**
     * Requires a ViewGroup parent, because the cast throws otherwise. The delayed transition
     * animates the negative top margin as a bounds change, and if the view has not been measured
     * its height is 0, so nothing moves.
     */
    fun slideUp() {
        val parent = this.parent as ViewGroup
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_TOGETHER
        set.addTransition(ChangeBounds())
        set.addTransition(Fade(Fade.IN))
        TransitionManager.beginDelayedTransition(parent, set)
        this.marginTop(-height)
    }

    /**
     * Reverses slideUp by animating the top margin back to 0 in the same parent transition.
     */
    fun slideDown() {
        val parent = this.parent as ViewGroup
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_TOGETHER
        set.addTransition(ChangeBounds())
        set.addTransition(Fade(Fade.IN))
        TransitionManager.beginDelayedTransition(parent, set)
        this.marginTop(0)
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getNotifications(): ArrayList<Notification> {
        return mNotifications
    }

    /**
     * Recounts the badge after callers change read flags on the list from getNotifications.
     */
    fun refreshUnreadNotification() {
        updateBadgeCountNotification()
    }

    /**
     * Slides the inner root in, records the first measured height and rebuilds home mode from the
     * cached icon and title.
     */
    fun showHomeHeader() {
        this.show()
        this.visibility = View.VISIBLE
        if (heightHeader == null) {
            heightHeader = this.height
        }
        showMainHeader(mIconHomeHeader, mTitleHomeHeader, true)
    }

    /**
     * Shows the big-title "More" header and keeps the coupon counter and banner visible.
     */
    fun showMoreHeader() {
        this.show()
        this.visibility = View.VISIBLE
        setBigTitleHeader(context.getString(R.string.More))
        mRootView.txtCouponCount.visibility = View.VISIBLE
        mRootView.layoutHeaderBanner.visibility = View.VISIBLE
    }

    /**
     * Shows the big-title "Stores" header and keeps the coupon counter and banner visible.
     */
    fun showStoreHeader() {
        this.show()
        this.visibility = View.VISIBLE
        setBigTitleHeader(context.getString(R.string.Stores))
        mRootView.txtCouponCount.visibility = View.VISIBLE
        mRootView.layoutHeaderBanner.visibility = View.VISIBLE
    }

    /**
     * Only slides the inner root out and leaves the content as it is.
     */
    fun hideHeaderOnReward() {
        this.hide()
    }

    /**
     * Slides the inner root out while still writing the "Order" title into it.
     */
    fun showOrderHeader() {
        this.hide()
        setBigTitleHeader(context.getString(R.string.Order))
        mRootView.txtCouponCount.visibility = View.VISIBLE
        mRootView.layoutHeaderBanner.visibility = View.VISIBLE
    }

    /**
     * Each frame of the 1500 ms animation sets the same final margin, so the result does not
     * depend on interpolatedTime. For example, a 56px root gets a top margin of -56px.
     */
    private fun hide() {
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                mRootView.layoutRootMainHeader.marginTop(-(mRootView.layoutRootMainHeader.height * 1))
            }
        }
        anim.duration = 1500
        mRootView.layoutRootMainHeader.startAnimation(anim)
    }

    /**
     * Works like hide but sets the margin to 0 on every frame.
     */
    private fun show() {
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                mRootView.layoutRootMainHeader.marginTop(0)
            }
        }
        anim.duration = 1500
        mRootView.layoutRootMainHeader.startAnimation(anim)
    }

    /**
     * Applies the color now and stores it so that later setHomeHeader calls repaint with it
     * instead of transparent.
     */
    fun updateBackgroundColor(colorValue: Int) {
        mRootView.layoutRootMainHeader.setBackgroundColor(colorValue)
        primaryBackgroundTitleColor = colorValue
    }

    /**
     * Expects the root background to be a ColorDrawable, which the cast needs. The header color is
     * blended toward white by the background layer's alpha, so alpha 0 returns it unchanged and
     * alpha 1 returns white.
     */
    fun getCurrentBackgroundColor(): Int {
        val currentHeader = (mRootView.layoutRootMainHeader.background as ColorDrawable).color
        val colorReturn = ColorUtils.blendARGB(
            currentHeader,
            Color.WHITE,
            mRootView.layoutBackground.alpha
        )
        return colorReturn
    }

}
