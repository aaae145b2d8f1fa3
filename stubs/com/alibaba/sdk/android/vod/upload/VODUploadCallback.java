// Stand-in for the Aliyun VOD upload SDK's VODUploadCallback.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadCallback {
    void onUploadSucceed(UploadFileInfo info);

    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    void onUploadTokenExpired();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();

    void onUploadStarted(UploadFileInfo info);
}
