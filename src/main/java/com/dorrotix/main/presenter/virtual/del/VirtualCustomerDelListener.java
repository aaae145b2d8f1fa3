/*
 * Callbacks for deleting a virtual customer; getData receives the delete model, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.virtual.del;

import com.dorrotix.main.model.virtual.VirtualCustomerDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VirtualCustomerDelListener extends BaseListener{

    void getData(VirtualCustomerDelModel virtualCustomerDelModel);

}
