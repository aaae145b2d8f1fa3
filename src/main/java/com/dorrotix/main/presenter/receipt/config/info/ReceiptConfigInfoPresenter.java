/*
 * Contract for requesting a receipt printer's configuration by its id.
 */
package com.dorrotix.main.presenter.receipt.config.info;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 打小票机Presenter
 */
public interface  ReceiptConfigInfoPresenter extends BasePresenter{

    void receiptConfigInfo(String configId);
}
