/*
 * Holds one record of app and version metadata that Gson fills from JSON, with each property bound
 * by its `@SerializedName` to the JSON key of the same spelling. Nothing here reads or compares
 * the values. Callers get the parsed object and pick out fields such as the download URLs, version
 * strings and `forcedRank`.
 */
package com.dorrotix.base.entity.version

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. A key missing from the JSON, or sent as null, leaves its property null, and callers
 * must check before use. Versions and ranks stay strings; only `id` and `smsExt` are numbers.
 */
data class VersionInfoVo (

    @SerializedName("androidPackageName")
    var androidPackageName: String? = null,
    @SerializedName("androidUrl")
    var androidUrl: String? = null,
    @SerializedName("androidVersion")
    var androidVersion: String? = null,
    @SerializedName("appKey")
    var appKey: String? = null,
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("appState")
    var appState: String? = null,
    @SerializedName("appType")
    var appType: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("downloadBgImg")
    var downloadBgImg: String? = null,
    @SerializedName("forcedRank")
    var forcedRank: String? = null,
    @SerializedName("fqAppCode")
    var fqAppCode: String? = null,
    @SerializedName("fqSignature")
    var fqSignature: String? = null,
    @SerializedName("helpPageUrl")
    var helpPageUrl: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("iosBoundId")
    var iosBoundId: String? = null,
    @SerializedName("iosUrl")
    var iosUrl: String? = null,
    @SerializedName("iosVersion")
    var iosVersion: String? = null,
    @SerializedName("isDefaultMsg")
    var isDefaultMsg: String? = null,
    @SerializedName("jpushAppKey")
    var jpushAppKey: String? = null,
    @SerializedName("jpushSecret")
    var jpushSecret: String? = null,
    @SerializedName("msgSig")
    var msgSig: String? = null,
    @SerializedName("pageUrl")
    var pageUrl: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("serverTel")
    var serverTel: String? = null,
    @SerializedName("smsExt")
    var smsExt: Int? = null
)
