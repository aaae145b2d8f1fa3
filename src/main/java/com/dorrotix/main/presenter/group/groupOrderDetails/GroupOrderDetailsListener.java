/*
 * Callback for group order details; getData gets the GroupOrderDetailsModel once onRequestFinish
 * has run.
 */
package com.dorrotix.main.presenter.group.groupOrderDetails;

import com.dorrotix.main.model.group.GroupOrderDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupOrderDetailsListener extends BaseListener {
    void getData(GroupOrderDetailsModel groupOrderDetailsModel);
}
