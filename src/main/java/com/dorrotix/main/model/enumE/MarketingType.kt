/*
 * Marketing center feature kinds, from coupons to repayment and collection; labels aren't stored
 * as properties.
 */
package com.dorrotix.main.model.enumE

enum class MarketingType(type: String){
    //营销中心类型
    YHQ("优惠券"),
    SHARE("趣分享"),
    GROUP("拼团"),
    REWARD_OPEN_SHOP("开店奖励"),
    REWARD_REGISTER("注册奖励"),
    SHARE_REBATE("分享返利"),
    ACTIVITY("活动"),
    MESSAGE("短信"),
    DIS("增值业务"),
    REPAY("还款"),
    RECEIPT("收款"),
    SECOND_KILL("秒杀"),
    FULLNAME("全民中奖")
}
