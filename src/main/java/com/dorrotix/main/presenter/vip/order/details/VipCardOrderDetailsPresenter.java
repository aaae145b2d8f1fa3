/*
 * Contract for loading the details of one prepaid card order by its id.
 */
package com.dorrotix.main.presenter.vip.order.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface VipCardOrderDetailsPresenter extends BasePresenter{
    //预存卡订单详情
    void vipCardOrderDetails(String order_id);
}
