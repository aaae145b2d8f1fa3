/*
 * Entry point for setting the status of the e-card with the given id.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.updatestatus;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardUpdateStatusPresenter extends BasePresenter {

    void eCardUpdateStatus(Integer id, String status);

}
