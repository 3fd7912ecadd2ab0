package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName

/**
 * Plus code of a location, in compound and global form.
 */
class PlusCode {
    /**
     * Compound code is the short code plus a locality name, and global code is the full code.
     */
    @SerializedName("compound_code")
    var compoundCode: String? = null

    @SerializedName("global_code")
    var globalCode: String? = null
}
