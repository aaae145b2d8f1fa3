/*
 * Contract for presenters that load one group order's details by id.
 */
package com.dorrotix.main.presenter.group.groupOrderDetails;

import com.dorrotix.main.presenter.BasePresenter;

public interface GroupOrderDetailsPresenter extends BasePresenter{
    void groupOrderDetails(String groupOrderBuyId);
}
