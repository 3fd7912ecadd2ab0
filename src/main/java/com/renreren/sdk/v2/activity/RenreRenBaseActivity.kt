package com.renreren.sdk.v2.activity

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * The SDK's screens: the layout, then the status bar and background colours (resource ids, 0 for none),
 * then initViews. The action bar's button ([onAction]) goes to [onBackClicked].
 */
abstract class RenreRenBaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open val statusBarColor: Int
        get() = 0

    open fun getBackgroundColor(): Int = 0

    /** Whether the screen keeps the theme's title bar. */
    open fun hasActionBar(): Boolean = false

    open fun onBackClicked() {
        onBackPressed()
    }

    fun onAction() {
        onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasActionBar()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(getLayoutId())
        if (statusBarColor != 0) {
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        }
        if (getBackgroundColor() != 0) {
            window.decorView.setBackgroundColor(ContextCompat.getColor(this, getBackgroundColor()))
        }
        initViews()
    }
}
