/*
 * Presenter contract for updating a live log from an UpdateLiveLogVo request object.
 */
package com.dorrotix.main.presenter.marketing.live.live.log.update;

import com.dorrotix.main.model.marketing.live.log.UpdateLiveLogVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface UpdateLiveLogPresenter extends BasePresenter {

    void updateLiveLog(UpdateLiveLogVo updateLiveLogVo);
}
