/*
 * Callback for the text print request; getData receives the parsed server response.
 */
package com.dorrotix.main.presenter.receipt.order.print;

import com.dorrotix.main.model.receipt.TextPrintModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TextPrintListener extends BaseListener {
    void getData(TextPrintModel message);
}
