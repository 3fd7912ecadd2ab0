/*
 * Conversion from dp, margin setters and window bounds for views.
 */
package com.talvozo.guestapp.views

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** Density-independent pixels to whole pixels, e.g. 4f on a 2.0 density screen gives 8. */
fun DPtoPX(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Both DPtoPX functions compile to a static DPtoPX(float); this name avoids the clash.
 */
@JvmName("floatDPtoPX")
fun Float.DPtoPX(): Int = DPtoPX(this)

fun View.marginStart(px: Int) = updateMargins { it.marginStart = px }

fun View.marginEnd(px: Int) = updateMargins { it.marginEnd = px }

fun View.marginTop(px: Int) = updateMargins { it.topMargin = px }

fun View.marginBottom(px: Int) = updateMargins { it.bottomMargin = px }

private fun View.updateMargins(change: (ViewGroup.MarginLayoutParams) -> Unit) {
    // Views with no layout params, or params without margins, are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    change(params)
    // Reassigning layoutParams requests a new layout, so the margin takes effect.
    layoutParams = params
}

/** The view's bounds in window coordinates. */
fun View.getRectInWindow(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    // At (10, 20) with size 100 x 50 the rect is 10, 20, 110, 70.
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
