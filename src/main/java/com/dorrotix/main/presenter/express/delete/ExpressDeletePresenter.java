/*
 * Contract for deleting one express entry by its id.
 */
package com.dorrotix.main.presenter.express.delete;

import com.dorrotix.main.presenter.BasePresenter;

public interface ExpressDeletePresenter extends BasePresenter {
    void expressDelete(String expressId);
}
