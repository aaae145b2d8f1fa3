/*
 * Declares the openid-based list call that YstBankCardListImple implements.
 */
package com.dorrotix.main.presenter.yst.bankCardList;

import com.dorrotix.main.presenter.BasePresenter;

public interface YstBankCardListPresenter extends BasePresenter {

    void ystBankCardList(String openid);
}
