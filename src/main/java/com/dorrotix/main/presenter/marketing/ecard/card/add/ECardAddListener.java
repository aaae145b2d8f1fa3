/*
 * Callback for the e-card add presenter; getData receives the parsed add response.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.add;

import com.dorrotix.main.model.marketing.ecard.card.ECardAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardAddListener extends BaseListener {

    void getData(ECardAddModel listModel);

}
