/*
 * initBackground builds a new GradientDrawable from a BackgroundConfig and sets it as the view's
 * background, replacing any earlier one.
 */
package com.talvozo.guestapp.views.base

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * What a TL view draws behind itself: fill (a left-to-right gradient when bgColorEnd is set),
 * corner radii in pixels, and a stroke (dashed when dash is set).
 */
class BackgroundConfig {
    var bgColor: Int = 0
    var bgColorEnd: Int = 0
    var topLeft: Int = 0
    var topRight: Int = 0
    var botLeft: Int = 0
    var botRight: Int = 0
    var strokeColor: Int = 0
    var strokeColorEnd: Int = 0
    var strokeWidth: Int = 0
    var dash: Boolean = false
}

fun View.initBackground(config: BackgroundConfig) {
    val drawable = GradientDrawable()
    // A non-zero end colour selects the gradient; with 0 the fill is bgColor alone.
    if (config.bgColorEnd != 0) {
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        drawable.colors = intArrayOf(config.bgColor, config.bgColorEnd)
    } else {
        drawable.setColor(config.bgColor)
    }
    // Eight values, an x and a y radius per corner, in the order top-left, top-right,
    // bottom-right, bottom-left.
    drawable.cornerRadii = floatArrayOf(
        config.topLeft.toFloat(), config.topLeft.toFloat(),
        config.topRight.toFloat(), config.topRight.toFloat(),
        config.botRight.toFloat(), config.botRight.toFloat(),
        config.botLeft.toFloat(), config.botLeft.toFloat()
    )
    if (config.strokeWidth > 0) {
        if (config.dash) {
            // Dash length is 3 and gap 2 times the width: width 2 gives 6 px dashes and 4 px gaps.
            drawable.setStroke(config.strokeWidth, config.strokeColor, config.strokeWidth * 3f, config.strokeWidth * 2f)
        } else {
            drawable.setStroke(config.strokeWidth, config.strokeColor)
        }
    }
    background = drawable
}

/**
 * Renamed because the extension above compiles to the same static initBackground(View,
 * BackgroundConfig).
 */
@JvmName("initViewBackground")
fun initBackground(view: View, config: BackgroundConfig) = view.initBackground(config)
