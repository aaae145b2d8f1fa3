/*
 * Holds an e-card order list response that Gson fills from JSON by the names in each
 * @SerializedName, so a Kotlin property can be renamed without changing the wire format. The
 * top-level object wraps a list of order entries, and each entry wraps its own list of project
 * items. Every level is Parcelable, so the whole tree can travel in an Intent or Bundle.
 */
package com.dorrotix.main.model.marketing.ecard.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so any new field must go in the
 * constructor to survive parcelling, and its type must itself be parcelable.
 */
@Parcelize
data class ECardOrderListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: MutableList<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) : Parcelable {
    /**
     * orderPurchasedate is the only nullable field here; its null default applies to Kotlin
     * construction.
     */
    @Parcelize
    data class Data(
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
        @SerializedName("cardSurpiusFrequency")
        val cardSurpiusFrequency: Int,
        @SerializedName("cardTerm")
        val cardTerm: String,
        @SerializedName("listCardinformatioproject")
        val listCardinformatioproject: MutableList<Cardinformatioproject>,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("orderCreatedate")
        val orderCreatedate: String,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("orderPurchasedate")
        val orderPurchasedate: String? = null,
        @SerializedName("orderStatus")
        val orderStatus: Int,
        @SerializedName("realName")
        val realName: String
    ) : Parcelable {
        /**
         * Parcelable so the enclosing entry's list can be written into a Parcel.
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
