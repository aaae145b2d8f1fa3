/*
 * Contract for starting the winDeliver request with two strings.
 */
package com.dorrotix.main.presenter.marketing.win.activity.deliver;

import com.dorrotix.main.presenter.BasePresenter;

public interface WinDeliverPresenter extends BasePresenter{
    void winDeliver(String code, String value);
}
