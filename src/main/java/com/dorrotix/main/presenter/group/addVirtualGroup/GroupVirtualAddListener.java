/*
 * Callback for virtual group order creation; getData gets the GroupVirtualOrderAddModel after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.group.addVirtualGroup;

import com.dorrotix.main.model.group.GroupVirtualOrderAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GroupVirtualAddListener extends BaseListener {
    void getData(GroupVirtualOrderAddModel groupVirtualOrderAddModel);
}
