/*
 * Declares the single entry point that starts the switch request from a parameter map.
 */
package com.dorrotix.main.presenter.marketingcircle.mswitch;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 营销圈开关
 */
public interface MarketingCircleSwitchPresenter extends BasePresenter {
    void marketingCircleSwitch(Map<String, Object> params);
}
