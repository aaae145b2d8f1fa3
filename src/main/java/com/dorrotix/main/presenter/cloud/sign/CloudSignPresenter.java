/*
 * Starts a sign request from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.sign;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudSignPresenter extends BasePresenter {

    void cloudSign(Map<String, Object> param);

}
