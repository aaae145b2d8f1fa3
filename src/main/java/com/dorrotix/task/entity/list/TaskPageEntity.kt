package com.dorrotix.task.entity.list

import com.google.gson.annotations.SerializedName

/**
 * Description:  实体
 */
data class TaskPageEntity(
    @SerializedName("providerId") // 服务提供者主键ID
    val providerId: String,
)
