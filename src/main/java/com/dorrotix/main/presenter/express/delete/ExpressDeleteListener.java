/*
 * Callback for the delete model, on top of the BaseListener request signals.
 */
package com.dorrotix.main.presenter.express.delete;

import com.dorrotix.main.model.express.ExpressDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ExpressDeleteListener extends BaseListener {
    void getData(ExpressDeleteModel model);
}
