/*
 * Callback contract for the sign request, adding getData for its model.
 */
package com.dorrotix.main.presenter.cloud.sign;

import com.dorrotix.main.model.cloud.CloudSignModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudSignListener extends BaseListener {

    void getData(CloudSignModel cloudSignModel);

}
