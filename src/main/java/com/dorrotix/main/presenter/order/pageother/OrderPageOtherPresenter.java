/*
 * Contract for the orderPageOther request, taking page number, page size and OrderPageVo.
 */
package com.dorrotix.main.presenter.order.pageother;

import com.dorrotix.main.model.order.OrderPageVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface OrderPageOtherPresenter extends BasePresenter {
    void orderPage(Integer pageNum, Integer pageSize, OrderPageVo getdata);
}
