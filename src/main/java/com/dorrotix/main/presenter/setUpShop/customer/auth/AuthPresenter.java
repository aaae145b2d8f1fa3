/*
 * Contract a view calls to submit the AuthVo authorization data through the store service.
 */
package com.dorrotix.main.presenter.setUpShop.customer.auth;

import com.dorrotix.main.model.setUpShop.customer.AuthVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface AuthPresenter extends BasePresenter {

    void auth(AuthVo authVo);

}
