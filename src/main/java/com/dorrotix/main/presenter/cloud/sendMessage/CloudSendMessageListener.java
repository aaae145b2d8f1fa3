/*
 * Callback contract for the send-message request, adding getData for its model to the base
 * listener.
 */
package com.dorrotix.main.presenter.cloud.sendMessage;

import com.dorrotix.main.model.cloud.CloudSendMessageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudSendMessageListener extends BaseListener {

    void getData(CloudSendMessageModel cloudSendMessageModel);

}
