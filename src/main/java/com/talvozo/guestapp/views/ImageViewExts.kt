/*
 * Helpers that resolve a resource id with the view's own context before applying it to the image.
 */
package com.talvozo.guestapp.views

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** Shows the drawable resource in this image view. */
fun ImageView.setDrawable(@DrawableRes drawableId: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableId))
}

/** Tints the image with the colour resource. */
fun ImageView.setTint(@ColorRes colorId: Int) {
    // valueOf gives one colour for every state; ImageViewCompat sets the tint on all API levels.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
}
