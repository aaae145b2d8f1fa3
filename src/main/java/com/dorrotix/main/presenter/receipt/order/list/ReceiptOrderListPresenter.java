/*
 * Entry point for requesting a page of receipt orders, given a page number, a page size and a
 * ReceiptOrderListVo.
 */
package com.dorrotix.main.presenter.receipt.order.list;

import com.dorrotix.main.model.receipt.ReceiptOrderListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ReceiptOrderListPresenter extends BasePresenter {
    void receiptOrderList(Integer page, Integer pageSize, ReceiptOrderListVo vo);
}
