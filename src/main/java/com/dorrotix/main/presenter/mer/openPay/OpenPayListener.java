/*
 * Callback for opening a payment account; getData receives the OpenPayModel on success.
 */
package com.dorrotix.main.presenter.mer.openPay;

import com.dorrotix.main.model.mer.OpenPayModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：开通支付渠道账户 回调接口
 */
public interface OpenPayListener extends BaseListener{
    void getData(OpenPayModel model);
}
