/*
 * Entry point a view uses to start the bind-phone request with a parameter map.
 */
package com.dorrotix.main.presenter.store.bindPhoneYst;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface BindPhoneYSTPresenter extends BasePresenter {
    void bindPhoneYST(Map<String,Object> params);
}
