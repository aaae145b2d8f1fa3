/*
 * Adds tranceNum and verificationCode to the identity, phone and relateId fields it shares with
 * CloudChangePhoneByCardVo. All of them are nullable vars that default to null.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudConfirmChangePhoneByCardVo(
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("relateId")
    var relateId: String? = null,
    @SerializedName("tranceNum")
    var tranceNum: String? = null,
    @SerializedName("verificationCode")
    var verificationCode: String? = null
)
