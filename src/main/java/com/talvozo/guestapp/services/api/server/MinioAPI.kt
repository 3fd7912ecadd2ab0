/*
 * Declares the multipart upload endpoint that CallApiWebService.postUploadFile calls; it answers
 * with a list of upload results.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.common.UploadFileResponse

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MinioAPI {
    @Multipart
    @POST("uploadfile")
    fun postUploadFile(
        @Part image: List<MultipartBody.Part>? = null,
        @Part("bucket") bucket: String? = null
    ): Call<ArrayList<UploadFileResponse>>

}
