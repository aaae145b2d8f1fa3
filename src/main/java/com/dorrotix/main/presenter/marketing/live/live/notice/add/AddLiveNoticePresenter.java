/*
 * Presenter contract whose single method submits an AddLiveNoticeVo to add a live notice.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.add;

import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface AddLiveNoticePresenter extends BasePresenter {

    void addLiveNotice(AddLiveNoticeVo addLiveNoticeVo);
}
