/*
 * Gson reads an infocode string and a geocodes array whose entries keep location as one unsplit
 * string.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class ShopAddressModel(
    @SerializedName("geocodes")
    val geocodes: List<Geocode>,
    @SerializedName("infocode")
    val infocode: String
) {
    data class Geocode(
        @SerializedName("location")
        val location: String
    )
}
