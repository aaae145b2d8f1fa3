/*
 * Declares the express-list request that ExpressListImple carries out.
 */
package com.dorrotix.main.presenter.express.list;

import com.dorrotix.main.presenter.BasePresenter;

public interface ExpressListPresenter extends BasePresenter {

    void expressList(String incompleteId);
}
