/*
 * Holds a Gson-parsed response envelope whose data payload is a single boolean rather than an
 * object.
 */
package com.dorrotix.main.model.setUpShop.customer

import com.google.gson.annotations.SerializedName

data class AuthModel(

    @SerializedName("state")
    val state : Int,
    @SerializedName("code")
    val code : String,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val data : Boolean
)
