/*
 * Entry point for the delete request, taking the parameters as a string-keyed map.
 */
package com.dorrotix.main.presenter.marketingcircle.del;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MarketingCircleDelPresenter extends BasePresenter {
    void marketingCircleDel(Map<String, Object> map);
}
