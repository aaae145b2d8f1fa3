/*
 * Gson reads type, amount and order number into this Parcelable; each field is nullable and
 * defaults to null when absent.
 */
package com.dorrotix.base.entity

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class StockPaymentCenterEntity(
  @SerializedName("type") var type: String? = null,
  @SerializedName("amount") var amount: Double? = null,
  @SerializedName("orderNo") var orderNo: String? = null) : Parcelable
