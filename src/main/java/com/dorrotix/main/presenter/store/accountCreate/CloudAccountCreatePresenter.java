/*
 * Presenter contract for creating a cloud account from a request map.
 */
package com.dorrotix.main.presenter.store.accountCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Function: 创建账户相关功能的接口声明
 * Module: CloudAccountCreatePresenter
 */
public interface CloudAccountCreatePresenter extends BasePresenter {

    /**
     * CloudAccountCreateImple signs this map before sending it.
     */
    void cloudAccountCreate(Map<String, Object> map);
}
