package com.dorrotix.main.presenter.other.imageUpload;

import com.dorrotix.main.model.other.ImageUploadModel;
import com.dorrotix.main.presenter.BaseListener;

import java.io.File;
import java.util.Map;

public interface ImageUploadListener extends BaseListener {

    /**
     * Called on the main thread with the upload result, after onRequestFinish.
     */
    void getData(ImageUploadModel imageUploadModel);

    /**
     * Called on the main thread with the upload result and the files that this upload sent, after
     * onRequestFinish. Answers getData(imageUploadModel) unless overridden.
     */
    default void getData(ImageUploadModel imageUploadModel, Map<String, File> imageMap) {
        getData(imageUploadModel);
    }
}
