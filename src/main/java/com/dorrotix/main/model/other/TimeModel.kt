/*
 * Gson-mapped object holding a single sysTime1 string, kept unparsed.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class TimeModel(
    @SerializedName("sysTime1")
    val sysTime1: String
)
