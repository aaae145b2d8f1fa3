/*
 * Callback contract for the e-card update; getData gets the ECardUpdateModel right after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.update;

import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardUpdateListener extends BaseListener {

    void getData(ECardUpdateModel model);
}
