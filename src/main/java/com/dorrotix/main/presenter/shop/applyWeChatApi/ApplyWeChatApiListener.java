/*
 * Callback contract for the WeChat API application request; getData receives the
 * ApplyWeChatApiModel reply.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApi;

import com.dorrotix.main.model.shop.ApplyWeChatApiModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ApplyWeChatApiListener extends BaseListener {
    void getData(ApplyWeChatApiModel applyWeChatApiModel);
}
