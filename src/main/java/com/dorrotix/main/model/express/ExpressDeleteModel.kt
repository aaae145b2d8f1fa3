/*
 * Same four reply fields, but a plain class with no generated equals, hashCode, toString or copy.
 */
package com.dorrotix.main.model.express

import com.google.gson.annotations.SerializedName

class ExpressDeleteModel (
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
