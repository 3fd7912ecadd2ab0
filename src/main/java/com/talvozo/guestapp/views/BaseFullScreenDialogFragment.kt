/*
 * Subclasses supply a layout and fill it in initViews; the fragment keeps the content view in
 * rootView, apart from the refresh wrapper it actually returns, and the refresh and empty-list
 * helpers act on those two. Screen views go to TrackingScreenService whenever the dialog is
 * resumed and not hidden. rootView is lateinit, so the empty-list helpers throw if called before
 * onCreateView has run.
 */
package com.talvozo.guestapp.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.TrackingScreenService
import com.talvozo.guestapp.views.components.EmptyListLayoutView

/**
 * A screen shown over the app with show(): a dialog that fills the window in the app's theme.
 * Inflates layoutResId() into rootView and calls initViews once the view exists.
 */
abstract class BaseFullScreenDialogFragment : DialogFragment() {

    abstract fun layoutResId(): Int

    /**
     * Null by default; setupAnalytics passes whatever this returns together with the layout id.
     */
    open fun getAnalyticScreenName(): String? = null

    /** The screen's content view: the inflated layout, or the view a subclass's onCreateView gave. */
    lateinit var rootView: View

    /** Set by addSwipeToRefreshLayout; null while the screen has no pull to refresh. */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var refreshHolder: SwipeRefreshLayout? = null

    /**
     * Renamed on the JVM so the getter does not clash with getMainActivity below; both give null
     * when the host is not a MainActivity.
     */
    @get:JvmName("mainActivity")
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    fun getMainActivity(): MainActivity? = mainActivity

    fun getTCHApplication(): TCHApplication? = activity?.application as? TCHApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(layoutResId(), container, false)
        // rootView is the inflated layout, not the wrapper, so initViews and the empty-list view
        // see the subclass's own root.
        rootView = content
        // The layout sits in a refresh holder that stays off until addSwipeToRefreshLayout.
        return SwipeRefreshLayout(inflater.context).apply {
            isEnabled = false
            addView(content)
            refreshHolder = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A subclass that overrides onCreateView returns its own view, which then becomes
        // rootView.
        if (view !== refreshHolder) rootView = view
        initViews(rootView, savedInstanceState)
    }

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    /** Each time the screen comes to the front it reports its view; a tab behind another reports once shown. */
    override fun onResume() {
        super.onResume()
        if (!isHidden) setupAnalytics()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only when resumed: a dialog shown before it resumes is reported by onResume instead, so
        // each showing is logged once.
        if (!hidden && isResumed) setupAnalytics()
    }

    private fun setupAnalytics() = TrackingScreenService.logScreenView(this, getAnalyticScreenName(), layoutResId())

    /** Called when data this screen shows changed elsewhere (NotificationCenterManager). */
    open fun triggerDialogRefresh(data: Any? = null) {}

    /**
     * Turns on pull to refresh for the screen's layout; each pull calls onRefresh. Does nothing
     * when a subclass's onCreateView gave its own view.
     */
    fun addSwipeToRefreshLayout(onRefresh: () -> Unit) {
        // view is null until onCreateView returns, so an earlier call, like a custom view, sets
        // swipeRefreshLayout to null and replaces any earlier value.
        swipeRefreshLayout = refreshHolder?.takeIf { it === view }?.apply {
            isEnabled = true
            setOnRefreshListener {
                // The spinner stops at once, before onRefresh runs, so callers need not reset it.
                isRefreshing = false
                onRefresh()
            }
        }
    }
    /**
     * Shows over the screen's layout the empty-list view: image, title and description, each left
     * out when null. A second call replaces the first view.
     */
    fun addEmptyListLayout(image: Any?, title: String?, description: String?) {
        // Removing first leaves only one tagged view for removeEmptyListLayout to find; a layout
        // root that is not a ViewGroup gets none.
        removeEmptyListLayout()
        (rootView as? ViewGroup)?.addView(
            EmptyListLayoutView(requireContext(), icon = image, title = title, message = description).apply { tag = EMPTY_LIST_TAG }
        )
    }

    /** Takes the empty-list view away again, if one is shown. */
    fun removeEmptyListLayout() {
        val parent = rootView as? ViewGroup ?: return
        parent.findViewWithTag<View>(EMPTY_LIST_TAG)?.let { parent.removeView(it) }
    }

    private companion object {
        const val EMPTY_LIST_TAG = "EmptyListLayoutView"
    }
}
