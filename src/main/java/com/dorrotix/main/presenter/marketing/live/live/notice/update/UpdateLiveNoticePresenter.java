/*
 * Presenter contract for updating a live notice, which takes the changed notice data as an
 * UpdateLiveNoticeVo.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.update;

import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface UpdateLiveNoticePresenter extends BasePresenter {

    void updateLiveNotice(UpdateLiveNoticeVo liveNoticeVo);
}
