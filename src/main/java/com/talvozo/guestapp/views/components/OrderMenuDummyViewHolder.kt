/*
 * Shows a loading placeholder for an order menu by starting two shimmer animations across nine
 * dummy views, taking turns: views 1, 3, 5, 7 and 9 get the first and views 2, 4, 6 and 8 get the
 * second.
 */
package com.talvozo.guestapp.views.components

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.OrderMenuDummyLayoutBinding

class OrderMenuDummyViewHolder(private val binding: OrderMenuDummyLayoutBinding): RecyclerView.ViewHolder(binding.root) {
    fun onBind() {
        // Each animation is loaded once and shared by several views, so every view using the same
        // Animation object moves in step with the others, and each call to onBind restarts all of
        // them.
        val anim1 = AnimationUtils.loadAnimation(binding.lltDummyView1.context, R.anim.shimmer_anim1)
        val anim2 = AnimationUtils.loadAnimation(binding.lltDummyView1.context, R.anim.shimmer_anim2)
        binding.lltDummyView1.startAnimation(anim1)
        binding.lltDummyView2.startAnimation(anim2)

        binding.lltDummyView3.startAnimation(anim1)
        binding.lltDummyView4.startAnimation(anim2)

        binding.lltDummyView5.startAnimation(anim1)
        binding.lltDummyView6.startAnimation(anim2)

        binding.lltDummyView7.startAnimation(anim1)
        binding.lltDummyView8.startAnimation(anim2)

        binding.lltDummyView9.startAnimation(anim1)
    }
}
