/*
 * Marketing fee periods: monthly, quarterly, yearly and permanent.
 */
package com.dorrotix.main.model.enumE

enum class MarketingPayType(type: String){
    //付费类型、月费MONTH、季费QUARTER、年费YEAR、永久PERM
    MONTH("月费"),
    QUARTER("季费"),
    YEAR("年费"),
    PERM("永久"),
}
