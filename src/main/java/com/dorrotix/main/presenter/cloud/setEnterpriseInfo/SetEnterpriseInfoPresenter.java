/*
 * Starts a set-enterprise-info request from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.setEnterpriseInfo;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SetEnterpriseInfoPresenter extends BasePresenter {

    void setEnterpriseInfo(Map<String, Object> params);

}
