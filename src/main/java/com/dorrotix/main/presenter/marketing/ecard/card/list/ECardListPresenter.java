/*
 * Contract for requesting an e-card list, with query parameters carried in an ECardListVo.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.list;

import com.dorrotix.main.model.marketing.ecard.card.ECardListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ECardListPresenter extends BasePresenter {
    void eCardList(ECardListVo vo);
}
