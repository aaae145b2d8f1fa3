/*
 * Declares the callback through which a PaymentOrderPageModel reaches its implementer, besides
 * BaseListener's members.
 */
package com.dorrotix.main.presenter.setUpShop.paymentOrder

import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel
import com.dorrotix.main.presenter.BaseListener

interface PaymentOrderPageListener : BaseListener {

    fun getData(paymentOrderPageModel: PaymentOrderPageModel)
}
