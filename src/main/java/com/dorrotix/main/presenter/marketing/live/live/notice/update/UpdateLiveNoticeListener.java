/*
 * Listener for live notice updates; it adds delivery of the UpdateLiveNoticeModel to the
 * BaseListener callbacks.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.update;

import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface UpdateLiveNoticeListener extends BaseListener {
    void getData(UpdateLiveNoticeModel liveNoticeModel);
}
