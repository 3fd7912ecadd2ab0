package com.talvozo.guestapp.screens.more.newsandpromotions.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentWebViewBinding
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * Shows an article (a news post, a benefits page) in a web view under a title bar: the post's
 * page link, else its deep link, else its video link. type names the list the post came from and
 * is the title when the post has none.
 */
class WebViewDialogFragment : BaseFullScreenDialogFragment() {

    private var binding: FragmentWebViewBinding? = null
    /** Kept in the arguments, so a fragment the system recreates shows the same page. */
    private val post: PostsItem? get() = arguments?.getSerializable(POST) as? PostsItem
    private val type: String get() = arguments?.getString(TYPE).orEmpty()

    override fun layoutResId(): Int = R.layout.fragment_web_view

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentWebViewBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = post?.title.takeUnless { it.isNullOrEmpty() } ?: type
        binding?.toolbar?.imgBack?.setOnSafeClickListener { dismiss() }
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.webViewClient = WebViewClient()
        listOf(post?.urlLink, post?.deepLink, post?.videoUrl).firstOrNull { !it.isNullOrEmpty() }?.let {
            binding?.webview?.loadUrl(it)
        }
    }

    override fun onDestroyView() {
        binding?.layoutWebViewRoot?.removeView(binding?.webview)
        binding?.webview?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val POST = "post"
        private const val TYPE = "type"

        fun newInstance(post: PostsItem, type: String = ""): WebViewDialogFragment =
            WebViewDialogFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(POST, post)
                    putString(TYPE, type)
                }
            }
    }
}
