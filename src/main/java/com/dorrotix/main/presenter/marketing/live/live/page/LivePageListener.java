/*
 * Receives the live page result from LivePageImple, after its onRequestFinish callback.
 */
package com.dorrotix.main.presenter.marketing.live.live.page;

import com.dorrotix.main.model.marketing.live.LivePageModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 直播列表
 */
public interface LivePageListener extends BaseListener {

    void getData(LivePageModel liveList);
}
