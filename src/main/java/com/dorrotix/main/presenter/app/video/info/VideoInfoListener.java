/*
 * Receives the video information model once the info request succeeds.
 */
package com.dorrotix.main.presenter.app.video.info;

import com.dorrotix.main.model.app.video.VideoInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VideoInfoListener extends BaseListener {
    void getData(VideoInfoModel d);
}
