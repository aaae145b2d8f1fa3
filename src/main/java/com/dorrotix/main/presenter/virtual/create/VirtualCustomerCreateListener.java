/*
 * Callbacks for creating a virtual customer; getData receives the create model, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.virtual.create;

import com.dorrotix.main.model.virtual.VirtualCustomerCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VirtualCustomerCreateListener extends BaseListener{

    void getData(VirtualCustomerCreateModel virtualCustomerCreateModel);

}
