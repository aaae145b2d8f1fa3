/*
 * Holds the card-status and shop-id filter, both nullable, sent under the same JSON keys that Data
 * uses.
 */
package com.dorrotix.main.model.marketing.ecard.card

import com.google.gson.annotations.SerializedName

data class ECardListVo(
    @SerializedName("cardStatus")
    var cardStatus: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
