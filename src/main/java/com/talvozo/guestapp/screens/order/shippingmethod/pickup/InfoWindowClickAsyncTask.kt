/*
 * Does no background work. When the task is executed, it hands the marker to onCompleted in
 * onPostExecute, so the callback runs later on the main thread.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.pickup

import android.os.AsyncTask
import com.google.android.gms.maps.model.Marker

class InfoWindowClickAsyncTask(private val marker: Marker,
                               private val onCompleted: (Marker) -> Unit) : AsyncTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void?): Void? {
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        onCompleted(marker)
    }
}
