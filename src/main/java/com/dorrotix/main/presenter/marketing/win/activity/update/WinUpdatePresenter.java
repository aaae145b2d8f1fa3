/*
 * Entry point that starts an update for an id, sending a token and a WinCreateVo.
 */
package com.dorrotix.main.presenter.marketing.win.activity.update;

import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface WinUpdatePresenter extends BasePresenter{

    void winUpdate(Integer id, String token, WinCreateVo vo);

}
