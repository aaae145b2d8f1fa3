/*
 * Contract for adding an e-card from a value object holding the card's fields.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.add;

import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ECardAddPresenter extends BasePresenter {
    void eCardAdd(ECardAddVo vo);
}
