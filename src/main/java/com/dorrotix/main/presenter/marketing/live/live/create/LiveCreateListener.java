/*
 * Listener for live creation that receives the server's LiveCreateModel in addition to the base
 * callbacks.
 */
package com.dorrotix.main.presenter.marketing.live.live.create;

import com.dorrotix.main.model.marketing.live.LiveCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface LiveCreateListener extends BaseListener {
    void getData(LiveCreateModel liveCreateModel);
}
