/*
 * Callback contract for the consumption list; getData gets the ECardConListModel after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.cnosumption;

import com.dorrotix.main.model.marketing.ecard.order.ECardConListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardConListListener extends BaseListener {

    void getData(ECardConListModel model);
}
