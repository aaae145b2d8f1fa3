/*
 * Starts a paged shop query whose result or error goes to the implementation's listener.
 */
package com.dorrotix.main.presenter.marketing.fifth.shop;

import com.dorrotix.main.model.marketing.fifth.FifthGShopPageVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 店铺分页查询
 */
public interface FifthGShopPagePresenter extends BasePresenter {
    /**
     * pageNum and pageSize are forwarded unchanged to the service.
     */
    void fifthGShopPage(Integer pageNum, Integer pageSize, FifthGShopPageVo fifthGShopPageVo);
}
