/*
 * Callback for the group-list presenter, receiving the parsed response on success.
 */
package com.dorrotix.main.presenter.group.list;

import com.dorrotix.main.model.group.GroupListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupListListener extends BaseListener {

    void getData(GroupListModel groupListModel);

}
