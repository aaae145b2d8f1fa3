/*
 * Receives the reply to an express update; start, finish and error hooks come from BaseListener.
 */
package com.dorrotix.main.presenter.express.update;

import com.dorrotix.main.model.express.ExpressUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ExpressUpdateListener extends BaseListener {

    public void getData(ExpressUpdateModel expressUpdateModel);
}
