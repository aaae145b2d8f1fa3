/*
 * Entry point to start a text print request with the given message.
 */
package com.dorrotix.main.presenter.receipt.order.print;

import com.dorrotix.main.presenter.BasePresenter;

public interface TextPrintPresenter extends BasePresenter {
    void TextPrint(String message);
}
