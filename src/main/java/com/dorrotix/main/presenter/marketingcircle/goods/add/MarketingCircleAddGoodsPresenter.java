/*
 * Contract for an add-goods request whose parameters travel in a string-keyed map.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MarketingCircleAddGoodsPresenter extends BasePresenter {

    void marketingCircleAddGoods(Map<String, Object> map);

}
