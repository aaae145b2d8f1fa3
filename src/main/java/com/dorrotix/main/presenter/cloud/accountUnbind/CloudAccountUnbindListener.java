/*
 * Callback for the unbind request: the BaseListener hooks plus getData, which receives the
 * CloudAccountUnbindModel on success.
 */
package com.dorrotix.main.presenter.cloud.accountUnbind;

import com.dorrotix.main.model.cloud.CloudAccountUnbindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountUnbindListener extends BaseListener {

    public void getData(CloudAccountUnbindModel requestObj);
}
