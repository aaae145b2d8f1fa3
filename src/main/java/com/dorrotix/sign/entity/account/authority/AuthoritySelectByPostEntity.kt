/*
 * Gson fills this class from a JSON reply: a code, two message strings and a list of Data items.
 */
package com.dorrotix.sign.entity.account.authority

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection, so a JSON key that is missing can still leave null in
 * a property Kotlin types as non-null.
 */
data class AuthoritySelectByPostEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One element of the data list; the numeric fields are Int, so Gson throws while parsing if
     * one arrives as a non-integer JSON number.
     */
    data class Data(
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("isAuth")
        val isAuth: String,
        @SerializedName("menuId")
        val menuId: Int,
        @SerializedName("menuLevel")
        val menuLevel: Int,
        @SerializedName("menuName")
        val menuName: String,
        @SerializedName("menuType")
        val menuType: String,
        @SerializedName("parentId")
        val parentId: Int,
        @SerializedName("route")
        val route: String,
        @SerializedName("routeLimit")
        val routeLimit: Int,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("state")
        val state: Int
    )
}
