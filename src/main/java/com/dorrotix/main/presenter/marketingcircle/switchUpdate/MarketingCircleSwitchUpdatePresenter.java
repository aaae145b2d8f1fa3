/*
 * Declares the entry point that submits a switch update described by a parameter map.
 */
package com.dorrotix.main.presenter.marketingcircle.switchUpdate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MarketingCircleSwitchUpdatePresenter extends BasePresenter {
    void marketingCircleSwitchUpdate(Map<String, Object> params);
}
