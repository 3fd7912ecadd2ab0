/*
 * A full-screen dialog that stacks fragments on top of each other. Each call to addFragment puts a
 * new full-size FrameLayout with a generated id into rootView. It then adds the fragment into that
 * layout through the child fragment manager and records the step on the back stack under the
 * class's simple name. Because it uses requireContext and rootView, it must be called only after
 * the dialog's view exists.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.pickup

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

class PickStoreBottomSheetHolderFragment: BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.layout_view_stub_fragment

    override fun getAnalyticScreenName(): String? = null

    fun addFragment(fragment: Fragment) {
        val containerLayout = FrameLayout(requireContext())
        val containerLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        (rootView as ViewGroup).addView(
            containerLayout, containerLayoutParams)
        // The elevation draws each new container above the views that were added before it.
        containerLayout.elevation = 10f
        containerLayout.id = View.generateViewId()
        childFragmentManager.beginTransaction()
            .addToBackStack(fragment::class.simpleName)
            .add(
                containerLayout.id,
                fragment,
                fragment::class.simpleName
            )
            .commit()
    }
}
