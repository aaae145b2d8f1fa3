/*
 * Contract for deleting a prepaid card order, identified only by its id.
 */
package com.dorrotix.main.presenter.vip.order.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface VipCardOrderDelPresenter extends BasePresenter{
    //删除预存卡订单
    void vipCardOrderDel(String order_id);
}
