/*
 * Contract for fetching that card list, using a parameter map that the implementation signs before
 * sending.
 */
package com.dorrotix.main.presenter.vip.card.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardUpdatePresenter extends BasePresenter{
    //当前等级以上预存卡列表
    void vipCardUpdate(Map<String, Object> param);
}
