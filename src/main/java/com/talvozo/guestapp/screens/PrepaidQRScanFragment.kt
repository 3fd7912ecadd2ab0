/*
 * Shows a camera barcode scanner and passes each decoded text to a callback supplied by the
 * caller. newInstance stores the gift-card flag and the callback on the instance. onViewCreated
 * configures the journeyapps CaptureManager and registers a continuous decode callback. The
 * lifecycle overrides forward resume, pause, destroy and state saving to that same manager. Each
 * accepted scan vibrates the device and fires the callback, and results are then dropped for one
 * second.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.PrepaidQrScanFragmentBinding
import com.talvozo.guestapp.utility.vibrateDevice
import com.talvozo.guestapp.views.base.BaseAppFragment

class PrepaidQRScanFragment : BaseAppFragment<PrepaidQrScanFragmentBinding>() {
    override var layoutId: Int = R.layout.prepaid_qr_scan_fragment

    /**
     * Only changes the description label text in onViewCreated; it has no other effect on
     * scanning.
     */
    private var isScanGiftCard = false
    /**
     * Receives the raw decoded text and may fire many times while the camera stays open, at most
     * about once per second; when null, a scan only vibrates.
     */
    private var onScanSuccess: ((String) -> Unit)? = null

    companion object {
        /**
         * Both values are assigned directly to the new instance's fields before it is returned.
         */
        fun newInstance(
            isScanGiftCard: Boolean = false,
            onScanSuccess: ((String) -> Unit)? = null,
        ): PrepaidQRScanFragment {
            val fragment = PrepaidQRScanFragment()
            fragment.isScanGiftCard = isScanGiftCard
            fragment.onScanSuccess = onScanSuccess
            return fragment
        }
    }

    /**
     * Built on first access, which happens in onViewCreated after binding is set; every lifecycle
     * override below reuses this same instance.
     */
    private val mCaptureManager by lazy {
        CaptureManager(
            requireActivity(),
            binding?.scanningZone
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonBackNavigate(binding?.imgClose)
        // Hides the library's viewfinder overlay and status text; dummyScaningZone is made visible
        // at the end of this method instead.
        binding?.scanningZone?.viewFinder?.visibility = View.GONE
        binding?.scanningZone?.statusView?.visibility = View.GONE
        // The manager reads the activity intent and any saved state before decode() starts
        // scanning, and its missing-camera-permission dialog is turned off.
        mCaptureManager.initializeFromIntent(requireActivity().intent, savedInstanceState)
        mCaptureManager.setShowMissingCameraPermissionDialog(false)
        mCaptureManager.decode()
        // Ignore further results for a second after each successful scan
        var shouldScanning = true
        // Continuous mode keeps delivering results after a hit, so the gate is needed. For
        // example, a code held in view and decoded at 0 ms fires the callback, repeat decodes at
        // 200 and 800 ms are dropped, and the next accepted one comes after the 1000 ms reset.
        binding?.scanningZone?.decodeContinuous(object : com.journeyapps.barcodescanner.BarcodeCallback {
            override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult?) {
                if (shouldScanning) {
                    // A result with null text is ignored and does not start the one-second pause.
                    result?.result?.text?.let {
                        vibrateDevice(activity = requireActivity())
                        shouldScanning = false
                        // The flag is a local captured by both this callback and the delayed
                        // reset, which runs on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed({
                            shouldScanning = true
                        }, 1000)
                        result.result?.text?.let { onScanSuccess?.invoke(it) }
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<com.google.zxing.ResultPoint>) {
                super.possibleResultPoints(resultPoints)
            }
        })
        binding?.dummyScaningZone?.visibility = View.VISIBLE
        if (isScanGiftCard) {
            binding?.tvwDescription?.text = "Quét mã Series"
        }
    }

    /**
     * onResume and onPause are forwarded so the manager starts and stops the camera along with the
     * fragment.
     */
    override fun onResume() {
        super.onResume()
        mCaptureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCaptureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureManager.onDestroy()
    }

    /**
     * Lets the manager write its own state into the bundle that initializeFromIntent reads back
     * when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mCaptureManager.onSaveInstanceState(outState)
    }
}
