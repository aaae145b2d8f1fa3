package com.dorrotix.task.entity.list

import com.google.gson.annotations.SerializedName

/**
 * Description:  列表-搜索paramVo
 */
data class TaskPageVo(
    /** 注册手机号 */
    @SerializedName("cellphone")
    var cellphone: String? = null,
    /**
     * 发件网点id
     * */
    @SerializedName("sendShopId")
    var sendShopId: String? = null,

    /** 状态，null：全部 */
    @SerializedName("state")
    var state:String?=null,
    /**
     * 年份
     * */
    @SerializedName("year")
    var year:String?=null
) {
}
