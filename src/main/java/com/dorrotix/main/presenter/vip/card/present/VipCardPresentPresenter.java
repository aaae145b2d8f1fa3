/*
 * Contract for fetching recommended prepaid cards, using a parameter map that the implementation
 * signs before sending.
 */
package com.dorrotix.main.presenter.vip.card.present;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardPresentPresenter extends BasePresenter{
    //推荐卡列表
    void vipCardPresent(Map<String, Object> param);
}
