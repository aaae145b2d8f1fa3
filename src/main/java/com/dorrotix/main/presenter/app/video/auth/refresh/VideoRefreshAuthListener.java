/*
 * Receives the refreshed authorization model on the main thread after onRequestFinish, on success
 * only.
 */
package com.dorrotix.main.presenter.app.video.auth.refresh;

import com.dorrotix.main.model.app.video.VideoRefreshAuthModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 *模块-视图层接口
 */
public interface VideoRefreshAuthListener extends BaseListener{
    void getData(VideoRefreshAuthModel model);
}
