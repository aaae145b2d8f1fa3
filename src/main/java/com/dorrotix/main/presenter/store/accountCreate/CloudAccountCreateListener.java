/*
 * Callback contract for account creation, extending BaseListener with a success hook.
 */
package com.dorrotix.main.presenter.store.accountCreate;

import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 创建账户相关功能的接口声明
 * Module: CloudAccountCreateListener
 */
public interface CloudAccountCreateListener extends BaseListener {

    /**
     * CloudAccountCreateImple calls this after onRequestFinish.
     */
    void getData(CloudAccountCreateModel cloudAccountCreateModel);
}
