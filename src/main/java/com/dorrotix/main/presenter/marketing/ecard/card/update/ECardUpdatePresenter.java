/*
 * Entry point a view calls to submit an ECardAddVo as an e-card update.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.update;

import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ECardUpdatePresenter extends BasePresenter {

    void eCardUpdate(ECardAddVo addVo);

}
