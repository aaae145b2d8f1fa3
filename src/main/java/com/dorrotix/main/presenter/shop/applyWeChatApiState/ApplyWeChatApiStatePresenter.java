/*
 * Entry point for querying a WeChat API application's status by its string id.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApiState;

import com.dorrotix.main.presenter.BasePresenter;

public interface ApplyWeChatApiStatePresenter extends BasePresenter {
    void applyWeChatApiState(String applyId);
}
