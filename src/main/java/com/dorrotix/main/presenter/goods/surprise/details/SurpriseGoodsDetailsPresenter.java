/*
 * Declares the single request for one surprise goods item's details, keyed by goods number.
 */
package com.dorrotix.main.presenter.goods.surprise.details;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 惊喜商品详情
 */
public interface SurpriseGoodsDetailsPresenter extends BasePresenter{
    void surpriseGoodsDetails(String goodsNo);
}
