/*
 * Submits an anchor application whose outcome is reported through the implementation's listener.
 */
package com.dorrotix.main.presenter.marketing.live.apply;

import com.dorrotix.main.model.marketing.live.LiveApplyAnchorVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 主播申请
 */
public interface LiveApplyAnchorPresenter extends BasePresenter  {
    /**
     * The application object is passed to the live service as given.
     */
    void liveApplyAnchor(LiveApplyAnchorVo liveApplyAnchorVo);
}
