/*
 * Presenter contract with one method that starts an unbind request from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.accountUnbind;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountUnbindPresenter extends BasePresenter {

    public void cloudAccountUnbind(Map<String, Object> paramMap);
}
