/*
 * Callback for the e-card delete presenter; getData receives the parsed delete response.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.del;

import com.dorrotix.main.model.marketing.ecard.card.ECardDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardDelListener extends BaseListener {

    void getData(ECardDelModel listModel);

}
