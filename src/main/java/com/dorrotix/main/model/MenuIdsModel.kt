/*
 * Holds a moduleName and a list of entries that each carry only an Int menuId. Unlike most replies
 * here, it has no code or message field.
 */
package com.dorrotix.main.model

import com.google.gson.annotations.SerializedName

data class MenuIdsModel(
    @SerializedName("list")
    val list: List<X>,
    @SerializedName("moduleName")
    val moduleName: String
) {
    data class X(
        @SerializedName("menuId")
        val menuId: Int
    )
}
