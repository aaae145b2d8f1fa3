/*
 * Adds the success callback that YstBankCardUnbindImple uses, next to the BaseListener start,
 * finish and error calls.
 */
package com.dorrotix.main.presenter.yst.bankCardUnbind;

import com.dorrotix.main.model.yst.YstBankCardUnbindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstBankCardUnbindListener extends BaseListener {

    void getData(YstBankCardUnbindModel ystBankCardUnbindModel);

}
