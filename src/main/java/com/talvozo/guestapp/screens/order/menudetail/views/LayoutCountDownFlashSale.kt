/*
 * Shows a horizontal row with a title and a CountDownTextView that counts down either to the start
 * of a flash sale or to its end. startCountDownFlashSaleByCurrent compares the current time with
 * the sale window and then starts a before-sale timer, starts a during-sale timer or hides the
 * row. When the before-sale timer finishes, it chains into the during-sale timer. Only one
 * CountDownTimer is held at a time, in mCountDownTimer, which is cleared on finish, hide and
 * detach. A new timer is created only while that field is null.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginEnd

class LayoutCountDownFlashSale : LinearLayout {

    /**
     * Called once the during-sale timer finishes. It defaults to doing nothing and is not called
     * when the before-sale timer ends or when the row is hidden.
     */
    private var onFinishListener: () -> Unit = {}

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    /**
     * Overrides only the during-sale title. Null falls back to the expire-time string, and the
     * before-sale title always comes from resources.
     */
    var titleText: String? = null

    val txtTitleCountDown by lazy {
        TextView(context).apply {
            setTextAppearance(R.style.typo_body_14_regular)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorContent_Secondary
                )
            )
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val txtCountDown by lazy {
        CountDownTextView(context).apply {
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    constructor(context: Context?) : super(context) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * Runs from every constructor. Touching the lazy views here creates them and adds them in
     * order, title first, then the countdown text.
     */
    private fun setup() {
        orientation = HORIZONTAL

        //add view
        addView(txtTitleCountDown)
        txtTitleCountDown.marginEnd(DPtoPX(4f))
        addView(txtCountDown)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Times are in seconds, since the timers multiply them by 1000. For example, with start 100
     * and end 400, current 40 counts 60 s and then 300 s, current 250 counts 150 s, and current
     * 500 hides the row. Both bounds of the window count as during the sale.
     */
    fun startCountDownFlashSaleByCurrent(
        discountStart: Long,
        discountEnd: Long,
        currentTime: Long
    ) {
        if (currentTime < discountStart) {
            // count down cho giờ sale diễn ra
            // khi kết thúc đếm thì sẽ đếm cho giờ sale diễn ra tiếp
            val countDownTimeBefore = (discountStart - currentTime)
            val countDownTimeDuring = discountEnd - discountStart

            setCountDownBeforeFlashSale(countDownTimeBefore, countDownTimeDuring)
        } else if (discountStart <= currentTime && currentTime <= discountEnd) {
            // đang trong khoảng giờ sale
            // count down cho giờ sale diễn ra
            val countDownTimeDuring = discountEnd - currentTime
            setCountDownDuringFlashSale(countDownTimeDuring)
        } else {
            // đã hết khuyến mãi
            log("het khuyen mai")
            hideCountDownAfterFlashSale()

        }
    }

    private fun hideCountDownAfterFlashSale() {
        visibility = View.GONE
        // Any running timer is cancelled and dropped, so nothing keeps ticking while the view is
        // hidden.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    private var mCountDownTimer: CountDownTimer? = null

    private fun setCountDownDuringFlashSale(countDownTimeDuring: Long) {
        //update title
        txtTitleCountDown.text = titleText ?: context.getString(R.string.OrderScreen_PromotionExpireTimeTitle)
        // If a timer is already running, only the title changes and that timer keeps its own
        // remaining time.
        if (mCountDownTimer == null) {
            // The 1000 ms interval makes onTick pass the remaining milliseconds to the countdown
            // text about once a second.
            mCountDownTimer = object : CountDownTimer(countDownTimeDuring * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    txtCountDown.setMillisUntilFinished(millisUntilFinished)
                }

                override fun onFinish() {
                    log("finished")
                    onFinishListener.invoke()
                    mCountDownTimer = null
                }

            }.start()
        }
    }

    private fun setCountDownBeforeFlashSale(
        countDownTimeBefore: Long,
        countDownTimeDuring: Long
    ) {
        //update title
        txtTitleCountDown.text = context.getString(R.string.OrderScreen_PromotionBeginTimeTitle)
        log("start in ... $countDownTimeBefore")
        if (mCountDownTimer == null) {
            mCountDownTimer = object : CountDownTimer(countDownTimeBefore * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    txtCountDown.setMillisUntilFinished(millisUntilFinished)
                }

                override fun onFinish() {
                    // Cleared before chaining so the null check in setCountDownDuringFlashSale
                    // lets the during-sale timer start, running for the full window length.
                    mCountDownTimer = null
                    setCountDownDuringFlashSale(countDownTimeDuring)
                }

            }.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks after removal and clears the field, so a later start call after re-attaching
        // creates a fresh timer.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    /**
     * Sets the title and the remaining time directly without touching the timer. If a timer is
     * running, its next tick overwrites the shown time.
     */
    fun setTimeBeforeFlashSale(millisUntilFinished: Long) {
        txtTitleCountDown.text = context.getString(R.string.OrderScreen_PromotionBeginTimeTitle)
        txtCountDown.setMillisUntilFinished(millisUntilFinished)
    }

    fun setTimeDuringFlashSale(millisUntilFinished: Long) {
        txtTitleCountDown.text = context.getString(R.string.OrderScreen_PromotionExpireTimeTitle)
        txtCountDown.setMillisUntilFinished(millisUntilFinished)
    }
}
