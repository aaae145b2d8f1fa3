/*
 * Holds amount and ystFree as Long beside a Double withdrawTaxRatio. Kotlin arithmetic that mixes
 * them yields a Double; for example, 1000 times 0.2 gives 200.0.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class FindTaxModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("withdrawTaxRatio")
        val withdrawTaxRatio: Double,
        @SerializedName("ystFree")
        val ystFree: Long
    )
}
