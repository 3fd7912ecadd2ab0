/*
 * Plain holder with no JSON names. The caller builds each MultipartBody.Part before filling it in.
 */
package com.talvozo.guestapp.services.api.model.common

import okhttp3.MultipartBody

/**
 * Images to upload (one multipart part each) and the storage bucket they go to.
 */
class UploadFileRequest {
    var imageFiles: List<MultipartBody.Part>? = null
    var bucket: String? = null
}
