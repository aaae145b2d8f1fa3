/*
 * Contract for requesting the prepaid card page, with query parameters and header values passed as
 * separate maps.
 */
package com.dorrotix.main.presenter.vip.card.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardPagePresenter extends BasePresenter{
    //所有预存卡列表页面
    void vipCardPage(Map<String, Object> param, Map<String, Object> header);
}
