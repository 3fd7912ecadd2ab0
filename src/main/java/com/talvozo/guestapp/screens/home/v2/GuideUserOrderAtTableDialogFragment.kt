/*
 * Shows a full-screen dialog that guides the user to order at the table. The order button runs the
 * listener handed to newInstance and then closes the dialog. The close icon only closes it. The
 * store-list link opens a web view dialog over the host activity. The binding is inflated in
 * onCreateView and every handler in initViews reaches views through it with safe calls.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentGuideUserOrderAtTableBinding
import com.talvozo.guestapp.screens.more.newsandpromotions.webview.WebViewDialogFragment
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

class GuideUserOrderAtTableDialogFragment : BaseFullScreenDialogFragment() {
    private var binding: FragmentGuideUserOrderAtTableBinding? = null
    /**
     * Defaults to a no-op so the order button still works when no listener is supplied.
     */
    private var onClickOrderAtTable: () -> Unit = {}

    companion object {
        fun newInstance(onOrderAtTableListener: (() -> Unit)?): GuideUserOrderAtTableDialogFragment {
            val dialog = GuideUserOrderAtTableDialogFragment()
            // A null listener becomes a no-op, so the field is never null.
            dialog.onClickOrderAtTable = onOrderAtTableListener ?: {}

            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)

        return binding?.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        binding?.btnOrderAtTable?.setOnSafeClickListener {
            onClickOrderAtTable.invoke()
            dismiss()
        }

        binding?.imgClose?.setOnClickListener {
            dismiss()
        }

        binding?.txtListStoresAppliedOrderAtTable?.setOnSafeClickListener {
            val mWebViewDialogFragment = WebViewDialogFragment
                .newInstance(PostsItem(deepLink = "https://links.example/listordertable"))

            // Shown with the activity's fragment manager, not this dialog's child manager. If the
            // fragment has no activity, nothing is shown.
            activity?.supportFragmentManager?.let { fragmentManager ->
                mWebViewDialogFragment.show(fragmentManager, null)
            }
        }
    }

    /**
     * Gives onCreateView the layout that it inflates into the binding.
     */
    override fun layoutResId(): Int = R.layout.fragment_guide_user_order_at_table
}
