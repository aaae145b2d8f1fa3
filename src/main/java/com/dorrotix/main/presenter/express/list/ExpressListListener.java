/*
 * Receives the express-list result; start, finish and error hooks come from BaseListener.
 */
package com.dorrotix.main.presenter.express.list;

import com.dorrotix.main.model.express.ExpressListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ExpressListListener extends BaseListener {

    public void getData(ExpressListModel expressListModel);
}
