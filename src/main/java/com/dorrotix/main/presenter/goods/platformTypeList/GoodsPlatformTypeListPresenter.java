/*
 * Entry point for requesting the platform goods type list with a parameter map.
 */
package com.dorrotix.main.presenter.goods.platformTypeList;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsPlatformTypeListPresenter extends BasePresenter {
    /**
     * The map is signed and sent as the request parameters.
     */
    void goodsPlatformTypeList(Map<String, Object> map);
}
