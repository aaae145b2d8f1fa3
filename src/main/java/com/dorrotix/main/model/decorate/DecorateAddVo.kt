/*
 * Gson reads this set of decorate settings from JSON, or writes it back, under the annotated keys,
 * and it can pass between Android components as a Parcelable. Every property is a nullable var
 * that defaults to null. An empty instance can therefore be built and then filled one field at a
 * time, and any key missing from the JSON stays null.
 */
package com.dorrotix.main.model.decorate

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DecorateAddVo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("aboutCompany")
    var aboutCompany: String? = null,
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("banner1")
    var banner1: String? = null,
    @SerializedName("banner2")
    var banner2: String? = null,
    @SerializedName("bannerId")
    var bannerId: Int? = null,
    @SerializedName("bannerUrl")
    var bannerUrl: String? = null,
    @SerializedName("bannerUrl1")
    var bannerUrl1: String? = null,
    @SerializedName("bannerUrl2")
    var bannerUrl2: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("contentName")
    var contentName: String? = null,
    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null,
    @SerializedName("goodsTypeId1")
    var goodsTypeId1: Long? = null,
    @SerializedName("goodsTypeId2")
    var goodsTypeId2: Long? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("isUse")
    var isUse: Boolean? = null,
    @SerializedName("shippingMode")
    var shippingMode: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("template")
    var template: String? = null
) : Parcelable
