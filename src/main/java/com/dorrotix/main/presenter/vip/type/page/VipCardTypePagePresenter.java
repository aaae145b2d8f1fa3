/*
 * Presenter contract for a card type list request with two maps, both sent to the API service as
 * given.
 */
package com.dorrotix.main.presenter.vip.type.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardTypePagePresenter extends BasePresenter{

    void vipCardTypePage(Map<String, Object> queryParam,Map<String, Object> searchMap);

}
