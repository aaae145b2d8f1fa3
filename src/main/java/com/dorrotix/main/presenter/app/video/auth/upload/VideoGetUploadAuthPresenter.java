/*
 * Entry point the view calls to request upload authorization for a title, a file name and a value
 * object.
 */
package com.dorrotix.main.presenter.app.video.auth.upload;

import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface VideoGetUploadAuthPresenter extends BasePresenter {
    void videoGetUploadAuth(String title,String fileName, VideoGetUploadAuthVo videoGetUploadAuthVo);
}
