/*
 * Entry point for loading intra-city configuration by department id, extending BasePresenter.
 */
package com.dorrotix.main.presenter.decorate.intracity.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface IntraCityConfigInfoPresenter extends BasePresenter {
    void intraCityConfigInfo(String deptId);
}
