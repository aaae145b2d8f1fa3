/*
 * Callback contract for the status change; getData gets the ECardUpdateStatusModel after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.updatestatus;

import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateStatusModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardUpdateStatusListener extends BaseListener {

    void getData(ECardUpdateStatusModel model);
}
