/*
 * Contract for starting a WeChat-based customer registration from a map of request parameters.
 */
package com.dorrotix.main.presenter.account.customer.customerRegisterWithWeChat;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CustomerRegisterWithWeChatPresenter extends BasePresenter {
    void customerRegisterWithWeChat(Map<String,Object> map);
}
