/*
 * List counterpart of WebServiceCallBack: listener methods carry ArrayList<T>, and the cached
 * string must be a JSON object whose list field is an array of T.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.utility.convertStringToJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

abstract class WebServiceCallBackList<T : BaseResponseModel> {



    interface onResponseCallBack<T> {
        fun onSuccess(response: ArrayList<T>?)
        fun onFail(response: BaseResponseModel?)
        fun onFailure(t: Throwable)
        fun onFetchDataFromCacheSuccess(response: ArrayList<T>?)
    }



    abstract var mOnResponseCallback: onResponseCallBack<T>?

    fun onFetchDataFromCache(cacheResponseDataType: T) {
        // The key is the sample's runtime simple class name followed by CACHEDATA, the same scheme
        // as the single-object handler.
        val jsonString = AppManager.getPref()?.getString(cacheResponseDataType.javaClass.simpleName + "CACHEDATA", "")
        if (jsonString.isNullOrEmpty()) {
            mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
            return
        }
        try {
            val json = Json.Default
            val jsonElement = json.parseToJsonElement(jsonString)
            // jsonObject throws if the root is not an object, and the catch reports that as null.
            // A missing list field gives a null array, so the loop is skipped.
            val jsonObject = jsonElement.jsonObject
            val jsonArray = jsonObject["list"]?.jsonArray
            var isUpdateCache = false
            val list: ArrayList<T> = ArrayList()
            jsonArray?.forEach {
                // Elements that decode to null are skipped, so a three-element array with one null
                // decode delivers two items.
                val model = it.toString().convertStringToJson(cacheResponseDataType.javaClass)
                if (model != null) {
                    list.add(model)
                    isUpdateCache = true
                }
            }
            // Only a successful decode sets isUpdateCache, so an empty array reports null, never
            // an empty list.
            if(isUpdateCache) {
                mOnResponseCallback?.onFetchDataFromCacheSuccess(list)
            }else{
                mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
            }
        } catch (e: Exception) {
            mOnResponseCallback?.onFetchDataFromCacheSuccess(null)
        }
    }
}
