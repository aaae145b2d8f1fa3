/*
 * Receives the SMS code reply, with getData carrying the parsed YstSendMessageModel.
 */
package com.dorrotix.main.presenter.yst.sendMessage;

import com.dorrotix.main.model.yst.YstSendMessageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstSendMessageListener extends BaseListener{
    void getData(YstSendMessageModel model);
}
