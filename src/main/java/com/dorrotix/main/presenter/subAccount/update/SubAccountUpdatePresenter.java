/*
 * Contract for submitting a sub-account edit as a map of fields, which the implementation signs
 * before sending.
 */
package com.dorrotix.main.presenter.subAccount.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @describe 子账号编辑 SubAccountUpdatePresenter
 */

public interface SubAccountUpdatePresenter extends BasePresenter {

    void subAccountUpdate(Map<String, Object> dataMap);
}
