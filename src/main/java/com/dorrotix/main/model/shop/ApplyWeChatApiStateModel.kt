/*
 * Gson reads only the code string of a response into this.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class ApplyWeChatApiStateModel(
    @SerializedName("code")
    val code: String
)
