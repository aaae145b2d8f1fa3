/*
 * Callback for the customer-service info request: getData receives the model, while start, finish
 * and error callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.customer.info;

import com.dorrotix.main.model.setUpShop.customer.CustomerInfoModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 类说明：客服信息listener
 */

public interface CustomerInfoListener extends BaseListener {
    void getData(CustomerInfoModel mCustomerInfoModel);
}
