/*
 * Base for single-object response handlers: a subclass supplies the four-outcome listener, and
 * onFetchDataFromCache loads a cached T from preferences and reports it through that listener.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.utility.convertStringToJson

abstract class WebServiceCallBack<T : BaseResponseModel> {

    abstract var mOnResponseCallback: onResponseCallBack<T?>

    interface onResponseCallBack<T> {
        fun onSuccess(response: T)
        fun onFail(response: BaseResponseModel?)
        fun onFailure(t: Throwable)
        fun onFetchDataFromCacheSuccess(response: T?)
    }

    /**
     * The argument is used only for its runtime class, which selects the key (an instance of X
     * reads XCACHEDATA) and the decode type. A null preferences object, an empty string, a null
     * decode or an exception each report null.
     */
    fun onFetchDataFromCache(cacheResponseDataType: T) {
        val jsonString = AppManager.getPref()?.getString(cacheResponseDataType.javaClass.simpleName + "CACHEDATA", "")
        if (jsonString.isNullOrEmpty()) {
            mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
            return
        }
        try {
            val data = jsonString.convertStringToJson(cacheResponseDataType.javaClass)
            if(data != null) {
                mOnResponseCallback?.onFetchDataFromCacheSuccess(data)
            }else{
                mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
            }
        } catch (e: Exception) {
            mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
        }
    }
}
