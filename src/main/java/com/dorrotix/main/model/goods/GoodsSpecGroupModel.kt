/*
 * Gson-mapped list of named groups, each with a nullable list of spec names.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type.
 */
class GoodsSpecGroupModel : ArrayList<GoodsSpecGroupModel.GoodsSpecGroupModelItem>(){
    data class GoodsSpecGroupModelItem(
        @SerializedName("list")
        var list: MutableList<X>?=null,
        @SerializedName("name")
        var name: String?=null
    ) {
        data class X(
            @SerializedName("specName")
            var specName: String?=null
        )
    }
}
