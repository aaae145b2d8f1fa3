/*
 * Models an e-card payload parsed from JSON: Gson maps the "cardinformatio" object and the "list"
 * array onto the nested data classes by their @SerializedName keys. @Parcelize generates the
 * Parcelable code, so the whole tree can be passed in a Bundle. Every field is nullable with a
 * null default, so keys missing from the JSON stay null.
 */
package com.dorrotix.main.model.marketing.ecard.card

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list and each of its elements are nullable, so consumers must null-check both.
 */
@Parcelize
data class ECardAddVo(
    @SerializedName("cardinformatio")
    var cardinformatio: Cardinformatio? = null,
    @SerializedName("list")
    var list: List<X?>? = null
) : Parcelable {
  /**
   * Discount and price are Doubles and frequency and id are Ints, while the date, limit, term and
   * shopId fields stay Strings.
   */
  @Parcelize
  data class Cardinformatio(
      @SerializedName("cardCreatedate")
      var cardCreatedate: String? = null,
      @SerializedName("cardDiscount")
      var cardDiscount: Double? = null,
      @SerializedName("cardFrequency")
      var cardFrequency: Int? = null,
      @SerializedName("cardId")
      var cardId: Int? = null,
      @SerializedName("cardLimit")
      var cardLimit: String? = null,
      @SerializedName("cardName")
      var cardName: String? = null,
      @SerializedName("cardPrice")
      var cardPrice: Double? = null,
      @SerializedName("cardRule")
      var cardRule: String? = null,
      @SerializedName("cardServicemode")
      var cardServicemode: String? = null,
      @SerializedName("cardTerm")
      var cardTerm: String? = null,
      @SerializedName("shopId")
      var shopId: String? = null
  ) : Parcelable

  /**
   * Each entry carries its own cardId next to its id; it must also be Parcelable for the outer
   * class's generated code to write the list.
   */
  @Parcelize
  data class X(
      @SerializedName("cardId")
      var cardId: Int? = null,
      @SerializedName("id")
      var id: Int? = null,
      @SerializedName("projectDetails")
      var projectDetails: String? = null,
      @SerializedName("projectFrequency")
      var projectFrequency: Int? = null,
      @SerializedName("projectName")
      var projectName: String? = null,
      @SerializedName("projectPrice")
      var projectPrice: Double? = null
  ) : Parcelable
}
