/*
 * Receives the open-check result for the requested room, delivered on the main thread.
 */
package com.dorrotix.main.presenter.marketing.live.config.checkopen;

import com.dorrotix.main.model.marketing.live.config.LiveCheckOpenModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 检查直播是否开放
 */
public interface LiveCheckOpenListener extends BaseListener {
    void getData(LiveCheckOpenModel liveCheckOpenModel);
}
