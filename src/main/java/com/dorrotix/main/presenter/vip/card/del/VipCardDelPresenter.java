/*
 * Contract for deleting one vip card by its id.
 */
package com.dorrotix.main.presenter.vip.card.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface VipCardDelPresenter extends BasePresenter {

    void vipCardDel(String cardId);

}
