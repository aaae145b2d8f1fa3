/*
 * Entry point for loading consumption records that match a condition string.
 */
package com.dorrotix.main.presenter.marketing.ecard.order.cnosumption;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardConListPresenter extends BasePresenter {

    void eCardConList(String condition);

}
