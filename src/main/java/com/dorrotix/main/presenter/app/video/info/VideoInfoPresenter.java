/*
 * Lets a view ask for one video's information by id plus a value object.
 */
package com.dorrotix.main.presenter.app.video.info;

import com.dorrotix.main.model.app.video.VideoInfoVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface VideoInfoPresenter extends BasePresenter {
    void videoInfo(String id,VideoInfoVo videoInfoVo);
}
