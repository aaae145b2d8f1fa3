/*
 * Receives the play authorization model on the main thread, after onRequestFinish, when the call
 * succeeds.
 */
package com.dorrotix.main.presenter.app.video.auth.play;

import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 *模块-视图层接口
 */
public interface VideoGetPlayAuthListener extends BaseListener{
    void getData(VideoGetPlayAuthModel model);
}
