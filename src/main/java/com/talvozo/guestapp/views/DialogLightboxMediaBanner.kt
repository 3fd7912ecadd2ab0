package com.talvozo.guestapp.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.DialogLightboxMediaBannerLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The pop-up media banner over the home screen: the banner image with a close button on a dimmed
 * backdrop. A tap on the image, on the close button or outside the image calls its own listener;
 * the close button and an outside tap also dismiss the dialog.
 */
class DialogLightboxMediaBanner : DialogFragment() {

    private var imageUrl: String? = null
    private var onBtnCloseClick: (() -> Unit)? = null
    private var onOutsideClick: (() -> Unit)? = null
    private var onImageClick: (() -> Unit)? = null

    class Builder(private val host: FragmentActivity) {
        var dialog_imageUrl: String? = null

        fun build(): DialogLightboxMediaBanner = DialogLightboxMediaBanner().also {
            it.imageUrl = dialog_imageUrl
        }
    }

    fun setOnBtnCloseClickOperation(operation: () -> Unit) {
        onBtnCloseClick = operation
    }

    fun setOnOutsideClickListener(listener: () -> Unit) {
        onOutsideClick = listener
    }

    fun setOnImageClickListener(listener: () -> Unit) {
        onImageClick = listener
    }

    /**
     * The image and the listeners come from the home screen and are not saved, so a banner the system
     * restores closes at once; the home screen shows a new one while it is still due.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLightboxMediaBannerLayoutBinding.inflate(inflater, container, false)
        Glide.with(binding.imgBanner).load(imageUrl)
            .placeholder(R.drawable.banner_image_placeholder)
            .error(R.drawable.banner_image_placeholder)
            .into(binding.imgBanner)
        binding.imgBanner.setOnSafeClickListener { onImageClick?.invoke() }
        binding.btnClose.setOnSafeClickListener {
            onBtnCloseClick?.invoke()
            dismiss()
        }
        binding.layoutOutside.setOnSafeClickListener {
            onOutsideClick?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
