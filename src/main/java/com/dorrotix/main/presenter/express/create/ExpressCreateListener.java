/*
 * Callback receiving the created express model, plus the BaseListener request signals.
 */
package com.dorrotix.main.presenter.express.create;

import com.dorrotix.main.model.express.ExpressCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ExpressCreateListener extends BaseListener {
    void getData(ExpressCreateModel model);
}
