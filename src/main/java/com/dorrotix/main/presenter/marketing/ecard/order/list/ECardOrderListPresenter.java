/*
 * Entry point a view calls to load e-card orders for the query held in an ECardOrderListVo.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.list;

import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ECardOrderListPresenter extends BasePresenter {

    void eCardOrderList(ECardOrderListVo vo);

}
