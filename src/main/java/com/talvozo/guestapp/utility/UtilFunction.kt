/*
 * Gathers app-wide helpers used across screens: unit conversion, clickable text, bitmap tinting
 * and barcode rendering, copying and resizing files from content URIs, JSON conversion, hashing
 * and PIN storage, date and duration formatting, fragment navigation, biometric and PIN checks,
 * analytics logging, OkHttp header injection and short-link expansion. Most helpers reach the
 * foreground activity and shared state through AppManager instead of taking them as parameters, so
 * they do nothing when there is no current activity or it is the wrong type. In the prepaid flow,
 * prepaidSecurityVerify calls processPrepaidSecurityVerify, which sends the PIN that
 * getPrepaidPinFromSharedPrefs reads back. That PIN was stored by savePrepaidPinToSharedPrefs
 * through encrypt and is reversed by decrypt. Short links are tried in a hidden WebView first and
 * then through an HTTP API.
 */
package com.talvozo.guestapp.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.talvozo.guestapp.ClientManager
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.bioModule.UtilBioAuthorize
import com.talvozo.guestapp.bioModule.errorBiometricMapping
import com.talvozo.guestapp.bioModule.onAuthenticationActivityHandle
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.devModeModule.DevModeCurlItem
import com.talvozo.guestapp.screens.PinVerifyFragment
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.order.menudetail.ProductConfiguration
import com.talvozo.guestapp.screens.order.shippingmethod.BranchType
import com.talvozo.guestapp.services.api.model.PostPrepaidVerifyPinRequest
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.server.APIService
import com.talvozo.guestapp.services.api.server.BaseResponseModel
import com.talvozo.guestapp.services.api.server.BaseWebService
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.MessageDialogView
import com.talvozo.guestapp.views.base.BaseAppFragment
import com.talvozo.guestapp.views.base.BaseEmptyDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Matches runs of combining diacritical marks left after NFD decomposition; it is compiled once
 * and reused by unAccent.
 */
private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * Uses the system density rather than a per-activity one and truncates the result: at density
 * 2.75, 10.toPx() is 27 and 27.toDx() is 9.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Int.toDx(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50 gives "1.5" and
 * 1.234 gives "1.23"; the decimal separator follows the default locale.
 */
fun formatDistanceToString(storeDistance: Double): String {
    val df = DecimalFormat("#.##")
    return df.format(storeDistance)
}

/**
 * Detaches the view from its parent when that parent is a ViewGroup; a null receiver or an
 * unattached view is left as is.
 */
fun View?.removeSelf() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * Returns 0 for anything toInt rejects, such as "", "abc" or a number beyond Int range, so callers
 * cannot tell a parse failure from a real zero.
 */
fun String.toIntNumberic(): Int {
    return try {
        this.toInt()
    } catch (err: Exception) {
        0
    }
}

/**
 * Note links should be defined in ascending order, and should not intercept.
 */
fun TextView.makeLinks(vararg links: Pair<String, () -> Unit>) {
    // Spans are added to a copy of the current text, which is set back as SPANNABLE at the end.
    val spannableString = SpannableString(this.text)
    // Each search resumes one character after the previous match start, so links must occur in the
    // text in the same order as the arguments; repeated link text then maps to successive
    // occurrences.
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = context.getColor(R.color.bg_blue)
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Collapses the selection LinkMovementMethod leaves on the tapped span so the link
                // does not stay highlighted, then runs the caller's action.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.invoke()
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod =
        LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}


/**
 * Recolors the bitmap with a linear gradient while keeping its shape: the original is drawn first
 * and the gradient is drawn over it with SRC_IN, so gradient pixels survive only where the
 * original had alpha. Unset coordinates default to a horizontal line from the left edge to the
 * right edge at y 0. positionArray goes straight to LinearGradient, which needs it to match
 * colorArray in length.
 */
fun addGradient(
    originalBitmap: Bitmap,
    colorArray: IntArray,
    positionArray: FloatArray,
    x0: Float? = null,
    y0: Float? = null,
    x1: Float? = null,
    y1: Float? = null,
): Bitmap {
    val width = originalBitmap.width
    val height = originalBitmap.height
    // A new ARGB_8888 bitmap leaves originalBitmap untouched and gives SRC_IN an alpha channel to
    // work against.
    val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(updatedBitmap)
    canvas.drawBitmap(originalBitmap, 0f, 0f, null)

    val paint = Paint()
    val shader = LinearGradient(
        x0 ?: 0f,
        y0 ?: 0f,
        x1 ?: width.toFloat(),
        y1 ?: 0f,
        colorArray,
        positionArray,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    return updatedBitmap
}

/**
 * SRC_IN in the color filter replaces every pixel's color with color while keeping its alpha, so
 * transparent areas stay transparent and the rest becomes a flat silhouette on a new bitmap.
 */
fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
    val paint = Paint()
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmapResult)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return bitmapResult
}

/**
 * Renders str as a CODE_128 barcode, asking ZXing for a 400 by 400 matrix; content it cannot
 * encode raises WriterException.
 */
@Throws(WriterException::class)
fun encodeAsBitmap(str: String?): Bitmap {
    val result: BitMatrix
    result = MultiFormatWriter().encode(
        str,
        BarcodeFormat.CODE_128, 400, 400
    )

    val w = result.width
    val h = result.height
    val pixels = IntArray(w * h)
    for (y in 0 until h) {
        val offset = y * w
        for (x in 0 until w) {
            // Set modules become opaque black (0xFF000000) and unset ones opaque white
            // (0xFFFFFFFF), written row by row so offset + x indexes the flat pixel array.
            pixels[offset + x] = if (result[x, y]) -0x1000000 else -0x1
        }
    }
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    return bitmap
}

/**
 * Formats a millisecond duration as colon-separated two-digit fields and drops the day field under
 * one day. Each lower field subtracts the whole higher units. For example, 90061000 ms is one day,
 * one hour, one minute and one second, giving "01:01:01:01". Likewise 3723000 ms gives "01:02:03",
 * 125000 ms gives "00:02:05" and 45000 ms gives "00:00:45".
 */
@SuppressLint("DefaultLocale")
fun Long.formatTimeStampToDurationTime(): String {
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this)

    return when {
        days > 0 -> {
            String.format(
                "%02d:%02d:%02d:%02d",
                days,
                hours - TimeUnit.DAYS.toHours(days),
                minutes - TimeUnit.HOURS.toMinutes(hours),
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
            )
        }

        hours > 0 -> {
            String.format(
                "%02d:%02d:%02d",
                hours,
                minutes - TimeUnit.HOURS.toMinutes(hours),
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
            )
        }

        // Both this branch and the fallback print a zero hour field, so any duration under an hour
        // still has three fields.
        minutes > 0 -> {
            String.format(
                "00:%02d:%02d",
                minutes,
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
            )
        }

        else -> {
            String.format(
                "00:%02d:%02d",
                minutes,
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
            )
        }
    }
}

/**
 * Builds a left-to-right GradientDrawable from color strings. Null or empty input, or any string
 * Color.parseColor rejects, yields the two built-in default colors instead.
 */
fun getBackgroundGradient(gradientsStr: List<String>? = null): GradientDrawable {
    val colors = intArrayOf(-1204904, -4758244)
    var gradientDrawable: GradientDrawable

    if (gradientsStr?.isNotEmpty() == true) {
        try {
            val gradientIntLst = ArrayList<Int>()
            gradientsStr.forEach {
                // One bad entry aborts the whole list and switches to the default pair; it is not
                // simply skipped.
                gradientIntLst.add(Color.parseColor(it))
            }
            gradientDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientIntLst.toIntArray()
                )
            gradientDrawable.cornerRadius = 0f
        } catch (e: Exception) {
            log(e)
            gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        }
    } else {
        gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }

    return gradientDrawable
}

/**
 * Copies the content behind uri into the app's private files directory, under the provider's
 * display name. The file is returned even when the copy fails.
 */
@Throws(IOException::class)
fun getFile(context: Context, uri: Uri): File {
    val baseDir = context.filesDir
    val destinationFilename =
        File(baseDir, File(queryName(context, uri).toString()).name)
    if (destinationFilename.canonicalFile.parentFile != baseDir.canonicalFile) {
        throw IOException("Invalid file name")
    }
    // Open and copy errors are swallowed, so the returned file may be missing, empty or partial.
    try {
        context.contentResolver.openInputStream(uri)
            .use { ins -> createFileFromStream(ins, destinationFilename) }
    } catch (_: Exception) {
    }

    return destinationFilename
}

/**
 * A null stream makes the read yield 0 and ends the loop at once, leaving the destination created
 * but empty.
 */
private fun createFileFromStream(ins: InputStream?, destination: File) {
    try {
        FileOutputStream(destination).use { os ->
            val buffer = ByteArray(4 * 1024) // or other buffer size
            var read: Int
            // read returns -1 at end of stream, which also ends the loop because only positive
            // counts are written.
            while ((ins?.read(buffer) ?: 0).also { read = it } > 0) {
                os.write(buffer, 0, read)
            }
            os.flush()
        }
    } catch (ex: Exception) {
        Log.e("Save File", ex.message!!)
        ex.printStackTrace()
    }
}

/**
 * Reads DISPLAY_NAME from the first row; the !! on query throws NullPointerException when the
 * provider returns no cursor.
 */
private fun queryName(context: Context, uri: Uri): String? {
    val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
    val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    returnCursor.moveToFirst()
    val name = returnCursor.getString(nameIndex)
    returnCursor.close()
    return name
}

/**
 * Returns the provider's SIZE column from the first row, or null when the URI is null or the query
 * returns no cursor.
 */
fun getFileSize(context: Context, fileUri: Uri?): Long? {
    if (fileUri == null) {
        return null
    }
    val cursor =
        context.contentResolver.query(fileUri, null, null, null, null)
    val sizeIndex = cursor?.getColumnIndex(OpenableColumns.SIZE)
    cursor?.moveToFirst();
    var retVal: Long? = null
    if (sizeIndex != null && cursor != null) {
        retVal = cursor.getLong(sizeIndex)
    }
    cursor?.close()
    return retVal
}


/**
 * Decodes the image at the receiver URI and scales it so its longer side is 800 px. It then writes
 * it as JPEG at quality 80 into a temp file under the app's external Pictures directory and
 * returns a FileProvider URI for that file. A null receiver returns null, and filename is only the
 * temp-file prefix.
 */
fun Uri?.ResizeFilebyUri(context: Context, filename: String): Uri? {
    if (this == null) {
        return null
    }
    var imageStream: InputStream? = null
    try {
        imageStream = context.contentResolver.openInputStream(
            this
        )
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    val file =
        File.createTempFile(filename, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    val selectedImage: Bitmap = BitmapFactory.decodeStream(imageStream)
    val newBitmap = getResizedBitmap(selectedImage, 800)

    val ostream = FileOutputStream(file)
    newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream)
    val uri = FileProvider.getUriForFile(
        context,
        "com.talvozo.guestapp.fileprovider",
        file
    )
    try {
        ostream.close()
    } catch (_: Exception) {
    }
    return uri
}

/**
 * Fits the bitmap so its longer side equals maxSize, keeping the aspect ratio, and enlarges
 * smaller images as well. With maxSize 800, 1600x1200 has ratio 1.33 and becomes 800x600, and
 * 1000x2000 has ratio 0.5 and becomes 400x800. A square takes the else branch and becomes 800x800.
 */
private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
    var width = image.width
    var height = image.height
    val bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize
        height = (width / bitmapRatio).toInt()
    } else {
        height = maxSize
        width = (height * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true)
}

fun randomUUID(): String = UUID.randomUUID().toString()

/**
 * Parses the receiver as JSON into clazz with a new Gson; malformed input or any other exception
 * returns null.
 */
fun <T> String.convertStringToJson(clazz: Class<T>): T? =
    try {
        val gson = Gson()
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        null
    }


/**
 * Reads the error body of a failed Retrofit response as a BaseResponseModel. A null response, a
 * missing error body or unparsable JSON all throw inside the try and return null.
 */
fun <T: BaseResponseModel> Response<T>?.getErrorObject(): BaseResponseModel? {
    return try {
        val gson = Gson()
        val type: Type = object : TypeToken<BaseResponseModel>() {}.type
        // charStream consumes the one-shot OkHttp body, so only the first read of a given response
        // can succeed.
        gson.fromJson(this?.errorBody()!!.charStream(), type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Parses errors the same way as getErrorObject, but for endpoints whose success body is a list;
 * the error body is still read as a single BaseResponseModel.
 */
fun <T: BaseResponseModel> Response<ArrayList<T>>?.getErrorObjectList(): BaseResponseModel? {
    return try {
        val gson = Gson()
        val type: Type = object : TypeToken<BaseResponseModel>() {}.type
        gson.fromJson(this?.errorBody()!!.charStream(), type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Serializes any non-null value with Gson; null gives null rather than the JSON text "null".
 */
fun <T> T?.convertJsonToString(): String? {
    if (this == null) {
        return null
    }
    return Gson().toJson(this)
}

/**
 * Shows a one-button error dialog on the current foreground activity; an empty message or no
 * current activity shows nothing.
 */
fun showErrorDialog(message: String) {
    if (message.isEmpty()) {
        return
    }
    if (AppManager.tchApplication?.currentActivity != null) {
        val activity: Context = AppManager.tchApplication?.currentActivity!!

        // Dismisses any error dialog still showing so that only one is visible; dismiss failures
        // are printed and ignored.
        AppManager.mAlertDialog.takeIf {
            it != null && it.isShowing
        }?.let {
            it.run {
                try {
                    this.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The new dialog is stored in AppManager.mAlertDialog before it is shown, so the button
        // lambda below dismisses this same dialog through that shared field.
        AppManager.mAlertDialog = BaseEmptyDialog.Builder(
            activity,
            MessageDialogView(
                activity,
                message,
                activity.getString(R.string.AlertActionDone),
                {},
                null,
                null
            ) {
                AppManager.mAlertDialog?.run {
                    try {
                        this.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.view, activity.getString(R.string.AlertErrorTitle),
            true
        ).build()
        AppManager.mAlertDialog?.show()
    }
}

/**
 * Both read system-wide display metrics rather than the size of any particular window.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * Vibrates once for durationMs, 30 ms by default. From API 26 it uses a one-shot VibrationEffect
 * at default amplitude; older devices use the deprecated millisecond overload.
 */
fun vibrateDevice(durationMs: Long = 30, activity: Activity) {
    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(durationMs)
    }
}

/**
 * Adds mFragment over the current screen in MainActivity and pauses this fragment until
 * mFragment's view is destroyed. The container defaults to the activity's full-screen view id;
 * with neither id available, nothing happens. The tag and back-stack name are the class simple
 * name plus markTag, the same string removeFragment looks up.
 */
fun Fragment.navigateToFragment(
    mFragment: BaseAppFragment<*>,
    viewLayoutId: Int? = null,
    markTag: String = ""
) {
    AppManager.tchApplication?.currentActivity?.let { activity ->
        if (activity is MainActivity) {
            val mViewId = viewLayoutId ?: activity.fullScreenViewId
            mViewId?.let {
                // The status bar color is captured before it is switched to white so the wrapped
                // destroy trigger can restore it.
                val originColor = activity.window.statusBarColor
                mFragment.onDestroyViewTrigger.let {
                    val curTrigger = it
                    // Wraps any existing trigger rather than replacing it: the previous trigger
                    // runs first, then the status bar color is restored and this fragment's
                    // onResume is called.
                    mFragment.onDestroyViewTrigger = {
                        curTrigger?.invoke()
                        activity.window.statusBarColor = originColor
                        this.onResume()
                    }
                }
                // onPause and onResume are called directly as plain methods, so the fragment's
                // lifecycle state itself does not change.
                this.onPause()
                activity.window.statusBarColor = activity.getColor(R.color.colorWhite)

                val fragmentTransaction = activity.supportFragmentManager
                    .beginTransaction()
                fragmentTransaction.add(
                    it, mFragment,
                    "${mFragment.javaClass.simpleName}$markTag"
                )
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.slide_out,
                    R.anim.slide_in,
                    R.anim.slide_out
                )
                fragmentTransaction.show(mFragment)
                fragmentTransaction.addToBackStack("${mFragment.javaClass.simpleName}$markTag")
                // Allowing state loss lets the transaction commit even after the activity has
                // saved its state, at the cost of it not being restored with that state.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }
}

/**
 * Removes the fragment registered under fragmentTag from MainActivity and pops one back-stack
 * entry. A null or empty tag, a missing fragment or another activity type does nothing, and
 * failures are only logged.
 */
fun removeFragment(fragmentTag: String?) {
    AppManager.tchApplication?.currentActivity?.let { activity ->
        if (activity is MainActivity) {
            if (fragmentTag.isNullOrEmpty()) return
            val fragment =
                activity.supportFragmentManager.findFragmentByTag(fragmentTag)
            fragment?.let {
                try {
                    val fragmentTransaction = activity.supportFragmentManager
                        .beginTransaction()
                    fragmentTransaction.remove(it)
                    // The removal is committed synchronously before popBackStack, so the fragment
                    // is already gone when the entry is reversed.
                    fragmentTransaction.commitNowAllowingStateLoss()
                    activity.supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                    Log.e("crashlog", "Error Crash: ${e.printStackTrace()}")
                }
            }
        }
    }
}

/**
 * Pads with leading zeros or keeps the rightmost characters to reach exactly length: "7" with 2
 * gives "07", and "2024" with 2 gives "24".
 */
fun String.formatStringDateToLengthOf(length: Int): String {
    var mString = this
    if (mString.length > length) {
        mString = mString.takeLast(length)
    }
    while (mString.length < length) {
        mString = "0${mString}"
    }
    return mString
}

/**
 * Replaces only the sides that are passed, feeding each value through DPtoPX and keeping the
 * current pixel margins for the others. The cast throws ClassCastException when layoutParams is
 * not a MarginLayoutParams.
 */
fun View.setMargin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    left?.let {
        params.setMargins(DPtoPX(it), params.topMargin, params.rightMargin, params.bottomMargin)
    }
    top?.let {
        params.setMargins(params.leftMargin, DPtoPX(it), params.rightMargin, params.bottomMargin)
    }
    right?.let {
        params.setMargins(params.leftMargin, params.topMargin, DPtoPX(it), params.bottomMargin)
    }
    bottom?.let {
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DPtoPX(it))
    }
    layoutParams = params
    requestLayout()
}

/**
 * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters; a null receiver is
 * hashed as the empty string.
 */
@Throws(NoSuchAlgorithmException::class)
fun String?.toSHA256(): String {
    return (this ?: "").let {
        val digester = MessageDigest.getInstance("SHA-256")
        val result = digester.digest(it.toByteArray())
        result.joinToString(separator = "", transform = { "%02x".format(it) })
    }
}

/**
 * Logs an analytics event with string parameters, only while a foreground activity exists; a blank
 * name or any exception drops the event silently.
 */
fun sendTrackingFirebaseEvent(eventName: String, paramsList: ArrayList<out Pair<String, String?>>) {
    try {
        if (eventName.isBlank()) {
            return
        }
            if (AppManager.tchApplication?.currentActivity != null) {
                // Default event parameters are cleared before each event so only paramsList
                // reaches the log.
                AppManager.firebaseAnalytics?.setDefaultEventParameters(null)
                val bundle = Bundle()
                paramsList.forEach {
                    var key = ConvertVNCharacter.unAccent(it.first ?: "")
                    // Keys longer than 40 characters are cut to their first 39 and values longer
                    // than 100 to their first 99, while the event name keeps up to 40.
                    if (key.length > 40) {
                        key = key.substring(0, 39)
                    }
                    var values = ConvertVNCharacter.unAccent(it.second ?: "")
                    if (values.length > 100) {
                        values = values.subSequence(0, 99).toString()
                    }
                    // Empty values are replaced with a fixed placeholder rather than sent as empty
                    // strings.
                    if (values.isEmpty()) {
                        values = "EmPtY"
                    }
                    bundle.putString(key, values)
                }
                val mName = if (eventName.length > 40) {
                    eventName.subSequence(0, 40).toString()
                } else {
                    eventName
                }
                AppManager.firebaseAnalytics?.logEvent(mName, bundle)
            }
    } catch (e: Exception) {
    }
}

/**
 * NFD splits accented letters into a base letter plus combining marks, which the regex strips, so
 * "é" becomes "e". Đ and đ are single code points with no decomposition, so they are mapped to D
 * and d explicitly. Null gives "".
 */
fun String?.unAccent(): String {
    if (this == null) {
        return ""
    }
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
        .replace("Đ", "D")
        .replace("đ", "d")
}

/**
 * Returns the string extra only when the key is present; a null intent or an absent key gives
 * null.
 */
fun Intent?.getStringExtraByKey(key: String): String? {
    return if (this == null) {
        null
    } else {
        if (this.hasExtra(key)) {
            this.getStringExtra(key)
        } else {
            null
        }
    }
}

/**
 * Each replace matches literal text rather than a pattern, and they run in the order written, so
 * an earlier replacement changes what later ones can match. Null becomes "".
 */
fun String?.decodeHtml(): String {
    val ret = this ?: ""
    return ret.replace("\\s+", " ").replace("\\n", "")
        .replace("\\u003d", "=").replace("\\u003c", "<")
        .replace("\\u003e", ">").replace("\\u0027", "'")
        .replace("\\", "\"")
        .replace("\\t", "    ")
}


/**
 * Returns the start of each non-overlapping match, case-insensitive by default, resuming just past
 * each match. For example, "abAB".indexesOf("ab") gives [0, 2], and "aaa".indexesOf("aa") gives
 * [0]. A null receiver gives an empty list.
 */
fun String?.indexesOf(substr: String, ignoreCase: Boolean = true): List<Int> {
    if (this == null) return emptyList()
    tailrec fun indexesOf(list: List<Int>, startIndex: Int): List<Int> {
        val index = this.indexOf(substr, startIndex, ignoreCase)
        // tailrec turns the recursion into a loop, so texts with many matches do not grow the
        // stack.
        return if (index == -1) list else indexesOf(list + index, index + substr.length)
    }

    return indexesOf(emptyList(), 0)
}


/**
 * Runs the biometric login prompt only when the foreground activity is LoginActivity. Errors are
 * shown as toasts, and every fourth failed match shows a warning dialog and restarts the count.
 * The success callback is passed to showBiometricPromptForLoginDecryption and receives a String
 * receiver from it; onSuccessHandle itself does nothing.
 */
fun processLoginBiometric(onSuccessBioMetricVerify: (String.() -> Unit)? = null) {
    val mActivity = AppManager.tchApplication?.currentActivity
    if (mActivity is LoginActivity) {
        val bioAuthorize = UtilBioAuthorize(mActivity)
        var countFailVerifyBio = 0
        val mListener = object : onAuthenticationActivityHandle {
            override fun onErrorHandle(errCode: Int, errString: CharSequence) {
                Toast.makeText(
                    mActivity,
                    errCode.errorBiometricMapping(mActivity),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun onFailHandle() {
                // The counter lives in this call's closure, so each prompt launched here starts
                // counting from zero.
                countFailVerifyBio++
                if (countFailVerifyBio >= 4) {
                    countFailVerifyBio = 0
                    mActivity.showOneButtonAlertDialog("Cảnh báo", "Lần thử sai cuối trước khi khoá sinh trắc")

                }
            }

            override fun onSuccessHandle(result: BiometricPrompt.AuthenticationResult) {
            }
        }
        bioAuthorize.onLogicListener = (object : UtilBioAuthorize.OnLogicListener {
            // A null error code shows a generic "Unknown" toast; other codes are turned into a
            // message by errorBiometricMapping.
            override fun onAuthorizeError(errorCode: Int?) {
                if (errorCode == null) {
                    Toast.makeText(mActivity, "Unknown", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        mActivity,
                        errorCode.errorBiometricMapping(mActivity),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        bioAuthorize.showBiometricPromptForLoginDecryption(mListener) {
            onSuccessBioMetricVerify?.invoke(it)
        }
    }
}

/**
 * Verifies the user before a prepaid action, only within MainActivity. With biometrics granted, a
 * successful match sends the stored PIN to the server, and the callback runs only after the server
 * accepts it. Without biometrics, PinVerifyFragment is shown and calls back on its own success.
 */
fun processPrepaidSecurityVerify(onSuccessBioMetricVerify: (() -> Unit)? = null) {
    val mActivity = AppManager.tchApplication?.currentActivity
    if (mActivity is MainActivity) {
        val bioAuthorize = UtilBioAuthorize(mActivity)
        if (bioAuthorize.isBiometricGrant()) {
            var countFailVerifyBio = 0
            val mListener = object : onAuthenticationActivityHandle {
                override fun onErrorHandle(errCode: Int, errString: CharSequence) {
                    Toast.makeText(
                        mActivity,
                        errCode.errorBiometricMapping(mActivity),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onFailHandle() {
                    // As in the login flow, every fourth failed match shows a warning dialog and
                    // resets the count.
                    countFailVerifyBio++
                    if (countFailVerifyBio >= 4) {
                        countFailVerifyBio = 0
                        mActivity.showOneButtonAlertDialog("Cảnh báo", "Lần thử sai cuối trước khi khoá sinh trắc")
                    }
                }

                override fun onSuccessHandle(result: BiometricPrompt.AuthenticationResult) {
                    // The PIN sent is the one getPrepaidPinFromSharedPrefs recovers from this
                    // device's preferences; nothing is taken from the biometric result.
                    UtilizeManager.postPrepaidVerifyPin(PostPrepaidVerifyPinRequest().apply {
                        saltPin = getPrepaidPinFromSharedPrefs(mActivity)
                    }, onSuccess = {
                        onSuccessBioMetricVerify?.invoke()
                    })
                }
            }
            bioAuthorize.onLogicListener = (object : UtilBioAuthorize.OnLogicListener {
                override fun onAuthorizeError(errorCode: Int?) {
                    if (errorCode == null) {
                        Toast.makeText(mActivity, "Unknown", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            mActivity,
                            errorCode.errorBiometricMapping(mActivity),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
            bioAuthorize.showBiometricPromptForPrepaidDecryption(mListener)
        } else {
            // No biometric grant: fall back to PIN verification
            PinVerifyFragment.newInstance {
                onSuccessBioMetricVerify?.invoke()
            }.show(
                mActivity.supportFragmentManager, PinVerifyFragment().javaClass.simpleName
            )
        }
    }
}

/**
 * Calls onSuccess straight away when AppManager reports that no verification is required.
 * Otherwise it records the success time in lastTimePrepaidVerify before calling onSuccess. Outside
 * MainActivity nothing is called.
 */
fun prepaidSecurityVerify(onSuccess: (() -> Unit)? = null) {
    AppManager.tchApplication?.currentActivity?.let { activity ->
        if (activity is MainActivity) {
            if (AppManager.isRequirePrepaidVerify()) {
                processPrepaidSecurityVerify {
                    AppManager.lastTimePrepaidVerify = Date().time
                    onSuccess?.invoke()
                }
            } else {
                onSuccess?.invoke()
            }
        }
    }
}

/**
 * Reads the stored prepaid PIN back through decrypt; a missing activity or an absent preferences
 * value gives null.
 */
fun getPrepaidPinFromSharedPrefs(mActivity: Activity?): String? {
    // The preferences file is per user: its name is the shared base name plus the profile barcode,
    // falling back to the membership card barcode. The reader and savePrepaidPinToSharedPrefs must
    // resolve the barcode the same way to meet in one file.
    val barCode = (AppManager.tchApplication?.requireClientManager()?.userProfile?.barcode ?: "").let {
        if (it.isEmpty()) {
            AppManager.membershipCardData?.barcode ?: ""
        } else {
            it
        }
    }
    val SHARED_PREFS_FILENAME =
        "${onAuthenticationActivityHandle.SHARED_PREFS_FILENAME}_$barCode"

    val sharedPref =
        mActivity?.applicationContext?.getSharedPreferences(
            SHARED_PREFS_FILENAME, Context.MODE_PRIVATE
        )
    val ciphertext =
        sharedPref?.getString("ciphertext_wrapper_biometrictch", null)
    return decrypt(ciphertext)
}

/**
 * Stores inputPin under the same per-barcode file and key that getPrepaidPinFromSharedPrefs reads;
 * apply writes asynchronously.
 */
fun savePrepaidPinToSharedPrefs(inputPin: String?, mActivity: Activity) {
    val barCode = (AppManager.tchApplication?.let { context ->
        ClientManager(context).userProfile?.barcode ?: ""
    } ?: "").let {
        if (it.isEmpty()) {
            AppManager.membershipCardData?.barcode ?: ""
        } else {
            it
        }
    }
    val SHARED_PREFS_FILENAME: String = "${onAuthenticationActivityHandle.SHARED_PREFS_FILENAME}_$barCode"
    val processCiphertext = encrypt(inputPin)
    mActivity.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE)
        .edit()
        .putString("ciphertext_wrapper_biometrictch", processCiphertext)
        .apply()
}

/**
 * Base64-encodes the input with DEFAULT flags, then keeps the first character and reverses the
 * rest, so an encoded "ABCD" is stored as "ADCB". Null gives null.
 */
fun encrypt(input: String?): String? {
    val sourceString = input ?: return null
    val encodedString = Base64.encodeToString(sourceString.toByteArray(), Base64.DEFAULT)
    val firstChar = encodedString[0]
    val remainingString = encodedString.substring(1).reversed()
    return "$firstChar$remainingString"
}

/**
 * Reversing the tail twice restores its order, so this repeats encrypt's first-character-kept
 * reversal before Base64-decoding; "ADCB" turns back into "ABCD". Null gives null.
 */
fun decrypt(input: String?): String? {
    val encoded = input ?: return null
    val firstChar = encoded[0]
    val remainingString = encoded.substring(1).reversed()
    val combinedString = "$firstChar$remainingString"
    val decodedBytes = Base64.decode(combinedString, Base64.DEFAULT)
    return String(decodedBytes)
}

/**
 * Hashes with MD5 into 32 lowercase hex characters, then keeps the first and reverses the other
 * 31, so a digest starting "1abc…" starts with "1" followed by the reversed tail. Null gives null.
 */
fun String?.encryptForServer(): String? {
    val sourceString = this ?: return null
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(sourceString.toByteArray())
    val md5String = result.joinToString(separator = "", transform = { "%02x".format(it) })
    val firstChar = md5String[0]
    val remainingString = md5String.substring(1).reversed()
    return "$firstChar$remainingString"
}

/**
 * Returns plain MD5 as lowercase hex; null or empty input gives null.
 */
fun String?.md5Encrypt(): String? {
    val sourceString = this
    if (isNullOrEmpty()) {
        return null
    }
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(sourceString!!.toByteArray())
    return result.joinToString(separator = "", transform = { "%02x".format(it) })
}

/**
 * Picks length characters independently from 62 letters and digits; a length below 1 gives "".
 */
fun randomString(length: Int = 6) : String {
    val pool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { pool.random() }
        .joinToString("")
}

/**
 * Returns epoch seconds, taking the server time delivered through getCurrentTimeStamp's success
 * callback when it has been set. When the loop below runs, any value with fewer than ten digits,
 * including the initial 0, is replaced by the device clock in seconds.
 */
fun currentTimeStampBySecond(): Long {
    var currentTimeStamp: Long = 0
    UtilizeManager.getCurrentTimeStamp(onSuccess = { response ->
        currentTimeStamp = response?.currentTime ?: 0
    }, onFail = {
        while (currentTimeStamp.toString().length < 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                currentTimeStamp = Instant.now().epochSecond
            } else {
                currentTimeStamp = (Date().time / 1000).toInt().toLong()
            }
        }
    })
    while (currentTimeStamp.toString().length < 10) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentTimeStamp = Instant.now().epochSecond
        } else {
            currentTimeStamp = (Date().time / 1000).toInt().toLong()
        }
    }
    return currentTimeStamp
}

/**
 * Parses the receiver with formatStyle in a fixed time zone and the US locale and returns its
 * epoch seconds as a string; SimpleDateFormat.parse throws ParseException on text it cannot read.
 */
fun String?.formatDateToTimeStamp(formatStyle: String = "dd/MM/yyyy"): String {
    val formatter = SimpleDateFormat(formatStyle, Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("Asia/Ho_Chi_Minh")
    val date = formatter.parse(this)
    val timeStamp = (date?.time ?: 0) / 1000

    return timeStamp.toString()
}

/**
 * Treats the receiver as epoch seconds, multiplies by 1000 for Date and formats it in the default
 * locale; null, empty or non-numeric input gives "".
 */
fun String?.formatDateToReadable(formatStyle: String = "yyyy-MM-dd"): String {
    if (!this.isNullOrEmpty()) {
        try {
            val formatter = SimpleDateFormat(formatStyle, Locale.getDefault())
            return formatter.format(Date(this.toLong() * 1000))

        } catch (_: Exception) {
        }
    }
    return ""
}

/**
 * Logs a fixed marker only when AppManager.checkVersion is set; defaultHeaderInterceptor calls
 * this on every request.
 */
fun checkVersion() {
    if (AppManager.checkVersion) {
        Log.i("flowtag", "AVN3: 5.10.18_41950963")
    }
}

/**
 * Prefixes "0" unless the string already starts with one: "123" becomes "0123", and "0123" stays
 * as it is.
 */
fun String.phoneFormat(): String {
    return if (this.firstOrNull()?.toString().toStringOrEmpty() == "0") this
    else "0$this"
}

/**
 * Rebuilds the editable configuration of an order line. editedOption maps each extra's groupId to
 * the uniqueIds of its extras, skipping extras without a group. selectedItem turns every extra
 * into an Item, using empty strings and zeros for missing fields.
 */
fun OrderLine.getProductConfig(): ProductConfiguration {
    return ProductConfiguration(
        editedOption = HashMap<Int, ArrayList<String>?>().apply {
            this@getProductConfig.extra?.groupBy {
                it.groupId
            }?.entries?.forEach {
                it.key?.let { groupIndex ->
                    this[groupIndex] = it.value.map { each -> each.uniqueId } as ArrayList<String>
                }
            }
        },
        selectedItem = arrayListOf<Item>().apply {
            this@getProductConfig.extra?.forEach {
                add(
                    Item(
                        it.id ?: "",
                        it.code ?: "",
                        0,
                        it.price ?: 0,
                        0,
                        "",
                        it.name ?: "",
                        0,
                        0,
                        it.groupId,
                        it.title,
                        it.type
                    )
                )
            }
        },
        notes = this.note,
        quantity = this.quantity,
        totalPrice = this.price,
        totalPriceStr = this.priceStr,
        isCombo = (this.isComBo == true),
        comboId = this.comboId ?: ""
    )
}

/**
 * Returns true when two configurations match on edited options, quantity, combo flag, combo id and
 * selected items; notes and prices are not compared. Two nulls count as different.
 */
fun CompareProductConfiguration(
    oldData: ProductConfiguration?,
    newData: ProductConfiguration?,
): Boolean {
    if (oldData == null && newData == null) return false
    // Options compare per group as sets, but selectedItem compares as ordered lists. So reordering
    // items counts as a change, while reordering options within a group does not.
    if(!editedOptionEquals(oldData?.editedOption, newData?.editedOption)) return false
    if (oldData?.quantity != newData?.quantity) return false
    if (oldData?.isCombo != newData?.isCombo) return false
    if (oldData?.comboId != newData?.comboId) return false
    if (oldData?.selectedItem != newData?.selectedItem) return false
    return true
}
/**
 * Two null maps are equal, and one null map is not. Otherwise the sizes must match, and each
 * group's list must hold the same set of ids, ignoring order and duplicates: [a, b, a] equals [b,
 * a].
 */
private fun editedOptionEquals(map1: HashMap<Int, java.util.ArrayList<String>?>?, map2: HashMap<Int, java.util.ArrayList<String>?>?) : Boolean {
    if(map1 == null || map2 == null) return map1 == map2
    if(map1.size != map2.size) return false
    else {
        if(map1.isEmpty()) return true
        map1.forEach { item ->
            val otherItem = map2[item.key]
            // Because forEach is inline, this return leaves editedOptionEquals itself, not just
            // the lambda.
            if(item.value?.toSet() != otherItem?.toSet()) return false
        }
        return true
    }

}

/**
 * Prefers the mapping configured in AppManager. A missing or empty entry falls back to a fixed
 * label for the three known branch types, and any other branch is returned unchanged.
 */
fun getBranchNameByBranch(branch: String): String {
    return (AppManager.branchNameMappings[branch] ?: "").ifEmpty {
        if (branch == BranchType.BRANCH_TCH) "MAIN BRAND"
        else if (branch == BranchType.BRANCH_FC) "SECOND BRAND"
        else if (branch == BranchType.BRANCH_UT) "THIRD BRAND"
        else branch
    }
}

/**
 * Builds a multi-line curl command for the debug list. It holds the method and quoted URL, then
 * one -H line per header value with double quotes escaped, and the body fragment from
 * getBodyRequest on the last line.
 */
fun DevModeCurlItem.toCurl(): String {
    val builder = StringBuilder("curl -X $method \"$url\"")
    headers?.toMultimap()?.forEach { (key, values) ->
        values.forEach { value ->
            builder.append("\n -H \"")
                .append(key)
                .append(": ")
                .append(value.replace("\"", "\\\""))
                .append("\"")
        }
    }
    return builder.append("\n" + (request?.let { it.getBodyRequest() } ?: "")).toString()
}

/**
 * Returns the body as a " -d '...'" curl fragment. A request with no body or an empty body gives
 * an empty string, and a null request gives "request null". Single quotes are closed, escaped and
 * reopened for the shell, so it's becomes 'it'\''s'.
 */
fun Request?.getBodyRequest(): String {
    val request = this ?: return "request null"
    val curlBuilder = StringBuilder("")
    val requestBody = request.body
    if (requestBody != null) {
        val buffer = okio.Buffer()
        try {
            requestBody.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            if (bodyString.isNotEmpty()) {
                curlBuilder.append(" -d '").append(bodyString.replace("'", "'\\''")).append("'")
            }
        } catch (e: Exception) {
            // A body that fails to serialize produces a placeholder rather than aborting the whole
            // command.
            curlBuilder.append(" -d '[Error reading body]'")
        } finally {
            buffer.close()
        }
    }
    return curlBuilder.toString()
}

/**
 * Creates an OkHttp interceptor that copies each request and adds the app's standard headers
 * before proceeding: bearer token, device id, app version, user agent, language, optional branch
 * and a Base64 personal-info header.
 */
internal fun defaultHeaderInterceptor(): Interceptor {
    return Interceptor { chain: Interceptor.Chain ->
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        // An Authorization header set by the caller is kept; the stored user token is added only
        // when none is present and the token is non-empty.
        chain.request().header("Authorization").let {
            if(it == null) {
                BaseWebService.application?.requireClientManager()?.userProfile?.token.let { token ->
                    if (!token.isNullOrEmpty()) requestBuilder.header(
                        "Authorization",
                        "Bearer $token"
                    )
                }
            }
        }

        val androidID: String = Settings.Secure.getString(
            BaseWebService.application?.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Spaces become underscores so the User-Agent has the form manufacturer_model;AndroidNN.
        val deviceName = "${Build.MANUFACTURER}_${Build.MODEL}".replace(" ", "_")
        var deviceOS = "Android${Build.VERSION.SDK_INT}"

        checkVersion()

        requestBuilder.header("TCH-APP-VERSION", "5.10.18")
        requestBuilder.header("TCH-DEVICE-ID", androidID)
        requestBuilder.header("User-Agent", "$deviceName;$deviceOS")
        requestBuilder.header("Accept-Language", AppManager.appLanguage)
        // The branch header is skipped when the value is null, empty or the literal text "null".
        AppManager.branch.takeIf { it?.isNotEmpty() == true && it != "null" }?.let { setBranch ->
            requestBuilder.header("branch", setBranch)
        }
        BaseWebService.application?.requireClientManager()?.userProfile?.let {
            // The personal-info JSON is UTF-8 encoded, then Base64-encoded with NO_WRAP, because
            // header values cannot carry the line breaks DEFAULT would add.
            requestBuilder.header("TCH-PERSONAL-INFO", addPersonalInfoHeader(it).toString().toByteArray(Charsets.UTF_8).let { data ->
                Base64.encodeToString(data, Base64.NO_WRAP)
            }.toString())
        }
        return@Interceptor chain.proceed(requestBuilder.build())
    }
}
/**
 * Puts the first and last name into a JSON object through toStringOrEmpty; JSONObject.put declares
 * JSONException.
 */
@Throws(JSONException::class)
private fun addPersonalInfoHeader(profile: Profile): JSONObject {
    val headerBuilder = JSONObject()
    headerBuilder.put("first_name", profile.firstName.toStringOrEmpty())
    headerBuilder.put("last_name", profile.lastName.toStringOrEmpty())
    return headerBuilder
}
/**
 * Persists the lock flag in its own preferences file, mirrors it into AppManager and shows a toast
 * with the new state and the environment reported by APIService.isUsingProd.
 */
fun toggleRestartToggleLock(isLock: Boolean) {
    val appContext = TCHApplication.instance.applicationContext
    val prefs = appContext.getSharedPreferences("APIServicePrefs", Context.MODE_PRIVATE)
    prefs.edit().putBoolean("is_restart_toggle_locked", isLock).apply()
    AppManager.isRestartToggleLocked = isLock
    Toast.makeText(appContext, "lock change: ${AppManager.isRestartToggleLocked}\nprod: ${APIService.isUsingProd()}", Toast.LENGTH_SHORT).show()
}
/**
 * Expands a short link by loading it in a WebView inside a dialog and reporting the first
 * navigation request as the expanded URL. A load error reports failure, and so does the absence of
 * either outcome within 5 seconds. Success and error both destroy the WebView and dismiss the
 * dialog.
 */
private fun getExpandShortlinkByWebView(
    context: Context,
    shortUrl: String? = null,
    onSuccess: ((String) -> Unit)? = null,
    onFail: (() -> Unit)? = null
) {
    // These flags stop the timeout from reporting failure after a success, or a second time after
    // an error.
    var isRedirectSuccess = false
    var isFailed = false

    // Xây dựng UI trong code
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }
    val redirectDialog: BaseEmptyDialog? =
        BaseEmptyDialog.Builder(context, layout, "", false, true).build()
    redirectDialog?.show()

    val webView = WebView(layout.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webViewClient = object : WebViewClient() {
            // Any navigation request the page makes after the initial load counts as the redirect
            // target.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val redirectUrl = request?.url?.toString() ?: ""
                isRedirectSuccess = true
                onSuccess?.invoke(redirectUrl)
                this@apply.destroy()
                redirectDialog?.dismiss()

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                isFailed = true
                onFail?.invoke()
                this@apply.destroy()
                redirectDialog?.dismiss()
            }
        }
    }
    layout.addView(webView)

    if (shortUrl != null) {
        webView.loadUrl(shortUrl)
    }
    webView.postDelayed({
        // After a success the dialog is dismissed and isRedirectSuccess is set, making this
        // condition false; it fires only when no redirect was seen and no error was reported.
        if ((redirectDialog?.isShowing == true || !isRedirectSuccess) && !isFailed) {
            onFail?.invoke()
            webView.destroy()
            redirectDialog?.dismiss()
        }
    }, 5000)
}
/**
 * Asks the short-link API to expand the URL on a new background thread. onSuccess therefore runs
 * off the main thread, with the original URL or with null for a non-2xx response, a missing field
 * or any exception.
 */
private fun expandShortLinkByApi(shortUrl: String?, onSuccess: ((String?) -> Unit)? = null) {
    // A URL that URI cannot parse leaves domain and path null, and the query string then carries
    // the text "null" for both.
    val (domain, path) = extractDomainAndPath(shortUrl ?: "") ?: Pair(null, null)
    val client = OkHttpClient()
    val requestUrl = "${TCHApplication.instance.getString(R.string.short_link_api_url)}links/expand?domain=$domain&path=$path"
    val request = Request.Builder()
        .url(requestUrl)
        .get()
        .addHeader("Authorization", "YOUR_SHORT_IO_API_KEY")
        .build()
    // Thực hiện request bằng mạng, không chạy trên UI Thread
    Thread {
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (!response.isSuccessful) {
                    onSuccess?.invoke(null)
                    return@use
                }

                val responseBody = response.body?.string()
                val jsonObject = JSONObject(responseBody)
                // optString with a null fallback yields null when originalURL is absent.
                val originalUrl = jsonObject.optString("originalURL", null)

                onSuccess?.invoke(originalUrl)
                // debug curl
                if (AppManager.isDebugCurl) {
                    val responseString = try {
                        jsonObject.toString(4)
                    } catch (e: Exception) {
                        ""
                    }
                    AppManager.debugDataList.add(
                        DevModeCurlItem().apply {
                            this.url = requestUrl
                            this.headers = request.headers
                            this.method = request.method
                            this.request = request
                            this.requestString = ""
                            this.response = response
                            this.responseString = responseString
                            this.timeStamp = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).format(
                                Date(response.receivedResponseAtMillis)
                            )
                            this.colorize = R.color.bg_blue
                        }
                    )
                }
            }
        } catch (e: Exception) {
            onSuccess?.invoke(null)
        }
    }.start()
}
/**
 * Null or empty input reports null at once. Otherwise the WebView attempt runs first, and only its
 * failure starts the API lookup, whose result reaches the same onSuccess.
 */
fun expandShortLink(context: Context, shortUrl: String?, onSuccess: ((String?) -> Unit)? = null) {
    if (shortUrl.isNullOrEmpty()) {
        onSuccess?.invoke(null)
        return
    }
    getExpandShortlinkByWebView(
        context,
        shortUrl,
        onSuccess = { onSuccess?.invoke(it) },
        onFail = { expandShortLinkByApi(shortUrl, onSuccess) }
    )
}
/**
 * Splits a URL into its host and its path without leading slashes: host h with path /abc gives (h,
 * abc). Unparsable text prints the stack trace and returns null.
 */
private fun extractDomainAndPath(shortUrl: String): Pair<String, String>? {
    return try {
        val uri = URI(shortUrl)
        val domain = uri.host
        val path = uri.path.trimStart('/')
        Pair(domain, path)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Folds lines that share a uniqueId into the first one seen, summing quantities with null counted
 * as 0: A×2, B×1, A×3 gives A×5, B×1. That first line object from the input is updated in place,
 * not copied. A null or empty input returns null.
 */
fun mergeOrderLineItems(items: List<OrderLine>?): ArrayList<OrderLine>? {
    if(items == null) return null
    val mergedList = ArrayList<OrderLine>()
    for (item in items) {
        val existingItem = mergedList.find { it.uniqueId == item.uniqueId }
        if (existingItem == null) {
            mergedList.add(item)
        } else {
            existingItem.quantity = (existingItem.quantity ?: 0) + (item.quantity ?: 0)
        }
    }
    return mergedList.takeIf {
        it.isNotEmpty()
    }
}

/**
 * Opens url with ACTION_VIEW. An empty url does nothing, and a launch failure, such as no app able
 * to handle it, calls onFail.
 */
fun Context.openUrl(url: String, onFail: (() -> Unit)? = null) {
    if(url.isEmpty()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(url)
        })
    } catch (err: Exception) {
        onFail?.invoke()
    }
}

/**
 * Rebuilds the query without param, keeping every value of the other keys. Values are regrouped by
 * key in first-seen order, so "a=1&b=2&a=3" with c removed becomes "a=1&a=3&b=2".
 */
fun removeQueryParam(uri: Uri, param: String): Uri {
    val builder = uri.buildUpon().clearQuery()
    uri.queryParameterNames
        .filter { it != param }
        .forEach { key ->
            uri.getQueryParameters(key).forEach { value ->
                builder.appendQueryParameter(key, value)
            }
        }
    return builder.build()
}
