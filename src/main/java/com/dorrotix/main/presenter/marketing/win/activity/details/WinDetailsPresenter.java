/*
 * Contract for starting the winDetails request with an id and content string.
 */
package com.dorrotix.main.presenter.marketing.win.activity.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface WinDetailsPresenter extends BasePresenter{
    void winDetails(Integer id, String content);
}
