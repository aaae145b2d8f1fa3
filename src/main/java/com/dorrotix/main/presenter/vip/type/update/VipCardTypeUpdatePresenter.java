/*
 * Presenter contract for sending a card type update; the implementation signs the map before the
 * call.
 */
package com.dorrotix.main.presenter.vip.type.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardTypeUpdatePresenter extends BasePresenter{

    void vipCardTypeUpdate(Map<String, Object> queryParam);

}
