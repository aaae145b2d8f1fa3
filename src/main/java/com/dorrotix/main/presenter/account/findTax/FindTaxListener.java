/*
 * Receives the FindTaxModel on the main thread, right after onRequestFinish, when the tax response
 * arrives.
 */
package com.dorrotix.main.presenter.account.findTax;

import com.dorrotix.main.model.account.FindTaxModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindTaxListener extends BaseListener {

    void getData(FindTaxModel findTaxModel);


}
