/*
 * Entry point for a deduct-expenses request, described by a StockApplyDeductExpensesVo value
 * object.
 */
package com.dorrotix.main.presenter.stock.applyDeductExpenses;

import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface StockApplyDeductExpensesPresenter extends BasePresenter{
    void stockApplyDeductExpenses(StockApplyDeductExpensesVo vo);
}
