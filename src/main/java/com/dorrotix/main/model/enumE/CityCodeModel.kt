/*
 * Maps a nested JSON region tree through Gson, three typed levels deep, each node holding code,
 * level, name and a subs list. Gson skips Kotlin's null checks, so a missing key leaves a field
 * null.
 */
package com.dorrotix.main.model.enumE

import com.google.gson.annotations.SerializedName

data class CityCodeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("subs")
    val subs: List<Sub>
) {
    /**
     * Middle level: the same fields as the top level, plus upcode.
     */
    data class Sub(
        @SerializedName("code")
        val code: String,
        @SerializedName("level")
        val level: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("subs")
        val subs: List<Subs>,
        @SerializedName("upcode")
        val upcode: String
    ) {
        /**
         * Deepest typed level: subs is List<Any>, so any children stay untyped Gson values.
         */
        data class Subs(
            @SerializedName("code")
            val code: String,
            @SerializedName("level")
            val level: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("subs")
            val subs: List<Any>,
            @SerializedName("upcode")
            val upcode: String
        )
    }
}
