/*
 * Adds the success callback that YstBankCardListImple uses, next to the BaseListener start, finish
 * and error calls.
 */
package com.dorrotix.main.presenter.yst.bankCardList;

import com.dorrotix.main.model.yst.YstBankCardListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstBankCardListListener extends BaseListener {

    void getData(YstBankCardListModel ystBankCardListModel);

}
