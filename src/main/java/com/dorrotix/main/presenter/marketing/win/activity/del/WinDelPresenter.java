/*
 * Contract for starting the winDel request with an id and content string.
 */
package com.dorrotix.main.presenter.marketing.win.activity.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface WinDelPresenter extends BasePresenter{
    void winDel( Integer id, String content);
}
