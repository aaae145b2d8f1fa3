/*
 * Callback for group creation; getData gets the GroupAddModel after onRequestFinish.
 */
package com.dorrotix.main.presenter.group.add;

import com.dorrotix.main.model.group.GroupAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupAddListener extends BaseListener {
    void getData(GroupAddModel groupAddModel);
}
