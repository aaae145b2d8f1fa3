/*
 * Parsed JSON reply of a version lookup: a status envelope around a nested Data record of app
 * distribution settings. Gson fills each property from the key in its @SerializedName, so
 * properties can be renamed but the keys must match the payload.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

/**
 * Gson creates this class without calling its constructor, so a key missing from the JSON leaves
 * that property null despite its non-null type.
 */
data class VersionInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Only id and smsExt are Int; fqAppCode and fqSignature are Any, so Gson stores whatever
     * arrives there, such as a String, a Double for numbers or a map for objects.
     */
    data class Data(

        @SerializedName("androidPackageName") val androidPackageName: String,
        @SerializedName("androidUrl") val androidUrl: String,
        @SerializedName("androidVersion") val androidVersion: String,
        @SerializedName("appName") val appName: String,
        @SerializedName("appState") val appState: String,
        @SerializedName("appType") val appType: String,
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("createDate") val createDate: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("downloadBgImg") val downloadBgImg: String,
        @SerializedName("forcedRank") val forcedRank: String,
        @SerializedName("fqAppCode") val fqAppCode: Any,
        @SerializedName("fqSignature") val fqSignature: Any,
        @SerializedName("helpPageUrl") val helpPageUrl: String, // 帮助中心
        @SerializedName("icon") val icon: String, // 图标
        @SerializedName("id") val id: Int,
        @SerializedName("iosBoundId") val iosBoundId: String,// ios 包名
        @SerializedName("iosUrl") val iosUrl: String, // ios 在线下载
        @SerializedName("iosVersion") val iosVersion: String, // ios 版本号
        @SerializedName("isDefaultMsg") val isDefaultMsg: String,
        @SerializedName("jpushAppKey") val jpushAppKey: String, // 极光key
        @SerializedName("jpushSecret") val jpushSecret: String, // 极光秘钥
        @SerializedName("msgSig") val msgSig: String,
        @SerializedName("pageUrl") val pageUrl: String,
        @SerializedName("providerId") val providerId: String,
        @SerializedName("serverTel") val serverTel: String,
        @SerializedName("smsExt") val smsExt: Int


    )
}
