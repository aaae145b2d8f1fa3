/*
 * Nullable fields for one banner entry: image, goods number, jump type, shop, sort order and link
 * URL. Gson reads and writes each field under its SerializedName key.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/**
 * Every property has a null default, so DecorateBannerAddVo() builds an empty object that callers
 * can fill field by field.
 */
data class DecorateBannerAddVo(

    /**
     * 图片地址
     */
    @SerializedName("banner")
    var banner: String? = null,

    /**
     * 所选跳转商品编号
     */
    @SerializedName("goodsNo")
    var goodsNo: String? = null,

    /**
     * 跳转关系
     */
    @SerializedName("jumpType")
    var jumpType: String? = null,

    /**
     * 所属商家
     */
    @SerializedName("shopId")
    var shopId: String? = null,

    /**
     * 排序
     */
    @SerializedName("sort")
    var sort: Int? = null,

    /**
     * 链接地址
     */
    @SerializedName("url")
    var url: String? = null,

    )
