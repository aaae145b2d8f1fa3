/*
 * Callback for the message list; getData receives the parsed MsgListModel.
 */
package com.dorrotix.main.presenter.msg.list;

import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MsgListListener extends BaseListener {
    void getData(MsgListModel msgList);
}
