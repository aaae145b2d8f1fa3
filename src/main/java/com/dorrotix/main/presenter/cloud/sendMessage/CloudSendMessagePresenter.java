/*
 * Starts a send-message request from a parameter map; results go to the listener.
 */
package com.dorrotix.main.presenter.cloud.sendMessage;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudSendMessagePresenter extends BasePresenter {

    void cloudSendMessage(Map<String, Object> param);

}
