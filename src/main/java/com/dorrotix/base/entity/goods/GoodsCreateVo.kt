/*
 * Holds the data for creating one goods item, with its spec rows and video, as JSON fields for
 * Gson and as a Parcelable for Android bundles. @SerializedName fixes each JSON key, so renaming a
 * Kotlin property leaves the key as is, while editing an annotation string changes the key on the
 * wire. Every property is a nullable var defaulting to null. Because of that, Kotlin also emits a
 * no-arg constructor, and Gson leaves any key missing from the JSON as null. @Parcelize generates
 * the parcel write and read code, which is why the nested GoodsSpec and GoodsVideo types are
 * Parcelable too.
 */
package com.dorrotix.base.entity.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Prices and amounts are Double, counts are Int, and type ids are Long. Gson rejects a fractional
 * number such as 2.5 for an Int or Long key instead of rounding it. Yes/no style fields such as
 * isShelf, isShare and isAddStock are typed String, so any value the server sends is kept as given
 * and no check is made. The data class equals and hashCode cover every constructor property,
 * including the mutable goodsSpecList. Changing a field, or adding a spec to that list, changes
 * the hash, so an instance should not be changed while it is a key in a hash-based set or map.
 */
@Parcelize
data class GoodsCreateVo(
	@SerializedName("barCodeNo")
	var barCodeNo: String? = null,
	@SerializedName("disAmount")
	var disAmount: Double? = null,
	@SerializedName("expressId")
	var expressId: String? = null,
	@SerializedName("expressType")
	var expressType: String? = null,
	@SerializedName("goodsAmount")
	var goodsAmount: Double? = null,
	@SerializedName("goodsCost")
	var goodsCost: Double? = null,
	@SerializedName("goodsDescribe")
	var goodsDescribe: String? = null,
	@SerializedName("goodsDiscount")
	var goodsDiscount: Double? = null,
	@SerializedName("goodsImg")
	var goodsImg: String? = null,
	@SerializedName("goodsKind")
	var goodsKind: String? = null,
	@SerializedName("goodsLable")
	var goodsLable: String? = null,
	@SerializedName("goodsName")
	var goodsName: String? = null,
	@SerializedName("goodsNo")
	var goodsNo: String? = null,
	@SerializedName("goodsPlatformTypeId")
	var goodsPlatformTypeId: Long? = null,
	@SerializedName("goodsPlatformTypeName")
	var goodsPlatformTypeName: String? = null,
	@SerializedName("goodsSpecList")
	var goodsSpecList: MutableList<GoodsSpec>? = null,
	@SerializedName("goodsStock")
	var goodsStock: Int? = null,
	@SerializedName("goodsTypeId")
	var goodsTypeId: Long? = null,
	@SerializedName("goodsVideo")
	var goodsVideo: GoodsVideo? = null,
	@SerializedName("goodsVipAmount")
	var goodsVipAmount: Double? = null,
	@SerializedName("img1")
	var img1: String? = null,
	@SerializedName("img2")
	var img2: String? = null,
	@SerializedName("img3")
	var img3: String? = null,
	@SerializedName("img4")
	var img4: String? = null,
	@SerializedName("indexImg")
	var indexImg: String? = null,
	@SerializedName("integralCycle")
	var integralCycle: Int? = null,
	@SerializedName("integralLimit")
	var integralLimit: Int? = null,
	@SerializedName("isAddDis")
	var isAddDis: String? = null,
	@SerializedName("isAddPlatform")
	var isAddPlatform: String? = null,
	@SerializedName("isAddStock")
	var isAddStock: String? = null,
	@SerializedName("isAddSurprise")
	var isAddSurprise: String? = null,
	@SerializedName("isOpenMerchantPrice")
	var isOpenMerchantPrice: String? = null,
	@SerializedName("isShare")
	var isShare: String? = null,
	@SerializedName("isShelf")
	var isShelf: String? = null,
	@SerializedName("jhSpecStock")
	var jhSpecStock: Int? = null,
	@SerializedName("jxSpecStock")
	var jxSpecStock: Int? = null,
	@SerializedName("lockAmountDay")
	var lockAmountDay: Int? = null,
	@SerializedName("maxShopping")
	var maxShopping: Int? = null,
	@SerializedName("minStockNum")
	var minStockNum: Int? = null,
	@SerializedName("merchantPrice")
	var merchantPrice: Double? = null,
	@SerializedName("minShopping")
	var minShopping: Int? = null,
	@SerializedName("selfPickUpIds")
	var selfPickUpIds: String? = null,
	@SerializedName("shopId")
	var shopId: String? = null,
	@SerializedName("shopSpecDiscount")
	var shopSpecDiscount: Double? = null,
	@SerializedName("specGroup")
	var specGroup: String? = null,
	@SerializedName("stockCreditPre")
	var stockCreditPre: Int? = null,
	@SerializedName("stockSupplyCost")
	var stockSupplyCost: Double? = null,
	@SerializedName("retailAmount")
	var retailAmount: Double? = null
) : Parcelable {
	// Each goodsSpecList entry is one spec row. The list is nullable, so readers
	// must handle a null list and an empty list. Fields that share a name with the
	// outer class, such as goodsStock, disAmount and retailAmount, are separate values. Nothing
	// here keeps them in step with the outer fields.
	@Parcelize
	data class GoodsSpec(
			@SerializedName("barCodeNo")
			var barCodeNo: String? = null,
			@SerializedName("disAmount")
			var disAmount: Double? = null,
			@SerializedName("goodsSpecAmount")
			var goodsSpecAmount: Double? = null,
			@SerializedName("goodsSpecCost")
			var goodsSpecCost: Double? = null,
			@SerializedName("goodsSpecDiscount")
			var goodsSpecDiscount: Double? = null,
			@SerializedName("goodsSpecId")
			var goodsSpecId: Long? = null,
			@SerializedName("goodsSpecName1")
			var goodsSpecName1: String? = null,
			@SerializedName("goodsSpecName2")
			var goodsSpecName2: String? = null,
			@SerializedName("goodsStock")
			var goodsStock: Int? = null,
			@SerializedName("goodsSpecStock")
			var goodsSpecStock: Int? = null,
			@SerializedName("goodsVipAmount")
			var goodsVipAmount: Double? = null,
			@SerializedName("integralAmount")
			var integralAmount: Long? = null,
			@SerializedName("isForceFree")
			var isForceFree: String? = null,
			@SerializedName("jhSpecStock")
			var jhSpecStock: Int? = null,
			@SerializedName("jxSpecStock")
			var jxSpecStock: Int? = null,
			@SerializedName("lockAmountDay")
			var lockAmountDay: Int? = null,
			@SerializedName("maxShopping")
			var maxShopping: Int? = null,
			@SerializedName("minStockNum")
			var minStockNum: Int? = null,
			@SerializedName("merchantPriceGoodsSpec")
			var merchantPriceGoodsSpec: Double? = null,
			@SerializedName("minShopping")
			var minShopping: Int? = null,
			@SerializedName("pensionAmount")
			var pensionAmount: Long? = null,
			@SerializedName("shopSpecDiscount")
			var shopSpecDiscount: Double? = null,
			@SerializedName("specTitle1")
			var specTitle1: String? = null,
			@SerializedName("specTitle2")
			var specTitle2: String? = null,
			@SerializedName("stockCreditPre")
			var stockCreditPre: Int? = null,
			@SerializedName("stockSupplyCost")
			var stockSupplyCost: Double? = null,
			@SerializedName("retailAmount")
			var retailAmount: Double? = null
	) : Parcelable

	// Holds separate topVideo and detailsVideo values plus its own goodsNo, and nothing copies the
	// outer goodsNo into it. With Gson's default settings, null fields are left out when
	// serializing. So a null goodsVideo on the outer object omits the goodsVideo key entirely,
	// while a GoodsVideo() whose four fields are all null is written as an empty object {}. Code
	// that builds a request should pick between these two forms on purpose.
	@Parcelize
	data class GoodsVideo(
			@SerializedName("detailsVideo")
			var detailsVideo: String? = null,
			@SerializedName("goodsNo")
			var goodsNo: String? = null,
			@SerializedName("topVideo")
			var topVideo: String? = null,
			@SerializedName("videoType")
			var videoType: String? = null
	) : Parcelable
}
