package com.dorrotix.task.entity.list

import com.google.gson.annotations.SerializedName

/**
 * Description:  详情entity
 */
data class TaskDetailsEntity(
    @SerializedName("providerId")
    val providerId: String,
)
