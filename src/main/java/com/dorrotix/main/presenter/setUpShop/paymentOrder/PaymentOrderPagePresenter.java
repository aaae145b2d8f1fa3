/*
 * Declares the one entry point that requests a page of payment orders, taking a page number, a
 * page size and extra parameters.
 */
package com.dorrotix.main.presenter.setUpShop.paymentOrder;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PaymentOrderPagePresenter extends BasePresenter {


    void paymentOrderPage(int pageNo, int pageSize, Map<String, Object> map);
}
