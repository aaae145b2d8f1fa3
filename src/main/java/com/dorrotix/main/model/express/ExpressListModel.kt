/*
 * Holds a parsed express list response. Gson fills each property from the JSON key named in its
 * @SerializedName, so the annotation strings, not the property names, must match the server.
 * @Parcelize lets the whole model, data list included, go into an Intent or Bundle.
 */
package com.dorrotix.main.model.express

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 物流
 */
@Parcelize
data class ExpressListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
):Parcelable{
    /**
     * Must itself be Parcelable, since the outer class's generated parcel code writes each list
     * entry. isDefault and isFree are strings, so compare them by their text.
     */
    @Parcelize
    data class Data(
        @SerializedName("addFee")
        val addFee: Double,
        @SerializedName("expressId")
        val expressId: String,
        @SerializedName("expressName")
        val expressName: String,
        @SerializedName("expressType")
        val expressType: Int,
        @SerializedName("firstFee")
        val firstFee: Double,
        @SerializedName("freeNum")
        val freeNum: Int,
        @SerializedName("isDefault")
        val isDefault: String,
        @SerializedName("isFree")
        val isFree: String,
        @SerializedName("shopId")
        val shopId: String
    ):Parcelable
}
