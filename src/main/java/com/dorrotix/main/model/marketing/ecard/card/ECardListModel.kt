/*
 * Gson maps a card-list response onto these classes: the top level holds status strings (code,
 * message, msg) and a list of Data cards, and each card holds a list of Cardinformatioproject
 * items. Each @SerializedName ties a property to its JSON key, so renaming a property leaves the
 * mapping unchanged.
 */
package com.dorrotix.main.model.marketing.ecard.card

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class ECardListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    @Parcelize
    data class Data(
        @SerializedName("cardCreatedate")
        val cardCreatedate: String,
        @SerializedName("cardDiscount")
        val cardDiscount: Double,
        @SerializedName("cardFrequency")
        val cardFrequency: Int,
        @SerializedName("cardId")
        val cardId: Int,
        @SerializedName("cardLimit")
        val cardLimit: String,
        @SerializedName("cardName")
        val cardName: String,
        @SerializedName("cardPrice")
        val cardPrice: Double,
        @SerializedName("cardRule")
        val cardRule: String,
        @SerializedName("cardServicemode")
        val cardServicemode: String,
        @SerializedName("cardStatus")
        val cardStatus: String,
        @SerializedName("cardTerm")
        val cardTerm: String,
        @SerializedName("listCardinformatioproject")
        val listCardinformatioproject: List<Cardinformatioproject>,
        @SerializedName("shopId")
        val shopId: String
    ) : Parcelable {
        /**
         * Must stay Parcelable, because the enclosing Data parcels a list of these.
         */
        @Parcelize
        data class Cardinformatioproject(
            @SerializedName("cardId")
            val cardId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("projectDetails")
            val projectDetails: String,
            @SerializedName("projectFrequency")
            val projectFrequency: Int,
            @SerializedName("projectName")
            val projectName: String,
            @SerializedName("projectPrice")
            val projectPrice: Double
        ) : Parcelable
    }
}
