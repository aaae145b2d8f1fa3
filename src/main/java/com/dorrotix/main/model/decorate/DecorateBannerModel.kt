/*
 * Two nullable image addresses that default to null: banner is the address bound to the record,
 * and bannerUrl is the one displayed.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class DecorateBannerModel(

    /**
     * 绑定的图片地址
     */
    @SerializedName("banner")
    var banner: String? = null,

    /**
     * 展示的图片地址
     */
    @SerializedName("bannerUrl")
    var bannerUrl: String? = null,

    )
