/*
 * Turns each Resource update into UI callbacks by branching on its status. LOADING can show a
 * loading indicator through OnProcessing and schedule its hiding. SUCCESS hides the indicator and
 * hands non-null data to onSuccess. ERROR hides the indicator, passes a non-null server error to
 * onError, and can show a one-button alert built from that error.
 */
package com.talvozo.guestapp.utility

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.talvozo.guestapp.R
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse

/**
 * context may be null; then the alert is skipped, but onError still runs.
 */
class ObserverBaseResource<T>(private val context: Context?,
                              private val onSuccess: (T) -> Unit,
                              private val onError: (ServerErrorResponse) -> Unit = {},
                              private val isShowError: Boolean = true,
                              private val isShowLoading: Boolean = true,
                              private val onProcessing: OnProcessing
):Observer<Resource<T>> {
    // 10000 ms is how long a shown loading indicator may stay up before it is hidden anyway.
    private val TIMEOUT_IN_MILLIS = 10000L
    interface OnProcessing{
        fun onShowLoading()
        fun onHideLoading()
    }

    // A null update is ignored, so no callback runs and the loading state stays as it is.
    override fun onChanged(result: Resource<T>?) {
        if (result!=null) {
            when(result.status) {
                Status.LOADING -> {
                    if(isShowLoading) {
                        onProcessing.onShowLoading()
                        //ngừng hiên thị loading của đơn sau 10s
                        Handler(Looper.getMainLooper()).postDelayed({
                            onProcessing.onHideLoading()
                        },TIMEOUT_IN_MILLIS)

                    }
                }
                Status.SUCCESS -> {
                    // Hiding does not depend on isShowLoading, so onHideLoading runs even when
                    // loading was never shown.
                    onProcessing.onHideLoading()
                    // If data is null, the observer only hides the loading indicator and onSuccess
                    // is not called.
                    result.data?.let {
                        onSuccess(it)
                    }
                }
                Status.ERROR -> {
                    onProcessing.onHideLoading()
                    //Hàm callback xử lý lỗi
                    result.serverError?.let { onError(it) }
                    //Hiển thị lỗi bằng AlertDialog sẵn có
                    if(isShowError && context!=null && result.serverError!=null) {
                        // When the error has no title, the localized default title is used; a
                        // missing message becomes an empty string.
                        val title = result.serverError?.error?.title.toStringOrNull() ?: context.getString(R.string.AlertErrorTitle)
                        val message = result.serverError?.error?.message.orEmpty()
                        context.showOneButtonAlertDialog(title,message)
                    }
                }
            }
        }
    }
}
