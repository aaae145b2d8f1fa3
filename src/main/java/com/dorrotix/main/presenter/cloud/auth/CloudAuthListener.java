/*
 * Callback for the auth request: the BaseListener hooks plus getData, which receives the
 * CloudAuthModel.
 */
package com.dorrotix.main.presenter.cloud.auth;

import com.dorrotix.main.model.cloud.CloudAuthModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAuthListener extends BaseListener {

    public void getData(CloudAuthModel requestObj);
}
