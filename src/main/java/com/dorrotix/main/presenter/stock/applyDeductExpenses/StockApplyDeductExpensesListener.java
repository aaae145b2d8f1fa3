/*
 * Receives the StockApplyDeductExpensesModel result; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.stock.applyDeductExpenses;

import com.dorrotix.main.model.stock.StockApplyDeductExpensesModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockApplyDeductExpensesListener extends BaseListener{
    void getData(StockApplyDeductExpensesModel model);
}
