/*
 * Receives the company application reply, with getData carrying the parsed model.
 */
package com.dorrotix.main.presenter.yst.companyApply;

import com.dorrotix.main.model.yst.YstCompanyApplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstCompanyApplyListener extends BaseListener{
    void getData(YstCompanyApplyModel model);
}
