/*
 * Presenter contract whose single method starts an auth request from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.auth;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAuthPresenter extends BasePresenter {

    public void cloudAuth(Map<String, Object> paramMap);
}
