/*
 * Maps refund details under Data: three separate image fields, a reason, and a remark.
 */
package com.dorrotix.main.model.refund

import com.google.gson.annotations.SerializedName

data class RefundDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * remark is the only nullable field, and the three image fields are not gathered into a list.
     * There is no message field.
     */
    data class Data(
        @SerializedName("image1")
        val image1: String,
        @SerializedName("image2")
        val image2: String,
        @SerializedName("image3")
        val image3: String,
        @SerializedName("reason")
        val reason: String,
        @SerializedName("remark")
        val remark: String?
    )
}
