/*
 * Entry point for submitting a WeChat API application as a key-value form map.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApi;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ApplyWeChatApiPresenter extends BasePresenter {
    void applyWeChatApi(Map<String, Object> form);
}
