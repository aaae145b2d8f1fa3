/*
 * Contract for loading pension card types for a store id.
 */
package com.dorrotix.main.presenter.vip.pensioncard;

import com.dorrotix.main.presenter.BasePresenter;

public interface PensionCardTypeListPresenter extends BasePresenter {
    void pensionCardTypeList(String storeId);
}
