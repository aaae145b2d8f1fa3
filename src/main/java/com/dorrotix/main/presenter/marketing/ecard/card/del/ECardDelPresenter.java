/*
 * Contract for deleting one e-card identified by its card id.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardDelPresenter extends BasePresenter {
    void eCardDel(Integer cardId);
}
