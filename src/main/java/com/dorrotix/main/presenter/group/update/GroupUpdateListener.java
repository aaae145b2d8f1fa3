/*
 * Callback for the group-update presenter; getData gets the parsed update response.
 */
package com.dorrotix.main.presenter.group.update;

import com.dorrotix.main.model.group.GroupUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupUpdateListener extends BaseListener {
    void getData(GroupUpdateModel groupUpdateModel);
}
