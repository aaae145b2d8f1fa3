package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

/**
 * Gson matches code and data by their Kotlin field names, so renaming either breaks the mapping.
 * Gson also skips the Kotlin constructor, so a key missing from the JSON leaves a non-null
 * property holding null.
 */
class VipCardTypeDetailsModel(
    val code: Int,
    val `data`: Data
) {
    data class Data(
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("shopId")
        val shopId: String
    ) {
        data class CouponType(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("shopId")
            val shopId: String
        ) {
            data class Vip(
                @SerializedName("createDate")
                val createDate: String,
                @SerializedName("shopId")
                val shopId: String
            ) {
                /**
                 * This is a separate type from Data.GoodsType despite the identical keys, so
                 * instances of one cannot be passed where the other is expected.
                 */
                data class GoodsType(
                    @SerializedName("createDate")
                    val createDate: String,
                    @SerializedName("goodsPlatformTypeId")
                    val goodsPlatformTypeId: Int,
                    @SerializedName("goodsTypeId")
                    val goodsTypeId: Int,
                    @SerializedName("goodsTypeName")
                    val goodsTypeName: String,
                    @SerializedName("icon")
                    val icon: String,
                    @SerializedName("isShow")
                    val isShow: String,
                    @SerializedName("parentId")
                    val parentId: Int,
                    @SerializedName("shopId")
                    val shopId: String,
                    @SerializedName("sort")
                    val sort: Int
                )
            }
        }

        /**
         * isShow is read as a String.
         */
        data class GoodsType(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Int,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Int,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("isShow")
            val isShow: String,
            @SerializedName("parentId")
            val parentId: Int,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("sort")
            val sort: Int
        )
    }
}
