/*
 * Holds cardNo, identity, identityNo, name, phone and relateId as nullable vars that default to
 * null. identity, phone and relateId also appear in CloudConfirmChangePhoneByCardVo.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudChangePhoneByCardVo(
    @SerializedName("cardNo")
    var cardNo: String? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("identityNo")
    var identityNo: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("relateId")
    var relateId: String? = null
)
