/*
 * Callback contract that adds delivery of the fetched receipt printer configuration to the base
 * callbacks.
 */
package com.dorrotix.main.presenter.receipt.config.info;

import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 打小票机   回调
 */
public interface  ReceiptConfigInfoListener extends BaseListener{

    void getData(ReceiptConfigInfoModel model);

}
