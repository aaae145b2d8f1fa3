/*
 * Callback for the e-card data presenter; getData receives one card's parsed data.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.data;

import com.dorrotix.main.model.marketing.ecard.card.ECardDataModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardDataListener extends BaseListener {

    void getData(ECardDataModel listModel);

}
