/*
 * Callback for the service-charge lookup; getData receives the parsed reply alongside
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.mer.provider.charge;

import com.dorrotix.main.model.mer.FindServiceChargeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindServiceChargeListener extends BaseListener {
    void getData(FindServiceChargeModel model);
}
