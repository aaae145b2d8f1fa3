/*
 * Callback contract for the order list; getData gets the ECardOrderListModel once onRequestFinish
 * has been called.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.list;

import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardOrderListListener extends BaseListener {

    void getData(ECardOrderListModel model);
}
