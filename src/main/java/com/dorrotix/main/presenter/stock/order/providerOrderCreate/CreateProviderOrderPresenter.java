/*
 * Contract for creating a provider order from one parameter map.
 */
package com.dorrotix.main.presenter.stock.order.providerOrderCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CreateProviderOrderPresenter extends BasePresenter {
    void createProviderOrder(Map<String, Object> param);
}
