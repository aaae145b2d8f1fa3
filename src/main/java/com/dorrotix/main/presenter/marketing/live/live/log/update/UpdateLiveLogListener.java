/*
 * Listener for live log updates; getData delivers the UpdateLiveLogModel returned by the server.
 */
package com.dorrotix.main.presenter.marketing.live.live.log.update;

import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogModel;
import com.dorrotix.main.presenter.BaseListener;

public interface UpdateLiveLogListener extends BaseListener {
    void getData(UpdateLiveLogModel updateLiveLogModel);
}
