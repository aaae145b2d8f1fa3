/*
 * Contract for triggering the company application request with a parameter map.
 */
package com.dorrotix.main.presenter.yst.companyApply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstCompanyApplyPresenter extends BasePresenter{
    void ystCompanyApply(Map<String, Object> map);
}
