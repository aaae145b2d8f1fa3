/*
 * Callback through which a view receives the created provider order, along with the start, finish
 * and error calls inherited from BaseListener.
 */
package com.dorrotix.main.presenter.stock.order.providerOrderCreate;

import com.dorrotix.main.model.stock.CreateProviderOrderModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CreateProviderOrderListener extends BaseListener {
    void getData(CreateProviderOrderModel createProviderOrderModel);
}
