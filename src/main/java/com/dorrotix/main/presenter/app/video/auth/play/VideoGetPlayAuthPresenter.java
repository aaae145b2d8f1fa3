package com.dorrotix.main.presenter.app.video.auth.play;

import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 *模块-业务处理接口
 */
public interface VideoGetPlayAuthPresenter extends BasePresenter{
    /**
     * 音频视频播放鉴权
     */
    void videoGetPlayAuth(String videoId, VideoGetPlayAuthVo request);
}
