/*
 * Request body for a pick-up address where every property is a nullable var defaulting to null, so
 * callers set only what they need; with Gson's default settings the null ones are left out of the
 * JSON.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class PickUpAddressAddVo(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone1")
    var phone1: String? = null,
    @SerializedName("pickUpTime")
    var pickUpTime: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
