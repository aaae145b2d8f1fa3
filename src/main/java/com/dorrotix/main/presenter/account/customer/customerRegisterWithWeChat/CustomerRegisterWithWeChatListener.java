/*
 * Receives the CustomerRegisterWithWeChatModel from the presenter's onNext, on the main thread and
 * right after onRequestFinish. The start, finish and error callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.account.customer.customerRegisterWithWeChat;

import com.dorrotix.main.model.account.CustomerRegisterWithWeChatModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CustomerRegisterWithWeChatListener extends BaseListener {
    void getData(CustomerRegisterWithWeChatModel customerRegisterWithWeChatModel);
}
