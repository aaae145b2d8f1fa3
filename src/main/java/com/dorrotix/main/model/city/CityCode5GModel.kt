package com.dorrotix.main.model.city

import com.google.gson.annotations.SerializedName

/**
 * Read from city_5g.json by Gson and by fastjson; properties in the body leave fastjson the no-arg constructor it needs.
 */
class CityCode5GModel {
    @SerializedName("cities")
    var cities: List<CitiesBean> = listOf()
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("name")
    var name: String = ""

    class CitiesBean {
        @SerializedName("code")
        var code: Int = 0
        @SerializedName("name")
        var name: String = ""
    }
}
