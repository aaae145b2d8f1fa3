/*
 * Callback contract through which the provider marketing presenter delivers a successful
 * MarketingByProviderModel; start, finish and error notices come from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.provider;

import com.dorrotix.main.model.marketing.MarketingByProviderModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 供货平台营销 数据监听
 */
public interface MarketingByProviderListener extends BaseListener {

    void getData(MarketingByProviderModel marketingByProviderModel);
}
