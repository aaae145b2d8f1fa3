package com.dorrotix.main.presenter.other.imageUpload;

import com.dorrotix.main.model.other.ImageUploadModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ImageUploadListener extends BaseListener {

    /**
     * Called on the main thread with the upload result, after onRequestFinish.
     */
    void getData(ImageUploadModel imageUploadModel);
}
