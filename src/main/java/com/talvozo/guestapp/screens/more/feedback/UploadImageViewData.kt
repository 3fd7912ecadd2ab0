/*
 * Holds one upload slot's image uri and its display flags.
 */
package com.talvozo.guestapp.screens.more.feedback

import android.net.Uri

class UploadImageViewData {
    var fileUri: Uri? = null
    var isResize = false
    var isShowAddBtn: Boolean = true
}
