/*
 * Holds the response of a paged goods query as three nested classes, mapped from JSON by Gson
 * through the @SerializedName keys. GoodsListModel is the outer envelope with its status strings.
 * It holds one Data, which carries the paging counters and the list of GoodsItem entries for the
 * current page. @Parcelize generates the Parcelable code for each class from its primary
 * constructor properties, so a whole response or any part of it can be put into a Bundle or
 * Intent. Only GoodsItem is also Serializable.
 */
package com.dorrotix.main.model.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) : Parcelable {
    /**
     * Paging block of the response. Every counter and flag here, such as pageNum, pageSize, pages,
     * total, startRow and endRow, is read as sent and never computed in this class. list holds the
     * GoodsItem entries of one page, and navigatepageNums holds plain Ints. The key and property
     * navigatepageNums use a lowercase p, unlike the other navigate fields, so the annotation
     * string must stay exactly as written.
     */
    @Parcelize
    data class Data(
        @SerializedName("endRow")
        val endRow: Int,
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean,
        @SerializedName("hasPreviousPage")
        val hasPreviousPage: Boolean,
        @SerializedName("isFirstPage")
        val isFirstPage: Boolean,
        @SerializedName("isLastPage")
        val isLastPage: Boolean,
        @SerializedName("list")
        val list: List<GoodsItem>,
        @SerializedName("navigateFirstPage")
        val navigateFirstPage: Int,
        @SerializedName("navigateLastPage")
        val navigateLastPage: Int,
        @SerializedName("navigatePages")
        val navigatePages: Int,
        @SerializedName("navigatepageNums")
        val navigatepageNums: List<Int>,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("pages")
        val pages: Int,
        @SerializedName("prePage")
        val prePage: Int,
        @SerializedName("size")
        val size: Int,
        @SerializedName("startRow")
        val startRow: Int,
        @SerializedName("total")
        val total: Int
    ) : Parcelable {
        /**
         * isCheck is the only var in these classes, so selection can be toggled in place without
         * copy(). Data classes include it in equals and hashCode, so toggling it changes equality
         * and the hash code, which matters for list diffing and hash-based collections. The flags
         * isDis, isRecom, isShare, isShelf and isStock are Strings and must be compared as text.
         * The = null defaults apply only when Kotlin code omits those arguments.
         */
        @Parcelize
        data class GoodsItem(
            @SerializedName("amount")
            val amount: Long,
            @SerializedName("check")
            var isCheck: Boolean, //是否已选中
            @SerializedName("createDate")
            val createDate: String? = null,
            @SerializedName("disAmount")
            val disAmount: Double,
            @SerializedName("expressId")
            val expressId: String? = null,
            @SerializedName("expressType")
            val expressType: String? = null,
            @SerializedName("freeAmount")
            val freeAmount: Long,
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsDescribe")
            val goodsDescribe: String? = null,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsDiscountSection")
            val goodsDiscountSection: String,
            @SerializedName("goodsGroupAmount")
            val goodsGroupAmount: Double? = null,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("goodsLable")
            val goodsLable: String? = null,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsPlatform")
            val goodsPlatform: String? = null,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Long,
            @SerializedName("goodsStock")
            val goodsStock: Int,
            @SerializedName("goodsTips")
            val goodsTips: String? = null,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Long,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String? = null,
            @SerializedName("goodsVipAmount")
            val goodsVipAmount: Double,
            @SerializedName("img1")
            val img1: String? = null,
            @SerializedName("img2")
            val img2: String? = null,
            @SerializedName("img3")
            val img3: String? = null,
            @SerializedName("integralAmount")
            val integralAmount: Int,
            @SerializedName("isDis")
            val isDis: String,
            @SerializedName("isOpenMerchantPrice")
            val isOpenMerchantPrice: String? = null,
            @SerializedName("isRecom")
            val isRecom: String,
            @SerializedName("isShare")
            val isShare: String,
            @SerializedName("isShelf")
            val isShelf: String,
            @SerializedName("isStock")
            val isStock: String,
            @SerializedName("marketId")
            val marketId: Int,
            @SerializedName("merchantPrice")
            val merchantPrice: Double,
            @SerializedName("minStockNum")
            val minStockNum: Int,
            @SerializedName("maxShopping")
            val maxShopping: Int,
            @SerializedName("minShopping")
            val minShopping: Int,
            @SerializedName("pensionAmount")
            val pensionAmount: Int,
            @SerializedName("retailAmount")
            val retailAmount: Double,
            @SerializedName("saleNum")
            val saleNum: Int,
            @SerializedName("selfPickUpIds")
            val selfPickUpIds: String? = null,
            @SerializedName("shareRebateId")
            val shareRebateId: String? = null,
            @SerializedName("shelfDownDate")
            val shelfDownDate: String? = null,
            @SerializedName("shelfUpDate")
            val shelfUpDate: String? = null,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String? = null,
            @SerializedName("state")
            val state: String,
            @SerializedName("stockCreditPre")
            val stockCreditPre: Int,
            @SerializedName("stockGoodsNo")
            val stockGoodsNo: String? = null,
            @SerializedName("stockNum")
            val stockNum: Int,
            @SerializedName("stockSupplyCost")
            val stockSupplyCost: Double,
            @SerializedName("visitNum")
            val visitNum: Int
        ) : Parcelable, Serializable
    }
}
