/*
 * Entry point that starts a phone-binding request with a caller-built parameter map.
 */
package com.dorrotix.main.presenter.account.bindPhoneYst;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface BindPhoneYSTPresenter extends BasePresenter{
    void bindPhoneYST(Map<String,Object> param);
}
