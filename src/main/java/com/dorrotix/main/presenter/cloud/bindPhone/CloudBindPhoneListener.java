/*
 * Callback contract for phone binding; getData gets the model parsed from a successful reply.
 */
package com.dorrotix.main.presenter.cloud.bindPhone;

import com.dorrotix.main.model.cloud.CloudBindPhoneModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudBindPhoneListener extends BaseListener {
    void getData(CloudBindPhoneModel cloudBindPhoneModel);
}
