package com.dorrotix.main.presenter.virtual.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc MVP 代理interface
 */
public interface VirtualCustomerListPresenter extends BasePresenter {

    /**
     * 客户列表
     * @param params
     */
    public void virtualCustomerList(Map<String, Object> params);
}
