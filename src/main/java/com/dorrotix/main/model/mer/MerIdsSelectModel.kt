/*
 * Gson maps a JSON reply into these classes, and each @SerializedName pins a property to its JSON
 * key. The top level carries a status code, two separate message strings and a list of Data
 * entries. In Data, only merName, merStatus and tlMerId are typed String; every other field is
 * Any, so callers must check or cast its runtime type before use.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a key missing from the JSON leaves its property null
 * even though Kotlin declares it non-null.
 */
data class MerIdsSelectModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * For each Any field, Gson picks the runtime type from the JSON value: "merId": 12 arrives as
     * the Double 12.0, and an object arrives as a map.
     */
    data class Data(
        @SerializedName("activeDate")
        val activeDate: Any,
        @SerializedName("clerkMerStatus")
        val clerkMerStatus: Any,
        @SerializedName("clerkMerType")
        val clerkMerType: Any,
        @SerializedName("createDate")
        val createDate: Any,
        @SerializedName("id")
        val id: Any,
        @SerializedName("idCard")
        val idCard: Any,
        @SerializedName("isShop")
        val isShop: Any,
        @SerializedName("lastLogin")
        val lastLogin: Any,
        @SerializedName("logo")
        val logo: Any,
        @SerializedName("merId")
        val merId: Any,
        @SerializedName("merName")
        val merName: String,
        @SerializedName("merStatus")
        val merStatus: String,
        @SerializedName("mobile")
        val mobile: Any,
        @SerializedName("name")
        val name: Any,
        @SerializedName("operation")
        val operation: Any,
        @SerializedName("parentMerId")
        val parentMerId: Any,
        @SerializedName("password")
        val password: Any,
        @SerializedName("providerId")
        val providerId: Any,
        @SerializedName("remark")
        val remark: Any,
        @SerializedName("state")
        val state: Any,
        @SerializedName("tlMerId")
        val tlMerId: String,
        @SerializedName("token")
        val token: Any
    )
}
