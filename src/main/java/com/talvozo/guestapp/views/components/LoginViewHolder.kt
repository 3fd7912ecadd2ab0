/*
 * Binds a guest login card in a RecyclerView. On each bind it resets the decor image, optionally
 * tints the top background and blends its image into a gradient from the given color, and wires
 * the login and reward buttons to optional callbacks. The holder remembers the last item and
 * color, so a repeat bind with both unchanged does nothing.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LoginViewholderLayoutBinding
import com.talvozo.guestapp.utility.addGradient
import com.talvozo.guestapp.utility.setOnSafeClickListener

class LoginViewHolder(
    private var binding: LoginViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Together with backgroundTopColorCurrent, this is the key for the repeat-bind check;
     * LoginViewData has no equals, so only the same instance counts as unchanged.
     */
    private var itemDataCurrent : LoginViewData? = null
    private var backgroundTopColorCurrent : String?= null

    fun onBind(itemData: LoginViewData, onLoginButtonClickListener: (()->Unit) ? = null, onRewardButtonClickListener: (()->Unit) ? = null, backgroundTopColor : String = ""){
        if(itemDataCurrent == itemData && backgroundTopColorCurrent == backgroundTopColor) return
        itemDataCurrent = itemData

        //  Home background
        try {
            // A failure loading the default drawable is ignored and the old image stays.
            binding.imgDecorGuest.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.imgDecorGuest.context ,R.drawable.img_default_home_background
                )
            )
        } catch (_: Exception){

        }

        binding.lltViewBackground.visibility = View.VISIBLE
        backgroundTopColorCurrent = backgroundTopColor
        // The default empty color leaves the tint and background image as they are.
        if(backgroundTopColor.isNotEmpty()){
            try {
                binding.lltViewBackground.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundTopColor))
                val drawable = binding.imgViewBackground.drawable
                // Rendering at a fixed 400x400 makes bitmap.height 400, which is the last value
                // passed to addGradient. A color string that Color.parseColor rejects throws, and
                // the catch skips the rest of this block.
                val bitmap = drawable.toBitmap(400, 400)
                val gradientBitmap: Bitmap = addGradient(bitmap,intArrayOf(Color.parseColor(backgroundTopColor), Color.parseColor("#FFFFFF")), floatArrayOf(0f, 1f), 0f, 0f, 0f, bitmap.height.toFloat())

                binding.imgViewBackground.setImageDrawable(BitmapDrawable(binding.imgViewBackground.context.resources,gradientBitmap))
            } catch (_: Exception){

            }
        }

        // Listeners are reassigned on every bind that passes the guard, so they call the latest
        // callbacks; a null callback makes the click do nothing.
        binding.btnLogin.setOnSafeClickListener {
            onLoginButtonClickListener?.invoke()
        }

        binding.btnReward.setOnSafeClickListener {
            onRewardButtonClickListener?.invoke()
        }
    }
}
