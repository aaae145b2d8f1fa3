/*
 * Entry point that starts a list request described by a WinListVo object.
 */
package com.dorrotix.main.presenter.marketing.win.activity.list;

import com.dorrotix.main.model.marketing.win.activity.WinListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface WinListPresenter extends BasePresenter{

    void winList(WinListVo vo);

}
