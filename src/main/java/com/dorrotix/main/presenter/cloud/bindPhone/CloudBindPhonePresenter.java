/*
 * Entry point a view calls to start phone binding with its parameters.
 */
package com.dorrotix.main.presenter.cloud.bindPhone;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudBindPhonePresenter  extends BasePresenter {
    void cloudBindPhone(Map<String, Object> map);
}
