/*
 * Entry point a screen calls to start a service-charge lookup with the given FindServiceChargeVo.
 */
package com.dorrotix.main.presenter.mer.provider.charge;

import com.dorrotix.main.model.mer.FindServiceChargeVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface FindServiceChargePresenter extends BasePresenter {
    void findServiceCharge(FindServiceChargeVo findServiceChargeVo);
}
