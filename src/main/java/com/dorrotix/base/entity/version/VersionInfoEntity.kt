/*
 * Holds one app and version record read from JSON by Gson, each property bound to the key in its
 * SerializedName annotation; dates, states and version numbers stay raw strings, so any parsing or
 * comparison happens wherever the record is used.
 */
package com.dorrotix.base.entity.version

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without running its constructor, so a missing key leaves a String property
 * null and an Int property 0 despite the non-null types; the Any properties take whatever JSON
 * shape arrives, such as a String, Double, map or list.
 */
data class VersionInfoEntity(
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
    @SerializedName("helpPageUrl") val helpPageUrl: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: Int,
    @SerializedName("iosBoundId") val iosBoundId: String,
    @SerializedName("iosUrl") val iosUrl: String,
    @SerializedName("iosVersion") val iosVersion: String,
    @SerializedName("isDefaultMsg") val isDefaultMsg: String,
    @SerializedName("jpushAppKey") val jpushAppKey: String,
    @SerializedName("jpushSecret") val jpushSecret: String,
    @SerializedName("msgSig") val msgSig: String,
    @SerializedName("pageUrl") val pageUrl: String,
    @SerializedName("providerId") val providerId: String,
    @SerializedName("serverTel") val serverTel: String,
    @SerializedName("smsExt") val smsExt: Int
)
