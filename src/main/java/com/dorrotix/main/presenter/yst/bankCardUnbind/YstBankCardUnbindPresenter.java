/*
 * Declares the openid-based unbind call that YstBankCardUnbindImple implements.
 */
package com.dorrotix.main.presenter.yst.bankCardUnbind;

import com.dorrotix.main.presenter.BasePresenter;

public interface YstBankCardUnbindPresenter extends BasePresenter {

    void ystBankCardUnbind(String openid);
}
