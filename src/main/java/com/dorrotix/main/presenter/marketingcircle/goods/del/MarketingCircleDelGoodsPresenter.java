/*
 * Contract for a delete-goods request whose parameters travel in a string-keyed map.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.del;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MarketingCircleDelGoodsPresenter extends BasePresenter {

    void marketingCircleDelGoods(Map<String, Object> map);

}
