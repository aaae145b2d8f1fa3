/*
 * Contract for requesting an SMS code with a parameter map.
 */
package com.dorrotix.main.presenter.yst.sendMessage;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstSendMessagePresenter extends BasePresenter{
    void ystSendMessage(Map<String, Object> map);
}
