/*
 * Checks ProductOptionView's selection limits on a single Option. show builds a visible Activity,
 * renders the option, and wires onItemClickListener to render the same Option again. Each tap
 * therefore redraws from option.selectedItems, which is what the assertions read. tap finds a
 * TextView by exact text, climbs to the nearest ancestor with a click listener, clicks it and runs
 * the main looper.
 */
package com.talvozo.guestapp.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.OPTION_TYPE
import com.talvozo.guestapp.services.api.model.orders.Option
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The option rules of the product screen: a required single choice is never left empty, another
 * item replaces it; a choice of up to two takes no third.
 */
@RunWith(RobolectricTestRunner::class)
class ProductOptionViewTest {
    private fun item(code: String, name: String, price: Int, type: OPTION_TYPE) =
        Item(code, code, 0, price, price, "", name, 0, 0, 0, null, type.ordinal)

    private fun show(option: Option): ProductOptionView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        activity.setTheme(R.style.AppTheme)
        val view = ProductOptionView(activity)
        view.refreshSelectedOption(option)
        view.onItemClickListener = { view.refreshSelectedOption(option) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return view
    }

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)
        // The label may not carry the listener itself, so the click goes to the first ancestor
        // that does. A missing text or a missing clickable ancestor fails at target!!.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun requiredSizeIsNeverLeftEmptyAndAnotherSizeReplacesIt() {
        val small = item("S", "Nhỏ", 29000, OPTION_TYPE.VARIANT)
        val large = item("L", "Lớn", 39000, OPTION_TYPE.VARIANT)
        val size = Option("size", "Size", min = 1, max = 1, items = arrayListOf(small, large), selectedItems = arrayListOf(small))
        val view = show(size)

        // The variant labels end in a colon, so that is the text tapped. Tapping the selected size
        // keeps it, since min 1 allows no empty choice. Tapping the other size swaps it in, since
        // max is 1.
        tap(view, "Nhỏ:")
        assertEquals(listOf("S"), size.selectedItems!!.map { it.code })
        tap(view, "Lớn:")
        assertEquals(listOf("L"), size.selectedItems!!.map { it.code })
    }

    @Test
    fun choiceOfUpToTwoTakesNoThird() {
        val ice = listOf("A", "B", "C").map { item(it, "Đá $it", 0, OPTION_TYPE.MODIFIER) }
        val option = Option("ice", "Đá", min = 0, max = 2, items = ArrayList(ice), selectedItems = arrayListOf())
        val view = show(option)

        tap(view, "Đá A")
        tap(view, "Đá B")
        tap(view, "Đá C")
        // The third tap is refused, and the first two choices keep their order.
        assertEquals(listOf("A", "B"), option.selectedItems!!.map { it.code })
    }
}
