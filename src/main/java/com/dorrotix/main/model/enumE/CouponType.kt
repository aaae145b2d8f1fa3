/*
 * Three coupon kinds: spend-threshold reduction, cash and discount coupons.
 */
package com.dorrotix.main.model.enumE

enum class CouponType(type: String){
//    优惠券类型
    REACH_REDUCE("满减券"),
    CASH("现金券"),
    DISCOUNT("折扣券")
}
