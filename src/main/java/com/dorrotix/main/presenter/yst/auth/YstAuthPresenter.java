/*
 * Contract for a presenter that sends authentication parameters as a map.
 */
package com.dorrotix.main.presenter.yst.auth;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc MVP 代理interface
 */
public interface YstAuthPresenter extends BasePresenter {
    public void ystAuth(Map<String, Object> params);
}
