/*
 * Callback for the customer WeChat binding; getData receives the CustomerBindWeChatModel response.
 */
package com.dorrotix.main.presenter.account.customer.customerBindWeChat;

import com.dorrotix.main.model.account.CustomerBindWeChatModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CustomerBindWeChatListener extends BaseListener {
    void getData(CustomerBindWeChatModel customerBindWeChatModel);
}
