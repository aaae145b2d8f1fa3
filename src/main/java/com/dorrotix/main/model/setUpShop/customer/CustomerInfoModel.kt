/*
 * Describes a JSON response that Gson maps onto two nested data classes: the outer class holds the
 * code and message text, and the inner Data holds the customer record. Each property's JSON key
 * comes from its SerializedName string, so renaming a Kotlin property leaves the wire format
 * unchanged, while editing the annotation changes it.
 */
package com.dorrotix.main.model.setUpShop.customer

import com.google.gson.annotations.SerializedName

data class CustomerInfoModel(

    @SerializedName("code")
    val code : String,
    @SerializedName("data")
    val data : Data,
    @SerializedName("message")
    val message : String,
    @SerializedName("msg")
    val msg : String
) {
    /**
     * Amounts are typed Int, so Gson rejects a JSON value with a fractional part or one outside
     * Int range. Email is typed Any, so Gson fills it with whatever shape the JSON holds, such as
     * a String, a Double, a map or null.
     */
    data class Data(
        @SerializedName("autoInsure")
        val autoInsure : String,
        @SerializedName("avatar")
        val avatar : String,
        @SerializedName("bail")
        val bail : Int,
        @SerializedName("balance")
        val balance : Int,
        @SerializedName("credit")
        val credit : Int,
        @SerializedName("customerId")
        val customerId : String,
        @SerializedName("differential")
        val differential : Int,
        @SerializedName("email")
        val email : Any,
        @SerializedName("frozenAssets")
        val frozenAssets : Int,
        @SerializedName("idCard")
        val idCard : String,
        @SerializedName("integral")
        val integral : Int,
        @SerializedName("mobile")
        val mobile : String,
        @SerializedName("pension")
        val pension : Int,
        @SerializedName("point")
        val point : Int,
        @SerializedName("realName")
        val realName : String,
        @SerializedName("realState")
        val realState : String,
        @SerializedName("sex")
        val sex : String,
        @SerializedName("styleSign")
        val styleSign : String,
        @SerializedName("username")
        val username : String,
        @SerializedName("weChatAvatar")
        val weChatAvatar : String,
        @SerializedName("weChatNickName")
        val weChatNickName : String
    )
}
