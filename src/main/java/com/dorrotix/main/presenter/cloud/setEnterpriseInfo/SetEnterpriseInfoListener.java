/*
 * Callback contract for the set-enterprise-info request, adding getData for its model to the base
 * listener.
 */
package com.dorrotix.main.presenter.cloud.setEnterpriseInfo;

import com.dorrotix.main.model.cloud.SetEnterpriseInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SetEnterpriseInfoListener extends BaseListener {

    void getData(SetEnterpriseInfoModel setEnterpriseInfoModel);

}
