/*
 * Entry point for submitting a live update described by a LiveUpdateVo.
 */
package com.dorrotix.main.presenter.marketing.live.live.update;

import com.dorrotix.main.model.marketing.live.LiveUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 直播修改
 */
public interface LiveUpdatePresenter extends BasePresenter {

    void liveUpdate(LiveUpdateVo vo);
}
