/*
 * Declares the express update request, which takes the same ExpressCreateVo type used for
 * creation.
 */
package com.dorrotix.main.presenter.express.update;

import com.dorrotix.main.model.express.ExpressCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ExpressUpdatePresenter extends BasePresenter {

    void expressUpdate(ExpressCreateVo expressCreateVo);
}
