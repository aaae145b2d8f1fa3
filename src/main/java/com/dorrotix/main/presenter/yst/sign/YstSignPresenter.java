/*
 * Contract for starting a signing request from a parameter map.
 */
package com.dorrotix.main.presenter.yst.sign;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstSignPresenter extends BasePresenter {
    void ystSign(Map<String,Object> map);
}
