/*
 * A floating action button that can be dragged within its parent and still tapped. onTouch,
 * registered on itself, records the press on down, moves the view under the finger on each move
 * while clamping it inside the parent's margins, and treats a short press-to-release travel as a
 * click. The four fields carry state from down to later events.
 */
package com.talvozo.guestapp.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talvozo.guestapp.R
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FloatingDebugButton : FloatingActionButton,
    View.OnTouchListener {
    /**
     * A null context fails here with a NullPointerException before the button is built.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context!!, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this, so each instance starts red-tinted and handles its own
     * touches.
     */
    private fun init() {
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_red))
        setOnTouchListener(this)
    }

    /**
     * colorRes is a color resource id, not a color value. If the lookup fails, the current tint is
     * kept.
     */
    fun changeColor(colorRes: Int) {
        try {
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        } catch (e: Exception) {
        }
    }

    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val layoutParams = view.layoutParams
        // The parent must supply margin-aware layout params, otherwise this cast throws
        // ClassCastException.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Offset from the finger to the view's position; adding it to later raw
                // coordinates keeps the grabbed point under the finger.
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height
                // Keep the button inside the parent, respecting its margins
                var newX = motionEvent.rawX + dX
                newX = max(params.leftMargin.toFloat(), newX)
                // Example: parent 1080 wide, view 150, margins 16 each keeps x between 16 and 914;
                // if the parent is too narrow, this upper bound wins because it is applied last.
                newX = min((parentWidth - viewWidth).toFloat() - params.rightMargin, newX)
                var newY = motionEvent.rawY + dY
                newY = max(params.topMargin.toFloat(), newY)
                newY = min((parentHeight - viewHeight).toFloat() - params.bottomMargin, newY)
                view.animate().x(newX).y(newY).setDuration(0).start()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY
                // A release close to the press point counts as a click, not a drag
                return if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) {
                    // Travel is measured from the down point, so a drag that ends within 10 pixels
                    // of its start also counts as a click; performClick's result is returned as
                    // the touch result.
                    performClick()
                } else {
                    true
                }
            }

            else -> {
                return super.onTouchEvent(motionEvent)
            }
        }
    }

    companion object {
        private const val CLICK_DRAG_TOLERANCE = 10f
    }
}
