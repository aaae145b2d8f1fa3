/*
 * Declares the callback that hands a ShopTypeModel to its implementer, extending BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.shopType

import com.dorrotix.main.model.setUpShop.ShopTypeModel
import com.dorrotix.main.presenter.BaseListener

interface ShopTypeListener : BaseListener {

    fun getData(shopTypeModel: ShopTypeModel)
}
