/*
 * Callback for message deletion; getData receives the parsed MsgDeleteModel.
 */
package com.dorrotix.main.presenter.msg.delete;

import com.dorrotix.main.model.msg.MsgDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MsgDeleteListener extends BaseListener {
    void getData(MsgDeleteModel msgDelete);
}
