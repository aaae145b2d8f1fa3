/*
 * Receives the live update response from LiveUpdateImple after the request finishes without error.
 */
package com.dorrotix.main.presenter.marketing.live.live.update;

import com.dorrotix.main.model.marketing.live.LiveUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 直播修改
 */
public interface LiveUpdateListener extends BaseListener {

    void getData(LiveUpdateModel liveUpdate);
}
