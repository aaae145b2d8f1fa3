/*
 * Contract for creating an express entry from a filled ExpressCreateVo value object.
 */
package com.dorrotix.main.presenter.express.create;

import com.dorrotix.main.model.express.ExpressCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ExpressCreatePresenter extends BasePresenter {
    void expressCreate(ExpressCreateVo expressCreateVo);
}
