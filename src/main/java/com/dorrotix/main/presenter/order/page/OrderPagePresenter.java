/*
 * Contract for loading an order page by page number, page size and OrderPageVo.
 */
package com.dorrotix.main.presenter.order.page;

import com.dorrotix.main.model.order.OrderPageVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface OrderPagePresenter extends BasePresenter {
    void orderPage(Integer pageNum, Integer pageSize, OrderPageVo getdata);
}
