/*
 * Listener for the auth request: getData receives the AuthModel, and start, finish and error come
 * from BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.customer.auth;

import com.dorrotix.main.model.setUpShop.customer.AuthModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AuthListener extends BaseListener{

    void getData(AuthModel authModel);

}
