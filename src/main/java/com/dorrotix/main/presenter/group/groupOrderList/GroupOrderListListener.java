/*
 * Callback for the group order list; getData gets the GroupOrderListModel after onRequestFinish.
 */
package com.dorrotix.main.presenter.group.groupOrderList;

import com.dorrotix.main.model.group.GroupOrderListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupOrderListListener extends BaseListener {
    void getData(GroupOrderListModel groupOrderListModel);
}
