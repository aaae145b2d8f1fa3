/*
 * Callback for message details; getData receives the parsed MsgDetailsModel.
 */
package com.dorrotix.main.presenter.msg.details;

import com.dorrotix.main.model.msg.MsgDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MsgDetailsListener extends BaseListener {
    void getData(MsgDetailsModel msgDetails);
}
