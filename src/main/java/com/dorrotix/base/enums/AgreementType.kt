/*
 * Names the platform's agreement documents, and value keeps each one's display title.
 */
package com.dorrotix.base.enums

//协议类型
enum class AgreementType(val value: String) {

    OPREN("宝主服务协议"),

    SHOP_PRIVACY("店铺隐私协议"),

    SUPPLIER("店铺供应商协议"),

    GOODS_BAN("店铺商品禁售协议"),

    TECHNICAL_SERVICE("店铺技术服务协议"),

    SHJSXY("赊货解锁协议"),

    DEALER("店铺囤货商协议"),

    FIVEG_AIRTIME("5G协议:话补协议"),

    LIVE_USE_CLAUSE("直播功能使用条款"),

    ANCHOR_CODE_CONDUCT("主播行为规范"),

    SHORT_VIDEO_RULE("短视频规则"),

    /**
     * Titles from here on start with 用户-, marking user-side agreements.
     */
    USER("用户-服务协议"),

    STORE_PRIVACY("用户-隐私协议"),

    EARNEST_MONEY("用户-保证金协议"),

    MEBERSHIP_CARD("用户-平台会员卡")
}
