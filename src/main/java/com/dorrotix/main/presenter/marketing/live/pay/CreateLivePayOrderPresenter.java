/*
 * Entry point for creating a live payment order from the fields of a CreateLivePayOrderVo.
 */
package com.dorrotix.main.presenter.marketing.live.pay;

import com.dorrotix.main.model.marketing.live.CreateLivePayOrderVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 创建直播支付订单
 */
public interface CreateLivePayOrderPresenter extends BasePresenter {

    void createLivePayOrder(CreateLivePayOrderVo vo);
}
