/*
 * Callback contract for the upload authorization request, adding a data callback to the
 * BaseListener methods.
 */
package com.dorrotix.main.presenter.app.video.auth.upload;

import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VideoGetUploadAuthListener extends BaseListener {
    void getData(VideoGetUploadAuthModel d);
}
