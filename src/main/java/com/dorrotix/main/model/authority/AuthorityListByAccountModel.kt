/*
 * Holds a list of entries that each carry only an Int menuId. AuthoritySelectByPostModel has the
 * same shape.
 */
package com.dorrotix.main.model.authority

import com.google.gson.annotations.SerializedName

data class AuthorityListByAccountModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("menuId")
        val menuId: Int
    )
}
