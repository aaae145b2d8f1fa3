/*
 * Contract for a presenter that sends the provider marketing request from a map of parameters.
 */
package com.dorrotix.main.presenter.marketing.provider;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 供货平台营销 契约类
 */
public interface MarketingByProviderPresenter extends BasePresenter {

    void marketingByProvider(Map<String, Object> params);
}
