/*
 * Wraps an inflated note layout in a FrameLayout so a product note can be shown, styled compactly
 * and read back. Each constructor attaches the binding root and sets the hint. Callers then push
 * text in with updateData and read edits back through note.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutNoteProductBinding
import com.talvozo.guestapp.utility.toStringOrEmpty

class NoteProductView : FrameLayout {
    /**
     * Inflated without a parent, so the root joins the hierarchy only when a constructor calls
     * addView.
     */
    private val binding = LayoutNoteProductBinding.inflate(LayoutInflater.from(context))
    constructor(context: Context) : super(context) {
        addView(binding?.root)
        binding?.txtNoteProductBody?.hint = context.getString(R.string.ProductDetailScreen_NoteHint)
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding?.root)
        binding?.txtNoteProductBody?.hint = context.getString(R.string.ProductDetailScreen_NoteHint)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        addView(binding?.root)
        binding?.txtNoteProductBody?.hint = context.getString(R.string.ProductDetailScreen_NoteHint)
    }
    
    fun updateUIMinimized(isMinimized: Boolean) {
        if (isMinimized) {
            binding?.imgStartDecor?.visibility = View.VISIBLE
            binding?.noteLayout?.background = context.getDrawable(R.color.colorTransparent)
            binding?.noteLayout?.setPadding(0, 0, 0, 0)
        } else {
            binding?.imgStartDecor?.visibility = View.GONE
        }
    }
    
    fun updateData(note: String?) {
        binding?.txtNoteProductBody?.visibility = View.VISIBLE
        binding?.txtNoteProductBody?.text = note.toStringOrEmpty()
    }
    
    /**
     * Read live from the text field, so it reflects whatever the user has typed since updateData.
     */
    val note: String
        get() = binding?.txtNoteProductBody?.text.toString().toStringOrEmpty()
}
