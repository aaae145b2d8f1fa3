/*
 * Declares the map-based phone-binding call that YstBindPhoneImple implements.
 */
package com.dorrotix.main.presenter.yst.bindPhone;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstBindPhonePresenter extends BasePresenter {

    void ystBindPhone(Map<String, Object> stringStringMap);
}
