/*
 * Listener for adding a live notice; getData receives the server's AddLiveNoticeModel.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.add;

import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AddLiveNoticeListener extends BaseListener {
    void getData(AddLiveNoticeModel addLiveNoticeModel);
}
