/*
 * Holds the user profile lookup, feedback sending and image uploads, passing the first two
 * straight to the client manager. uploadImage reads imageDataList, turns each usable entry into a
 * multipart part and posts the set to the MINIO upload service. The outcome arrives later in
 * uploadImageResult, so callers fill imageDataList before calling uploadImage and observe that
 * field for the result.
 */
package com.talvozo.guestapp.screens.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.screens.more.feedback.UploadImageViewData
import com.talvozo.guestapp.services.api.model.common.UploadFileRequest
import com.talvozo.guestapp.services.api.model.common.UploadFileResponse
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackRequest
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackResponse
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.server.BaseResponseModel
import com.talvozo.guestapp.services.api.server.WebServiceCallBackList
import com.talvozo.guestapp.utility.SingleLiveData
import com.talvozo.guestapp.utility.getFile
import com.talvozo.guestapp.utility.getFileSize
import com.talvozo.guestapp.views.MultiViewLayoutModel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MoreViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    var subList: ArrayList<MultiViewLayoutModel> = ArrayList()

    fun userProfile(): Profile {
        return getApplication().requireClientManager().userProfile
    }

    fun sendFeedback(edtFeedback: FeedbackRequest): LiveData<Resource<FeedbackResponse>> {
        return getApplication().requireClientManager().sendFeedback(edtFeedback)
    }

    /**
     * Gets the list from a successful upload, an empty list when there was nothing to send, or
     * null when the call failed.
     */
    var uploadImageResult: SingleLiveData<ArrayList<UploadFileResponse>> = SingleLiveData()

    /**
     * Input to uploadImage: entries without a fileUri are skipped.
     */
    var imageDataList: ArrayList<UploadImageViewData> = ArrayList()

    fun uploadImage(bucket: String?) {
        val uploadFileRequest = UploadFileRequest()
        // mapNotNull drops every entry that fails a check, so the list holds only parts that can
        // be sent.
        uploadFileRequest.imageFiles = imageDataList.mapNotNull { v ->
            v.fileUri?.let { uri ->
                val size = getFileSize(
                    getApplication().baseContext, uri
                ) ?: 0L
                // Only files of at most 1,000,000 bytes (or of unknown size) are attached
                if (size in 0L..1_000_000L) {
                    getFile(getApplication().baseContext, uri)?.let {
                        // A URI that cannot be turned into an existing file is dropped instead of
                        // failing the upload.
                        if (it.exists()) {
                            // Each part goes under the form field "image" with the file's own name
                            // and is always declared as image/jpg.
                            MultipartBody.Part.createFormData(
                                "image", it.name, it.asRequestBody("image/jpg".toMediaType())
                            )
                        } else null
                    }
                } else null
            }
        }
        // A null bucket falls back to the default bucket name.
        uploadFileRequest.bucket = bucket ?: "mobile-feedback"
        // Is true for a null or empty list, so an empty result is published and no request is
        // made.
        if (uploadFileRequest.imageFiles?.isNullOrEmpty() != false) {
            uploadImageResult.value = ArrayList()
            return
        }
        getApplication().callApiWebService_MINIO.postUploadFile(
            uploadFileRequest,
            object : WebServiceCallBackList<UploadFileResponse>() {
                override var mOnResponseCallback: WebServiceCallBackList.onResponseCallBack<UploadFileResponse>? = object :
                    WebServiceCallBackList.onResponseCallBack<UploadFileResponse> {
                    override fun onSuccess(response: ArrayList<UploadFileResponse>?) {
                        uploadImageResult.value = response
                    }

                    override fun onFail(response: BaseResponseModel?) {
                        uploadImageResult.value = null
                    }

                    override fun onFailure(t: Throwable) {
                        uploadImageResult.value = null
                    }

                    // Cached results are ignored, so only a live response updates
                    // uploadImageResult.
                    override fun onFetchDataFromCacheSuccess(response: ArrayList<UploadFileResponse>?) {}
                }
            })
    }
}
