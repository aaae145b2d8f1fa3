/*
 * Adds the success callback that YstBankCardBindImple uses, next to the BaseListener start, finish
 * and error calls.
 */
package com.dorrotix.main.presenter.yst.bankCardBind;

import com.dorrotix.main.model.yst.YstBankCardBindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstBankCardBindListener extends BaseListener {

    void getData(YstBankCardBindModel ystBankCardBindModel);

}
