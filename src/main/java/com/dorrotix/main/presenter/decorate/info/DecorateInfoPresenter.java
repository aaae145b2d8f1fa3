/*
 * Entry point for loading decorate info by department id, on top of BasePresenter.
 */
package com.dorrotix.main.presenter.decorate.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateInfoPresenter extends BasePresenter {
    void decorateInfo(String deptId);
}
