/*
 * Scans QR codes with the ZXing embedded scanner and turns a recognised order link into a
 * table-selection screen. The CaptureManager is built lazily over the binding's scanning view, and
 * it must be given the fragment's resume, pause, destroy and save-state callbacks so the camera
 * follows the fragment's lifecycle. Each decoded text goes to processScannedLink. That method
 * accepts only a link on one deep-link host whose nested link names the order path with the table
 * method. It then opens ManualTableSelectFragment with the table code filled in. Both places that
 * open ManualTableSelectFragment hand it the same onTableSelected callback given to newInstance.
 */
package com.talvozo.guestapp.screens

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.QrScanFragmentBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.utility.DeepLinkURL
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.removeFragment
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.vibrateDevice
import com.talvozo.guestapp.views.base.BaseAppFragment

class QRScanFragment : BaseAppFragment<QrScanFragmentBinding>() {
    // region Fields
    companion object {
        /**
         * Keeps the callback as a field on the new instance, not in the arguments bundle. It is
         * passed on unchanged to each ManualTableSelectFragment opened from here.
         */
        fun newInstance(onTableSelected: ((TableInfo?) -> Unit)? = null): QRScanFragment {
            val fragment = QRScanFragment()
            fragment.onTableSelected = onTableSelected
            return fragment
        }
    }

    private var onTableSelected: ((TableInfo?) -> Unit)? = null
    override var layoutId = R.layout.qr_scan_fragment
    /**
     * Created on first use in onViewCreated, once the binding exists. requireActivity() throws if
     * the fragment is not attached at that moment.
     */
    private val mCaptureManager: CaptureManager by lazy {
        CaptureManager(
            requireActivity(),
            binding?.scanningZone
        )
    }
    // endregion
    // region Override Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonBackNavigate(binding?.imgClose)
        // Hides the library's viewfinder and status overlays so only the camera preview of the
        // scanning zone shows.
        binding?.scanningZone?.viewFinder?.visibility = View.GONE
        binding?.scanningZone?.statusView?.visibility = View.GONE

        // Reads the host activity's intent and any saved scanner state. The library's
        // missing-camera-permission dialog is turned off, and decoding is started before the
        // continuous callback below is attached.
        mCaptureManager.initializeFromIntent(requireActivity().intent, savedInstanceState)
        mCaptureManager.setShowMissingCameraPermissionDialog(false)
        mCaptureManager.decode()

        // Scanning is paused for a second after each hit so one code is not handled twice
        var shouldScanning = true
        binding?.scanningZone?.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                if (shouldScanning) {
                    val text = result?.result?.text
                    if (text != null) {
                        // Vibration gives feedback, and the flag is cleared before the link is
                        // processed. For example, a code read at 0 ms is handled, a re-read at 400
                        // ms is dropped, and a read at 1100 ms is handled again.
                        vibrateDevice(activity = requireActivity())
                        shouldScanning = false
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                shouldScanning = true
                            },
                            1000
                        )
                        result.result?.text?.let {
                            processScannedLink(it)
                        }
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
                super.possibleResultPoints(resultPoints)
            }
        })

        binding?.dummyScaningZone?.visibility = View.VISIBLE

        // If no fragment tagged ManualTableSelectFragment exists, one is opened; otherwise the
        // close button is clicked to go back. In both cases GuideUserOrderAtTableFragment is
        // removed.
        binding?.btnManualSelection?.setOnSafeClickListener {
            mainActivity?.apply {
                if (supportFragmentManager.findFragmentByTag("ManualTableSelectFragment") == null) {
                    val manualTableSelectFragment =
                        ManualTableSelectFragment.newInstance(onTableSelected = onTableSelected)
                    // When the selection screen's view is destroyed, the checkout dialog is shown
                    // again, but only if it is still added to the order fragment.
                    manualTableSelectFragment.setOnDestroyViewTrigger {
                        if (this.mOrderFragment.mCheckoutDialogFragment?.isAdded == true) {
                            this.mOrderFragment.mCheckoutDialogFragment?.dialog?.show()
                        }
                    }
                    this@QRScanFragment.navigateToFragment(manualTableSelectFragment)
                } else {
                    this@QRScanFragment.binding?.imgClose?.performClick()
                }
                removeFragment("GuideUserOrderAtTableFragment")
            }
        }
    }

    /**
     * Does nothing unless the host matches. Everything after the last "link=" is parsed as its own
     * URI. For "…?link=<inner>" that is <inner>, and with no "link=" the whole text is used. The
     * method query is uppercased on both sides, so letter case does not matter, and a missing
     * method becomes "" and never matches.
     */
    private fun processScannedLink(deepLink: String) {
        val uri: Uri = Uri.parse(deepLink)
        val host = uri.host
        if (host == DeepLinkURL.HOST_URL_TCHAPP_THE_COFFEE_HOUSE) {
            try {
                var deepLinkWithoutDomain = deepLink.substringAfterLast("link=")
                val uri: Uri = Uri.parse(deepLinkWithoutDomain)
                uri.pathSegments.firstOrNull()?.let { path ->
                    if (path == DeepLinkURL.PATH_ORDER) {
                        val method =
                            uri.getQueryParameter("method")?.uppercase() ?: ""
                        if (method == ShippingType.TABLE.uppercase()) {
                            mainActivity?.apply {
                                // An open selection screen is removed first, so a second scan
                                // replaces it instead of stacking. A missing code query is passed
                                // as "".
                                removeFragment("ManualTableSelectFragment")
                                val tableCode =
                                    uri.getQueryParameter("code") ?: ""
                                val manualTableSelectFragment =
                                    ManualTableSelectFragment.newInstance(
                                        tableCode = tableCode,
                                        onTableSelected = onTableSelected,
                                        isEditFlow = false
                                    )
                                manualTableSelectFragment.setOnDestroyViewTrigger {
                                    if (this.mOrderFragment.mCheckoutDialogFragment?.isAdded == true) {
                                        this.mOrderFragment.mCheckoutDialogFragment?.dialog?.show()
                                    }
                                }
                                this@QRScanFragment.navigateToFragment(
                                    manualTableSelectFragment
                                )
                            }
                        }
                    }
                }
            } catch (ee: Exception) {
                // Malformed links are ignored
            }

        }
    }

    /**
     * The scanner's camera runs only between onResume and onPause, matching the fragment's visible
     * state.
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
     * Stores the scanner's state in the bundle that initializeFromIntent reads back when the view
     * is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mCaptureManager.onSaveInstanceState(outState)
    }
    // endregion
}
