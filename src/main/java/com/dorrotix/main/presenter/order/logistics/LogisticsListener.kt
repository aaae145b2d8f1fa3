/*
 * Declares the callback that hands a LogisticsModel to its implementer, extending BaseListener.
 */
package com.dorrotix.main.presenter.order.logistics

import com.dorrotix.main.model.order.LogisticsModel
import com.dorrotix.main.presenter.BaseListener

interface LogisticsListener : BaseListener {

    fun getData(logisticsModel: LogisticsModel)
}
