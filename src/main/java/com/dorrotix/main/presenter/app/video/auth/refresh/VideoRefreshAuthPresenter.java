package com.dorrotix.main.presenter.app.video.auth.refresh;

import com.dorrotix.main.model.app.video.VideoRefreshAuthVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 *模块-业务处理接口
 */
public interface VideoRefreshAuthPresenter extends BasePresenter{
    /**
     * 刷新音频视频播放鉴权凭证
     */
    void videoRefreshAuth(String videoId, VideoRefreshAuthVo request);
}
