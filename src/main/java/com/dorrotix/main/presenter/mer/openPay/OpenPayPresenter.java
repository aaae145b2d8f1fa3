/*
 * Entry point for opening a payment channel account; the implementation signs the map.
 */
package com.dorrotix.main.presenter.mer.openPay;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * des：开通支付渠道账户 主要方法接口
 */
public interface OpenPayPresenter extends BasePresenter{
    void openPay(Map<String,Object> map);
}
