package com.dorrotix.main.model.city

import com.google.gson.annotations.SerializedName

/**
 * Read from city_5g.json by Gson and by fastjson; the defaults give fastjson its no-arg constructor.
 */
data class CityCode5GModel(
    @SerializedName("cities")
    var cities: List<CitiesBean> = listOf(),
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("name")
    var name: String = ""
) {
    data class CitiesBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("name")
        var name: String = ""
    )
}
