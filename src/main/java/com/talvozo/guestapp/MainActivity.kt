package com.talvozo.guestapp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.databinding.ActivityMainBinding

/**
 * The app's shell: the tab content above a bottom navigation, and fullScreenViewId, the container
 * that navigateToFragment adds full-screen fragments to. Splash passes its extras on to it.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val fullScreenViewId: Int? = R.id.full_screen_view
    var currentSelectedBottomTab = R.id.navigation_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.navigation.setOnItemSelectedListener { item ->
            currentSelectedBottomTab = item.itemId
            true
        }
    }

    /** Covers the screen with the loading overlay, which also takes the touches meanwhile. */
    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }
}
