/*
 * A styled TextView that shows a remaining duration as zero-padded hours, minutes and seconds.
 * Each constructor applies the same bordered background, 6dp by 4dp padding, text style and color.
 * These are set after super, so they override matching values from XML attributes. The text
 * changes only when a caller passes a new duration to setMillisUntilFinished.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX
import java.util.concurrent.TimeUnit

class CountDownTextView : AppCompatTextView {

    private var countDownTimer: CountDownTimer? = null
    private val FLASHSALE_TIME_FORMAT = "%02d:%02d:%02d"

    constructor(context: Context) : super(context) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_d9d9d9_gray)
        setPadding(DPtoPX(6f), DPtoPX(4f), DPtoPX(6f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_14_strong)
        // The color is set after the text appearance so that it wins over any color the style
        // defines.
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        // Without the font's extra top and bottom spacing, the padding alone sets the space around
        // the digits.
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_d9d9d9_gray)
        setPadding(DPtoPX(6f), DPtoPX(4f), DPtoPX(6f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_14_strong)
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_d9d9d9_gray)
        setPadding(DPtoPX(6f), DPtoPX(4f), DPtoPX(6f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_14_strong)
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        includeFontPadding = false
    }

    fun setMillisUntilFinished(durationInMillis: Long) {
        this.text = formatDurationTime(durationInMillis)
    }

    /**
     * Hours are whole hours, minutes are what is left after them, and seconds are what is left
     * after whole minutes, with milliseconds dropped. So 3725500 ms gives 01:02:05. Hours have no
     * cap, so 100 hours shows as 100:00:00. Negative input gives negative fields: -5000 ms shows
     * as 00:00:-5.
     */
    private fun formatDurationTime(durationMillis: Long): String {
        //format HH:mm:ss
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(durationMillis)
        )

        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                durationMillis
            )
        )

        // String.format uses the default locale, so the digits follow that locale's formatting.
        return String.format(FLASHSALE_TIME_FORMAT, hours, minutes, seconds)
    }
}
