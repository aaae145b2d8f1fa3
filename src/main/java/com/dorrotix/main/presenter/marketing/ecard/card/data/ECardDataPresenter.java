/*
 * Contract for loading a single e-card's data by its id.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.data;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardDataPresenter extends BasePresenter {
    void eCardData(Integer cardId);
}
