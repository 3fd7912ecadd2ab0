/*
 * A FrameLayout that shows a category's round thumbnail and its name. Each constructor inflates
 * the same layout and adds its root as a child. Either updateData overload sets category, so
 * category holds whichever Menu was given or built last. Glide loads the image into imgCategory,
 * with a placeholder and error drawable.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutCategoryViewBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.toStringOrEmpty

class CategoryView : FrameLayout {
    /**
     * Readable from outside but set only through updateData.
     */
    var category: Menu? = null
        private set

    var binding: LayoutCategoryViewBinding? = null
    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent, so the root's own XML layout params are not
        // applied; addView gives it the FrameLayout's defaults.
        binding = LayoutCategoryViewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutCategoryViewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding =
            LayoutCategoryViewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    fun updateData(menu: Menu) {
        category = menu
        // Any exception from the image load is swallowed, so the name below is still set.
        try {
            binding?.imgCategory?.let {
                Glide.with(context).load(category?.thumbnail).placeholder(R.drawable.ic_placeholder_store)
                    .circleCrop()
                    .error(R.drawable.ic_placeholder_store).into(it)
            }
        } catch (e: Exception) {
        }

        binding?.txtCategoryName?.text = category?.name
    }

    fun updateData(icon: Int, name: String?) {
        // The built Menu carries -1 for both leading fields and only the given name.
        category = Menu(-1, -1, name)

        // This overload loads a drawable resource and, unlike the Menu overload, has no try/catch
        // around Glide.
        binding?.imgCategory?.let {
            Glide.with(context).load(icon).placeholder(R.drawable.ic_placeholder_store).circleCrop()
                .centerInside()
                .error(R.drawable.ic_placeholder_store).into(it)
        }

        binding?.txtCategoryName?.text = name.toStringOrEmpty()
    }
}
