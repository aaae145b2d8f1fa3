/*
 * Describes a JSON response read with Gson: a status layer of code, message and msg wrapping a
 * list of Data entries, each of which carries its own list of CommentReply entries. Gson fills the
 * properties by reflection using the SerializedName keys, so a key missing from the JSON leaves
 * that property null even though its Kotlin type is non-null.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * 营销圈评论数据
 */
data class MarketingCircleEvaluateListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One entry in the data list; its replies arrive nested inside it in commentReplyList, so they
     * come with the entry and need no separate lookup.
     */
    data class Data(
        @SerializedName("adminId")
        val adminId: String,
        @SerializedName("articleId")
        val articleId: Long,
        @SerializedName("commentId")
        val commentId: Int,
        @SerializedName("commentReplyList")
        val commentReplyList: List<CommentReply>,
        @SerializedName("content")
        val content: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("dateEnd")
        val dateEnd: Any,
        @SerializedName("dateStart")
        val dateStart: Any,
        @SerializedName("headIcon")
        val headIcon: String,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("photo")
        val photo: Any,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("username")
        val username: String
    ) {
        /**
         * A reply under one Data entry. Properties typed Any, such as upReplyId, hold whatever
         * Gson builds from the JSON value: a String, a Double for any number, a map for an object,
         * or null.
         */
        data class CommentReply(
            @SerializedName("adminId")
            val adminId: String,
            @SerializedName("commentId")
            val commentId: Long,
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("headIcon")
            val headIcon: String,
            @SerializedName("nickName")
            val nickName: String,
            @SerializedName("replyId")
            val replyId: Int,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("upReplyId")
            val upReplyId: Any,
            @SerializedName("username")
            val username: String
        )
    }
}
