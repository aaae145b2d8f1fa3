/*
 * Starts a customer WeChat binding with a parameter map supplied by the caller.
 */
package com.dorrotix.main.presenter.account.customer.customerBindWeChat;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 绑定微信
 */

public interface CustomerBindWeChatPresenter extends BasePresenter {
    void customerBindWeChat(Map<String, Object> param);
}
