/*
 * Callback contract for shop marketing results; getData receives the model, and the other notices
 * are inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.shop;

import com.dorrotix.main.model.marketing.MarketingByShopModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 店铺营销 数据监听
 */
public interface MarketingByShopListener extends BaseListener {

    void getData(MarketingByShopModel model);
}
