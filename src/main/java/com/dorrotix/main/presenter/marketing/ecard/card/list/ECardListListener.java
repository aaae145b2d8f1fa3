/*
 * Callback for the e-card list presenter; getData receives the parsed list response.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.list;

import com.dorrotix.main.model.marketing.ecard.card.ECardListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardListListener extends BaseListener {

    void getData(ECardListModel listModel);

}
