/*
 * Contract for uploading images keyed by form field name, with header values sent alongside the
 * multipart body.
 */
package com.dorrotix.main.presenter.other.imageUpload;

import com.dorrotix.main.presenter.BasePresenter;

import java.io.File;
import java.util.Map;

public interface ImageUploadPresenter extends BasePresenter {
    /**
     * 上传图片
     *
     * @param reqHeaderMap
     * @param imageMap
     */
    void uploadImage(Map<String, Object> reqHeaderMap, Map<String, File> imageMap);
}
