/*
 * Declares the map-based bind call that YstBankCardBindImple implements.
 */
package com.dorrotix.main.presenter.yst.bankCardBind;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstBankCardBindPresenter extends BasePresenter {

    void ystBankCardBind(Map<String, Object> requestMap);
}
