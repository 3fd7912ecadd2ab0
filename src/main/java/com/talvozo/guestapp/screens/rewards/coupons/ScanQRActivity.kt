/*
 * Starts a single decode on the scanner view in onCreate. The first code read is put in the result
 * intent under RESULT_SCAN_CODE, and the activity finishes, so at most one code is returned. The
 * camera runs only between onResume and onPause. The toolbar's back icon finishes without setting
 * a result.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.journeyapps.barcodescanner.BarcodeCallback
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ActivityScanCouponBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * Scans a voucher code with the camera and returns it (RESULT_SCAN_CODE) with RESULT_OK; back
 * returns RESULT_CANCELED.
 */
class ScanQRActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScanCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_coupon)
        binding.toolbar.txtTitleSubScreen.text = getString(R.string.CouponScreen_ScanTitle)
        binding.toolbar.imgBack.setOnSafeClickListener { finish() }
        // decodeSingle stops after one result, so this callback runs once per open.
        binding.barcodeScanner.decodeSingle(BarcodeCallback { result ->
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_SCAN_CODE, result.text))
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    companion object {
        const val RESULT_SCAN_CODE = "RESULT_SCAN_CODE"

        fun createIntentScanCouponCode(context: Context): Intent = Intent(context, ScanQRActivity::class.java)
    }
}
