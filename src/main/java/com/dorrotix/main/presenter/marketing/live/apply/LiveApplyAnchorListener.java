/*
 * Receives the service's reply to an anchor application, on the main thread.
 */
package com.dorrotix.main.presenter.marketing.live.apply;

import com.dorrotix.main.model.marketing.live.LiveApplyAnchorModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 主播申请
 */
public interface LiveApplyAnchorListener extends BaseListener {
    void getData(LiveApplyAnchorModel liveApplyAnchorModel);
}
