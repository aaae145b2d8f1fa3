/*
 * Entry point a screen calls to place an activity order, with every order field carried in a
 * single CreateActivityOrderVo.
 */
package com.dorrotix.main.presenter.stock.activity.createorder;

import com.dorrotix.main.model.stock.CreateActivityOrderVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * Description: 活动下单
 */

public interface CreateActivityOrderPresenter extends BasePresenter {

    void createActivityOrder(CreateActivityOrderVo vo);

}
