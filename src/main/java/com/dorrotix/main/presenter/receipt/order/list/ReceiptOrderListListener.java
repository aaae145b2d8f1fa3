/*
 * Callback contract for the paged order request, receiving each loaded ReceiptOrderListModel
 * through getData.
 */
package com.dorrotix.main.presenter.receipt.order.list;

import com.dorrotix.main.model.receipt.ReceiptOrderListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ReceiptOrderListListener extends BaseListener {
    void getData(ReceiptOrderListModel model);
}
