/*
 * Declares the callback through which an AccountRechargeModel reaches its implementer, besides
 * BaseListener's members.
 */
package com.dorrotix.main.presenter.account.recharge

import com.dorrotix.main.model.account.AccountRechargeModel
import com.dorrotix.main.presenter.BaseListener

interface AccountRechargeListener : BaseListener {

    fun getData(accountRechargeModel: AccountRechargeModel)
}
