/*
 * Describes the JSON reply to a member-details request as nested, immutable Kotlin data classes
 * that Gson fills by reflection. An envelope holds a code, two text fields and a Data payload.
 * Data holds the member profile, one RecommendInfo, one StoreLevel and a list of StoreVip entries,
 * and each StoreVip entry lists CouponType and GoodsType entries. Each @SerializedName string is
 * the JSON key that Gson matches, so a Kotlin property can be renamed without affecting parsing.
 */
package com.dorrotix.main.model.member

import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson builds it without running the constructor. A
 * key missing from the JSON leaves its property null, or 0 for an Int, even though the Kotlin
 * types are non-null. The failure then surfaces only where that property is used. The "message"
 * and "msg" keys fill two separate properties.
 */
data class MemberDetailsNewModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Gson reads the numeric keys as Int, so a value with a fraction, such as 12.5, makes parsing
     * throw. A quoted number such as "12" is accepted. storeVip becomes an empty list for [] and
     * null for a JSON null or an absent key.
     */
    data class Data(
        @SerializedName("address")
        val address: String,
        @SerializedName("age")
        val age: Int,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("balance")
        val balance: Int,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("integral")
        val integral: Int,
        @SerializedName("loginDate")
        val loginDate: String,
        @SerializedName("loginIp")
        val loginIp: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("realState")
        val realState: String,
        @SerializedName("recommendInfo")

        val recommendInfo: RecommendInfo,
        @SerializedName("sex")
        val sex: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("storeLevel")
        val storeLevel: StoreLevel,
        @SerializedName("storeVip")
        val storeVip: List<StoreVip>,
        @SerializedName("username")
        val username: String,
        @SerializedName("weChatAvatar")
        val weChatAvatar: String,
        @SerializedName("weChatNickName")
        val weChatNickName: String
    ) {
        // Holds three parallel field groups under the prefixes one, two and three, each with its
        // own member count, shop count and share mobile. Nothing here sums or links them, so
        // recommendShopCount is not checked against the per-group counts.
        data class RecommendInfo(
            @SerializedName("oneAgentId")
            val oneAgentId: String,
            @SerializedName("oneRecommendMemberCount")
            val oneRecommendMemberCount: Int,
            @SerializedName("oneRecommendShopCount")
            val oneRecommendShopCount: Int,
            @SerializedName("oneShareMobile")
            val oneShareMobile: String,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("providerName")
            val providerName: String,
            @SerializedName("recommendShopCount")
            val recommendShopCount: Int,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("threeAgent")
            val threeAgent: String,
            @SerializedName("threeRecommendMemberCount")
            val threeRecommendMemberCount: Int,
            @SerializedName("threeRecommendShopCount")
            val threeRecommendShopCount: Int,
            @SerializedName("threeShareMobile")
            val threeShareMobile: String,
            @SerializedName("twoAgentId")
            val twoAgentId: String,
            @SerializedName("twoRecommendMemberCount")
            val twoRecommendMemberCount: Int,
            @SerializedName("twoRecommendShopCount")
            val twoRecommendShopCount: Int,
            @SerializedName("twoShareMobile")
            val twoShareMobile: String
        )

        // currentGrowthValue and the two range bounds arrive as independent Int values. Nothing
        // here checks that the current value lies between min and max, or that min is below max. A
        // caller turning them into a progress ratio must therefore guard the case where min equals
        // max.
        data class StoreLevel(
            @SerializedName("currentGrowthValue")
            val currentGrowthValue: Int,
            @SerializedName("growthSpeed")
            val growthSpeed: Double,
            @SerializedName("growthValueName")
            val growthValueName: String,
            @SerializedName("growthValueRangeMax")
            val growthValueRangeMax: Int,
            @SerializedName("growthValueRangeMin")
            val growthValueRangeMin: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("level")
            val level: Int,
            @SerializedName("levelIcon")
            val levelIcon: String,
            @SerializedName("levelInterests")
            val levelInterests: String,
            @SerializedName("levelName")
            val levelName: String,
            @SerializedName("providerId")
            val providerId: String
        )

        // Dates such as createDate, expiryDate and renewDate stay as raw strings, so any
        // comparison needs parsing elsewhere. validDay is a separate Int. discountRatio is a
        // Double, so a value such as 0.85 is held as the nearest binary fraction.
        data class StoreVip(
            @SerializedName("couponTypeList")
            val couponTypeList: List<CouponType>,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("discountRatio")
            val discountRatio: Double,
            @SerializedName("expiryDate")
            val expiryDate: String,
            @SerializedName("goodsTypeList")
            val goodsTypeList: List<GoodsType>,
            @SerializedName("isPerm")
            val isPerm: String,
            @SerializedName("level")
            val level: Int,
            @SerializedName("mobile")
            val mobile: String,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("realName")
            val realName: String,
            @SerializedName("remarks")
            val remarks: String,
            @SerializedName("renewDate")
            val renewDate: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("sourceType")
            val sourceType: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("validDay")
            val validDay: Int,
            @SerializedName("vipId")
            val vipId: String,
            @SerializedName("vipIdentity")
            val vipIdentity: String,
            @SerializedName("vipTypeId")
            val vipTypeId: Int,
            @SerializedName("vipTypeName")
            val vipTypeName: String
        ) {
            // The money fields and discountRate are Double, so sums can pick up rounding error;
            // for example, 0.1 + 0.2 gives 0.30000000000000004. number and receivedNumber have no
            // relation enforced here. validDate is an Int, while validDateStart, validDateEnd and
            // nowTime remain strings.
            data class CouponType(
                @SerializedName("cashAmount")
                val cashAmount: Double,
                @SerializedName("consumeAmount")
                val consumeAmount: Double,
                @SerializedName("couponType")
                val couponType: String,
                @SerializedName("couponTypeId")
                val couponTypeId: Int,
                @SerializedName("couponTypeName")
                val couponTypeName: String,
                @SerializedName("createDate")
                val createDate: String,
                @SerializedName("customerId")
                val customerId: String,
                @SerializedName("discountRate")
                val discountRate: Double,
                @SerializedName("nowTime")
                val nowTime: String,
                @SerializedName("number")
                val number: Int,
                @SerializedName("providerId")
                val providerId: String,
                @SerializedName("reachAmount")
                val reachAmount: Double,
                @SerializedName("receivedNumber")
                val receivedNumber: Int,
                @SerializedName("reduceAmount")
                val reduceAmount: Double,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("shopName")
                val shopName: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("validDate")
                val validDate: Int,
                @SerializedName("validDateEnd")
                val validDateEnd: String,
                @SerializedName("validDateStart")
                val validDateStart: String,
                @SerializedName("vipTypeId")
                val vipTypeId: Int
            )

            // goodsTypeId and goodsPlatformTypeId are Long, but parentId is Int. A parentId above
            // 2147483647 therefore makes Gson throw and abort parsing of the whole reply. isShow
            // stays a String, and nothing here uses sort to order the list.
            data class GoodsType(
                @SerializedName("createDate")
                val createDate: String,
                @SerializedName("goodsPlatformTypeId")
                val goodsPlatformTypeId: Long,
                @SerializedName("goodsTypeId")
                val goodsTypeId: Long,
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
}
