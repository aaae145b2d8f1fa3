/*
 * Presenter contract whose single operation sends a LiveCreateVo to create a live session.
 */
package com.dorrotix.main.presenter.marketing.live.live.create;

import com.dorrotix.main.model.marketing.live.LiveCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface LiveCreatePresenter extends BasePresenter {

    void liveCreate(LiveCreateVo livecreateVo);
}
