package com.talvozo.guestapp

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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

    /**
     * Calls onResult with the device's last known position, from the most accurate provider that
     * has one; without a location permission or a known position it is not called.
     */
    fun getMyAddress(onResult: (MyAddress) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = try {
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .minByOrNull { it.accuracy }
        } catch (e: SecurityException) {
            null
        } ?: return
        onResult(MyAddress(location.latitude, location.longitude))
    }

    /** A position given by getMyAddress. */
    class MyAddress(val lat: Double, val lng: Double)
}
