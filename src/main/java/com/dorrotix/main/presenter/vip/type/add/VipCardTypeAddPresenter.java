/*
 * Contract for adding a vip card type from a field map.
 */
package com.dorrotix.main.presenter.vip.type.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardTypeAddPresenter extends BasePresenter {
    void vipCardTypeAdd(Map<String, Object> map);
}
